package com.calvatro.search.whale.api.model.resp;

import java.util.List;

/**
 * 商品/门店画像搜索结果
 */
public class ProfileSearchResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;

    private List<ProfileDTO> profileList;

    public List<ProfileDTO> getProfileList() {
        return profileList;
    }

    public void setProfileList(List<ProfileDTO> profileList) {
        this.profileList = profileList;
    }
}
