/*
 * Serializable doctor profile index document declaring only a serial version.
 */
package com.calvatro.search.whale.api.model.doctor;

import java.io.Serializable;

/**
 * 医生画像索引文档
 */
public class CRMDoctorProfilePO implements Serializable {

    private static final long serialVersionUID = 1L;
}
