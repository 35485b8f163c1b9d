package com.calvatro.search.whale.data.model;

import java.io.Serializable;

/**
 * An update message as it came from the queue, kept in the database under its type and sub type.
 */
public class SearchUpdateMessage implements Serializable {

    private String content;
    private String type;
    private String subType;
    private Long companyId;

    public SearchUpdateMessage(String content, String type, String subType, Long companyId) {
        this.content = content;
        this.type = type;
        this.subType = subType;
        this.companyId = companyId;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public Long getCompanyId() {
        return companyId;
    }
}
