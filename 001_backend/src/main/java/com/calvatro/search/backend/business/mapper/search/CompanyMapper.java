package com.calvatro.search.backend.business.mapper.search;

import com.calvatro.search.backend.model.Company;

import java.util.List;
import java.util.Map;

/**
 * @description: 多公司Mapper层
 */
public interface CompanyMapper {

    /***
     * 获取多公司列表
     *
     * @return 多公司列表
     * @throws Exception
     */
    List<Company> selectCompany() throws Exception;


    /**
     * 判断数据库表中是否存在公司ID，存在返回大于0的数
     *
     * @return
     */
    Integer RelevanceExist(Map<String, Object> params) throws Exception;

    /***
     * 根据ID删除多公司
     *
     * @param id
     * @throws Exception
     */
    void deleteCompany(int id) throws Exception;
}
