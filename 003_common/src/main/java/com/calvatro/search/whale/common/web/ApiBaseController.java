/*
 * Base class for REST controllers: it strips HTML from every String bound from request data and
 * offers helpers that wrap results in ApiOutputDTO or JsonResult envelopes. The ApiOutputDTO
 * helpers set a ReturnCode and leave the message, when not given, to the DTO's own defaults.
 * generateJsonResult takes a raw string code instead.
 */
package com.calvatro.search.whale.common.web;

import com.calvatro.search.whale.common.util.TextUtils;

import java.beans.PropertyEditorSupport;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;

public class ApiBaseController {
    /**
     * Static so that the nested SafeStringEditor can log through it.
     */
    private static Logger logger = LoggerFactory.getLogger(ApiBaseController.class);

    //全局校验输入，去除html元素
    @InitBinder
    protected void initBinder(WebDataBinder binder) {
        // Applies to every String field or parameter bound in controllers that extend this class.
        binder.registerCustomEditor(String.class, new SafeStringEditor());
    }

    private static class SafeStringEditor extends PropertyEditorSupport {

        @Override
        public void setAsText(String text) throws IllegalArgumentException {
            // Null and empty input are stored unchanged, which skips the filter call.
            if (text == null || text.isEmpty()) {
                setValue(text);
                return;
            }
            String value = TextUtils.filterXssText(text);
            setValue(value);
            // Warns only when filtering changed the text, and logs both the old and the new form.
            if (!text.equals(value)) {
                logger.warn("invalid input {} has been replaced to {}", text, value);
            }
        }
    }

    /**
     * 返回成功
     *
     * @param data
     * @return
     */
    public ApiOutputDTO returnSuccess(Object data) {
        ApiOutputDTO apiOutputDTO = new ApiOutputDTO();
        apiOutputDTO.setData(ReturnCode.SUCCESS, data);
        return apiOutputDTO;
    }

    public ApiOutputDTO returnSuccess(Object data, String key) {
        ApiOutputDTO apiOutputDTO = new ApiOutputDTO();
        // The single-entry map puts data under the caller's key, e.g. returnSuccess(list, "items")
        // yields data {items: list}.
        Map<String, Object> map = new HashMap<String, Object>(1);
        map.put(key, data);
        apiOutputDTO.setData(ReturnCode.SUCCESS, map);
        return apiOutputDTO;
    }

    /**
     * 返回异常
     *
     * @param data
     * @param message
     * @return
     */
    public ApiOutputDTO returnError(Object data, String message) {
        ApiOutputDTO apiOutputDTO = new ApiOutputDTO();
        // The message is set explicitly here; when it is null, ApiOutputDTO.getMessage falls back
        // to getErrMsg.
        apiOutputDTO.setData(ReturnCode.FAIL, data);
        apiOutputDTO.setMessage(message);
        return apiOutputDTO;
    }

    /**
     * 根据错误码包装返回值
     *
     * @param returnCode
     * @param data
     * @param message
     * @return
     */
    public ApiOutputDTO returnResult(ReturnCode returnCode, Object data, String message) {
        ApiOutputDTO apiOutputDTO = new ApiOutputDTO();
        apiOutputDTO.setData(returnCode, data);
        apiOutputDTO.setMessage(message);
        return apiOutputDTO;
    }

    /**
     * 拼装返回值，重写jsonResult加入obj数据
     *
     * @param data
     * @return
     */
    public JsonResult generateJsonResult(String code, String msg, Object data) {
        // Unlike the other helpers, the code is passed through as given rather than taken from
        // ReturnCode.
        JsonResult jsonResult = new JsonResult();
        jsonResult.setCode(code);
        jsonResult.setMessage(msg);
        jsonResult.setData(data);
        return jsonResult;
    }
}
