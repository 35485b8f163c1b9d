/*
 * Result envelope that keeps its status as a ReturnCode and derives the string code and the
 * default message from it.
 */
package com.calvatro.search.whale.common.web;

public class ApiOutputDTO<T> extends JsonResult {
    private ReturnCode code;

    public ApiOutputDTO() {

    }

    @Override
    public String getCode() {
        // Reads only this class's ReturnCode field; when that field is unset, the FAIL code is
        // reported.
        return String.valueOf(code == null ? ReturnCode.FAIL.getCode() : code.getCode());
    }

    public void setCode(ReturnCode code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        // An explicit message wins; otherwise SUCCESS yields "操作成功" and other codes defer to
        // getErrMsg.
        if (super.getMessage() != null)
            return super.getMessage();
        if (code != null && code == ReturnCode.SUCCESS)
            return "操作成功";
        return getErrMsg();
    }


    /**
     * 带成功错误码的结果
     *
     * @param data
     */
    public void setData(ReturnCode code, T data) {
        this.code = code;
        this.setData(data);
    }

    public void setData(ReturnCode code, String msg, T data) {
        this.code = code;
        this.setMessage(msg);
        this.setData(data);
    }
}
