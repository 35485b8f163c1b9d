package com.calvatro.search.backend.web.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the actions: the reply objects, written out as JSON. code 0 is success with its data
 * (and total for a page); code -1 is failure with its message.
 */
public class BaseAction {

    public Object successReturnObject(Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 0);
        result.put("data", data);
        return result;
    }

    public Object successReturnObject(Object data, int total) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", 0);
        result.put("data", data);
        result.put("total", total);
        return result;
    }

    public Object failReturnObject(Object message) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", -1);
        result.put("message", message);
        return result;
    }
}
