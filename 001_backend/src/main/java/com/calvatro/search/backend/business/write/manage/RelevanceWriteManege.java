package com.calvatro.search.backend.business.write.manage;

import com.calvatro.search.backend.model.Relevance;

/**
 * The shown implementation ignores a null relevance, non-positive ids on delete, and relIndex
 * outside 0 to 1 on update.
 */
public interface RelevanceWriteManege {
    /**
     * 添加相关性
     * 
     * @param relevance
     * @return 0 - failed;1 - IsExist;2 - toDB
     * @throws Exception
     */
    int addRelevances(Relevance relevance) throws Exception;

    /**
     * 删除指定相关性
     * 
     * @param relevanceId
     * @throws Exception
     */
    void deleteRelevance(int relevanceId) throws Exception;

    /**
     * 修改相关性
     * 
     * @param relevanceId
     * @param relIndex
     * @throws Exception
     */
    void updateRelevance(int relevanceId, float relIndex) throws Exception;
}
