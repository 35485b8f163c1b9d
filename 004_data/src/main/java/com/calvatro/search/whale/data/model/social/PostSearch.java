package com.calvatro.search.whale.data.model.social;

/**
 * The document of a post in the social index: the post's fields and its document id.
 */
public class PostSearch extends BusinessPost {

    private String indexId;

    public String getIndexId() {
        return indexId;
    }

    public void setIndexId(String indexId) {
        this.indexId = indexId;
    }
}
