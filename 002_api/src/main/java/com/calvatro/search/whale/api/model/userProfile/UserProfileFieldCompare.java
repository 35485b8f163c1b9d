package com.calvatro.search.whale.api.model.userProfile;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

/**
 * One leaf comparison on a user profile field.
 */
@ApiModel("userProfileFieldCompare")
public class UserProfileFieldCompare implements Serializable {

    private static final long serialVersionUID = 1L;
}
