/*
 * Lists the field keys that search conditions and aggregation requests may refer to; each constant
 * carries a string key that get() returns. In every constant the key equals the constant's own
 * name, so get() and name() give the same text, but get() returns the value the constructor
 * stores. The numbered answer_topic and content_topic groups each run from 1 to 20.
 */
package com.calvatro.search.whale.api.model.content;

import java.io.Serializable;

public enum CommunityProfileField implements Serializable {


    content_id("content_id"),

    /**内容主题*/
    content_topic("content_topic"),

    /**内容品质等级：0-普通、1-优质、2-精品*/
    content_level("content_level"),

    /**所属疾病*/
    content_disease("content_disease"),

    /**传播的论文所属疾病,暂时是 多值 ，';'分隔*/
    paper_disease("paper_disease"),

    /**传播的论文所属科室 ，暂时是多值，';‘分隔*/
    paper_dept("paper_dept"),

    /**内容是否回击谣言：0-未打标、1-是、2-否*/
    refute_rumour("refute_rumour"),

    /**
     * Twenty numbered keys, one constant per index; adding an index means adding a constant,
     * because valueOf on a name outside 1 to 20 throws IllegalArgumentException.
     */
    answer_topic1("answer_topic1"),
    answer_topic2("answer_topic2"),
    answer_topic3("answer_topic3"),
    answer_topic4("answer_topic4"),
    answer_topic5("answer_topic5"),
    answer_topic6("answer_topic6"),
    answer_topic7("answer_topic7"),
    answer_topic8("answer_topic8"),
    answer_topic9("answer_topic9"),
    answer_topic10("answer_topic10"),
    answer_topic11("answer_topic11"),
    answer_topic12("answer_topic12"),
    answer_topic13("answer_topic13"),
    answer_topic14("answer_topic14"),
    answer_topic15("answer_topic15"),
    answer_topic16("answer_topic16"),
    answer_topic17("answer_topic17"),
    answer_topic18("answer_topic18"),
    answer_topic19("answer_topic19"),
    answer_topic20("answer_topic20"),

    answer_disease("answer_disease"),

    /**
     * The same 1 to 20 numbering as the answer_topic group, with the same valueOf limit.
     */
    content_topic1("content_topic1"),
    content_topic2("content_topic2"),
    content_topic3("content_topic3"),
    content_topic4("content_topic4"),
    content_topic5("content_topic5"),
    content_topic6("content_topic6"),
    content_topic7("content_topic7"),
    content_topic8("content_topic8"),
    content_topic9("content_topic9"),
    content_topic10("content_topic10"),
    content_topic11("content_topic11"),
    content_topic12("content_topic12"),
    content_topic13("content_topic13"),
    content_topic14("content_topic14"),
    content_topic15("content_topic15"),
    content_topic16("content_topic16"),
    content_topic17("content_topic17"),
    content_topic18("content_topic18"),
    content_topic19("content_topic19"),
    content_topic20("content_topic20"),



    /** 内容类型*/
    content_type("content_type"),

    /** 论文code*/
    paper_code("paper_code"),

    /**公司ID*/
    company_id("company_id"),

    /**
     * This last group uses mixed-case names ending in _search, unlike the snake_case keys above.
     */
    factLabelCodes_search("factLabelCodes_search"),
    // 模型标签
    modelLabelCodes_search("modelLabelCodes_search"),
    // 模型预测标签
    predictLabelCodes_search("predictLabelCodes_search"),
    // 手工标签
    manualLabelCodes_search("manualLabelCodes_search");

    /**
     * Set once by the constructor and never reassigned; there is no setter.
     */
    private String key;

    CommunityProfileField(String key){this.key = key;}

    public String get() {
        return key;
    }
}
