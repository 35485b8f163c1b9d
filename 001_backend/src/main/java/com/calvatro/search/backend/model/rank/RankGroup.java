/*
 * Holds a rank group's id, name and on/off flag.
 */
package com.calvatro.search.backend.model.rank;

/**
 * A rank group of a company; isAvailable is 1 when switched on.
 */
public class RankGroup {

    private Long id;
    private String rankGroupName;
    /**
     * The test sees a new group at 0, then 1, then 0 again after each changeGroupStatus call.
     */
    private Integer isAvailable;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRankGroupName() {
        return rankGroupName;
    }

    public void setRankGroupName(String rankGroupName) {
        this.rankGroupName = rankGroupName;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }
}
