package com.calvatro.search.whale.data.model.recommend;

import java.io.Serializable;

public class RecommendTaskInfo implements Serializable {

    private Long id;
    private String sceneCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }
}
