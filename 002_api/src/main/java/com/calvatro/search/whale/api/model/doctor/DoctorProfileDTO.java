/*
 * Serializable doctor profile type with nothing but a serial version.
 */
package com.calvatro.search.whale.api.model.doctor;

import java.io.Serializable;

/**
 * 医生画像
 */
public class DoctorProfileDTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
