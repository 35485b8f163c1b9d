package com.calvatro.search.whale.api.model.social;

import java.io.Serializable;

/**
 * One attachment of a social post.
 */
public class PostAttachDTO implements Serializable {
}
