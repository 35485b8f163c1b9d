package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class CMSMerchantCateCategoryTreeNodeRel implements Serializable {

    private Long merchantCateTreeNodeId;
    private Long categoryTreeNodeId;

    public Long getMerchantCateTreeNodeId() {
        return merchantCateTreeNodeId;
    }

    public void setMerchantCateTreeNodeId(Long merchantCateTreeNodeId) {
        this.merchantCateTreeNodeId = merchantCateTreeNodeId;
    }

    public Long getCategoryTreeNodeId() {
        return categoryTreeNodeId;
    }

    public void setCategoryTreeNodeId(Long categoryTreeNodeId) {
        this.categoryTreeNodeId = categoryTreeNodeId;
    }
}
