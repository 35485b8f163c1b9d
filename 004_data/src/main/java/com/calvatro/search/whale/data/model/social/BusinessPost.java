package com.calvatro.search.whale.data.model.social;

/**
 * A post in the index chain: the fields of Post, copied from it by SocialProcessor.
 */
public class BusinessPost extends Post {
}
