/*
 * Holds a rating record for an mpId and a userId with three Integer fields, rateFlag,
 * commentatorSee and ratingCount, whose codes are not defined here. Every field is a nullable
 * wrapper, so unboxing an unset one, such as getRatingCount() into an int, throws
 * NullPointerException.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class Rate implements Serializable {

    private Long mpId;
    private Long userId;
    private Integer rateFlag;
    private Integer commentatorSee;
    private Integer ratingCount;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getRateFlag() {
        return rateFlag;
    }

    public void setRateFlag(Integer rateFlag) {
        this.rateFlag = rateFlag;
    }

    public Integer getCommentatorSee() {
        return commentatorSee;
    }

    public void setCommentatorSee(Integer commentatorSee) {
        this.commentatorSee = commentatorSee;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }
}
