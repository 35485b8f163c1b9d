/*
 * Encrypts and decrypts UTF-8 text with a password; both directions build their Cipher through the
 * same helper, so they share mode, padding and key derivation.
 */
package com.calvatro.search.whale.common.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * AES/ECB/PKCS5Padding，密钥为密码的 MD5，密文为十六进制
 */
public class AESUtils {

    public static String encrypt(String content, String password) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, password);
        // With PKCS5 padding, a 5-byte input becomes one 16-byte block, which is 32 hex
        // characters.
        return Hex.encodeHexString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String content, String password) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, password);
        // decodeHex rejects odd-length or non-hex input; a wrong password usually fails the
        // padding check with an exception.
        return new String(cipher.doFinal(Hex.decodeHex(content.toCharArray())), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String password) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // An MD5 digest is always 16 bytes, so the key is AES-128 whatever the password length.
        cipher.init(mode, new SecretKeySpec(DigestUtils.md5(password), "AES"));
        return cipher;
    }
}
