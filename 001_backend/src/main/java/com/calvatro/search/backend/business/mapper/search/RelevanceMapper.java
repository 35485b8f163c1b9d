package com.calvatro.search.backend.business.mapper.search;

import com.calvatro.search.backend.model.Category;
import com.calvatro.search.backend.model.Relevance;

import java.util.List;
import java.util.Map;

/**
 * Each Relevance carries a keyword, companyId and relType. RelQueryServiceClient filters on the
 * last two, comparing relType against RelevanceConstants.
 */
public interface RelevanceMapper {

    /***
     * 查询company_id为某公司ID的相关性词下所有搜索词,搜索词描述，品类ID品类名称 查询类型词典
     * @param relevance
     * @return
     * @throws Exception
     */
    List<Relevance> selectRelevance(Relevance relevance) throws Exception;

    /***
     * 获取搜索词关联品类，品牌,属性表中的相关性
     *
     * @param paraMap
     * @throws Exception
     */
    Integer isRelevanceExist(Map<String, Object> paraMap) throws Exception;

    /***
     * 查询品类表
     *
     * @param paraMap
     * @return
     * @throws Exception
     */
    List<Category> queryCategories(Map<String, Object> paraMap) throws Exception;

    /***
     * 添加相关性
     *
     * @param relevance
     * @throws Exception
     */
    void addRelevance(Relevance relevance) throws Exception;

    /***
     * 删除相关性
     *
     * @param id
     * @throws Exception
     */
    void deleteRelevance(int id) throws Exception;

    /***
     * 修改相关性,根据CID修改品类名字
     *
     * @param paraMap
     * @throws Exception
     */
    void updateRelevance(Map paraMap) throws Exception;

    /***
     * 根据公司ID删除相关性
     *
     * @param companyId
     * @throws Exception
     */
    void deleteRelevanceByCompanyId(int companyId) throws Exception;


}
