/*
 * Whether a user update replaces a subset of fields or all of them.
 */
package com.calvatro.search.whale.data.model.user;

public enum UserUpdateWay {

    part_field_update,
    full_field_update
}
