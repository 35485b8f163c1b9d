package com.calvatro.search.whale.index.api.service;

import com.calvatro.search.whale.index.api.common.UpdateType;
import com.calvatro.search.whale.index.api.model.req.UserIdRequest;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.List;

/**
 * updateIndex reads ids according to idType and may throw any Exception. updateUserManualLabel
 * returns an OutputDTO and declares no checked exception.
 */
public interface RealTimeIndexService {


    /**
     * 实时索引更新
     * @param ids ID列表， 范围根据idType 来确定
     * @param idType ID类型
     * @param shopId
     * @throws Exception
     */
    void updateIndex(List<Long> ids, UpdateType idType, Long shopId) throws Exception;

    /**
     * 更新用户手工标签
     * @param inputDTO 用户ID请求
     */
    OutputDTO updateUserManualLabel(InputDTO<UserIdRequest> inputDTO);
}
