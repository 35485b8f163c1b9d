/*
 * Serializable holder for a custom field's range condition; declares only its serial version.
 */
package com.calvatro.search.whale.api.model;

import java.io.Serializable;

/**
 * 自定义字段的范围条件
 */
public class FieldRange implements Serializable {

    private static final long serialVersionUID = 1L;
}
