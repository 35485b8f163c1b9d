/*
 * Holds one content record as flat fields whose snake_case names match the keys in
 * CommunityProfileField, and is the element type of the hits in CRMCommunityResponse. It is a
 * plain bean: every field starts null, and each getter returns exactly what its setter stored,
 * with no checks or conversion.
 */
package com.calvatro.search.whale.api.model.content;

import java.io.Serializable;

public class CRMCommunityProfilePO implements Serializable {

    /**
     * Fixed serialization version; changing it makes previously serialized instances fail to
     * deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -7238745607440381841L;

    /**
     * A boxed Long, so an absent id stays null rather than defaulting to zero.
     */
    private Long content_id;

    private String content_topic;

    private String content_level;

    private String content_title;

    private String content_type;
    // 含义：内容所属疾病
    private String content_disease;

    /**
     * Stored as one plain String; nothing in this class splits it into separate values.
     */
    private String paper_disease;

    private String paper_dept;

    private String refute_rumour;
    /**
     * Named company_id here but companyId in CommunityProfileDTO, so a copy that pairs properties
     * by identical names will not carry it across.
     */
    private Long company_id;

    private String paper_code;


    public String getPaper_code() {
        return paper_code;
    }

    public void setPaper_code(String paper_code) {
        this.paper_code = paper_code;
    }

    public String getContent_topic() {
        return content_topic;
    }

    public void setContent_topic(String content_topic) {
        this.content_topic = content_topic;
    }

    public String getContent_level() {
        return content_level;
    }

    public void setContent_level(String content_level) {
        this.content_level = content_level;
    }

    public String getContent_disease() {
        return content_disease;
    }

    public void setContent_disease(String content_disease) {
        this.content_disease = content_disease;
    }

    public String getPaper_disease() {
        return paper_disease;
    }

    public void setPaper_disease(String paper_disease) {
        this.paper_disease = paper_disease;
    }

    public String getPaper_dept() {
        return paper_dept;
    }

    public void setPaper_dept(String paper_dept) {
        this.paper_dept = paper_dept;
    }

    public String getRefute_rumour() {
        return refute_rumour;
    }

    public void setRefute_rumour(String refute_rumour) {
        this.refute_rumour = refute_rumour;
    }

    public Long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(Long company_id) {
        this.company_id = company_id;
    }

    public Long getContent_id() {
        return content_id;
    }

    public void setContent_id(Long content_id) {
        this.content_id = content_id;
    }

    public String getContent_title() {
        return content_title;
    }

    public void setContent_title(String content_title) {
        this.content_title = content_title;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }
}
