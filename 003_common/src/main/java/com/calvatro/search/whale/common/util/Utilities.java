/*
 * Static string helpers. toKeyString joins parts into a dash-separated key. getSubString cuts a
 * string to a width budget in which characters with a nonzero high UTF-16 byte count as two units
 * and all others as one; main prints sample cuts.
 */
package com.calvatro.search.whale.common.util;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Utilities {

    private static final Logger logger = LoggerFactory.getLogger(Utilities.class);

    /**
     * ("a","b","c") gives "a-b-c", and no arguments give "". A dash goes before every part except
     * the first.
     */
    public static String toKeyString(String... keys) {
        StringBuilder s = new StringBuilder();
        boolean isFirst = true;
        for (String key : keys) {
            if (isFirst)
                isFirst = false;
            else
                s.append("-");

            s.append(key);
        }
        return s.toString();
    }

    /**
     * A string whose trimmed length is under length/2 comes back unchanged. Otherwise "一二三四五六七"
     * with length 5 gives "一二" (width 4, since a third character would make 6), and "abcdefg" with
     * 5 gives "abcde".
     */
    public static String getSubString(String str, int length) {
        if (StringUtils.isBlank(str) || str.trim().length() < length / 2) {
            return str;
        }
        try {
            // Java's "Unicode" charset writes big-endian UTF-16 after a two-byte byte-order mark.
            // Scanning therefore starts at index 2, and each character spans an even/odd byte
            // pair.
            byte[] bytes = str.getBytes("Unicode");
            int i = 2;
            int n = 0;
            while (i < bytes.length && n < length) {
                // 奇数位置是双字节的第几个字节,偶数位置是一个单字节的起始位置
                if (i % 2 == 1) {
                    n++;
                } else {
                    if (bytes[i] != 0) {
                        n++;
                    }
                }
                i++;
            }
            // Stopping on an odd index means the loop ended inside a character. A nonzero high
            // byte backs the index off to drop that wide character; otherwise the index steps past
            // the pair.
            if (i % 2 == 1) {
                // 去掉最后一个字符,减1
                if (bytes[i - 1] != 0) {
                    i = i - 1;
                }
                // 加1
                else {
                    i = i + 1;
                }
            }
            return new String(bytes, 0, i, "Unicode");
        } catch (Exception e) {
            logger.error("error sub str", e);
            return str.substring(0, length / 2);
        }
    }

    public static void main(String[] args) throws Exception {

        System.out.println(getSubString("一二三四五六七", 5));
        System.out.println(getSubString("1234567", 5));
        System.out.println(getSubString("abcdefg", 5));
        System.out.println(getSubString("一二三123456", 7));
        System.out.println(getSubString("123abc", 5));
        System.out.println(getSubString("123,,,abc", 5));
        System.out.println(getSubString("123，，，abc", 5));
        System.out.println(getSubString("123一二三四五六七", 5));
        System.out.println(getSubString("会员周期日测试3012345", 20));
        System.out.println(getSubString("3012345", 20));
    }
}
