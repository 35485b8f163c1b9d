package com.calvatro.search.whale.data.model;

import java.io.Serializable;
import java.util.Date;

/**
 * An update message as it came from the queue, kept in the database under its type and sub type.
 */
public class SearchUpdateMessage implements Serializable {

    private Long id;
    private String content;
    private String type;
    private String subType;
    private Long companyId;
    private Date createTime;

    public SearchUpdateMessage() {
    }

    public SearchUpdateMessage(String content, String type, String subType, Long companyId) {
        this.content = content;
        this.type = type;
        this.subType = subType;
        this.companyId = companyId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
