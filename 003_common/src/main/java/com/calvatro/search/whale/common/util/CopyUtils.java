package com.calvatro.search.whale.common.util;

import org.springframework.beans.BeanUtils;

public class CopyUtils {

    /**
     * Copies every readable property of src onto the same-named writable property of dest.
     */
    public static void copyProperties(Object src, Object dest) {
        BeanUtils.copyProperties(src, dest);
    }
}
