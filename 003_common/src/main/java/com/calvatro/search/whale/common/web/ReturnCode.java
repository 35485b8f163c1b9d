/*
 * Enumerates the numeric result codes of web replies; each constant carries an int that getCodeStr
 * also gives as its decimal string.
 */
package com.calvatro.search.whale.common.web;

/**
 * 返回码
 */
public enum ReturnCode {
    SUCCESS(0),
    FAIL(1),
    RESULT_CODE_NOT_LOGIN(99),
    RESULT_CODE_EMPTY_MOBILE(98),
    RESULT_CODE_UNAUTHORIZED(97);

    private final int code;

    ReturnCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getCodeStr() {
        return String.valueOf(code);
    }
}
