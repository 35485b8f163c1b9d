/*
 * Serializable suggestion word type declaring nothing but its serial version.
 */
package com.calvatro.search.whale.api.model.resp;

import java.io.Serializable;

/**
 * 联想词
 */
public class SuggestResult implements Serializable {

    private static final long serialVersionUID = 1L;
}
