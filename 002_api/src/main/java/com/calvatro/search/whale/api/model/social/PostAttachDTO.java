package com.calvatro.search.whale.api.model.social;

import java.io.Serializable;

/**
 * One attachment (picture or video) of a social post.
 */
public class PostAttachDTO implements Serializable {

    private Long id;
    private Long postId;
    private Integer type;
    private String url;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
