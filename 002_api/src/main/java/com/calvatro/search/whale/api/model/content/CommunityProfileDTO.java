/*
 * Carries one content record out of a search to API callers, as the list element of
 * CommunityProfileSearchResponse. It mirrors CRMCommunityProfilePO with the same snake_case names,
 * except that the company id is named companyId and content_disease is a Long instead of a String.
 * It declares no serialVersionUID, so Java computes one from the class shape, and any field change
 * alters it.
 */
package com.calvatro.search.whale.api.model.content;

import java.io.Serializable;

public class CommunityProfileDTO implements Serializable {

    /**
     * A boxed Long, so an unknown id stays null instead of becoming zero.
     */
    private Long content_id;

    /**内容主题*/
    private String content_topic;

    /**内容品质等级：0-普通、1-优质、2-精品*/
    private String content_level;

    /**所属疾病*/
    private Long content_disease;

    /**传播的论文所属疾病,暂时是 多值 ，';'分隔*/
    private String paper_disease;

    /**传播的论文所属科室 ，暂时是多值，';‘分隔*/
    private String paper_dept;

    /**内容是否回击谣言：0-未打标、1-是、2-否*/
    private String refute_rumour;

    /**公司ID*/
    private Long companyId;

    /**论文类型*/
    private String paper_code;

    /**内容标题*/
    private String content_title;
    /**
     * Stored as given; no check limits it to particular type values.
     */
    private String content_type;


    public String getPaper_code() {
        return paper_code;
    }

    public void setPaper_code(String paper_code) {
        this.paper_code = paper_code;
    }

    /**
     * Holds the value that CRMCommunityProfilePO and CommunityProfileField call company_id,
     * despite the camelCase name here.
     */
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getContent_id() {
        return content_id;
    }

    public void setContent_id(Long content_id) {
        this.content_id = content_id;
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

    public Long getContent_disease() {
        return content_disease;
    }

    /**
     * Takes a Long, so a disease value held as text in CRMCommunityProfilePO must be parsed before
     * it is set here, and a non-numeric value cannot be carried.
     */
    public void setContent_disease(Long content_disease) {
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
