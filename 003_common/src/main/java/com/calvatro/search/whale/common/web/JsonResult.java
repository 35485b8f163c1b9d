/*
 * Serializable reply envelope holding a code, a message and any data object, with a getter and
 * setter for each field.
 */
package com.calvatro.search.whale.common.web;

import java.io.Serializable;

/**
 * 接口返回：code、message、data
 */
public class JsonResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String message;
    private Object data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * 失败时的提示
     */
    public String getErrMsg() {
        return "操作失败";
    }
}
