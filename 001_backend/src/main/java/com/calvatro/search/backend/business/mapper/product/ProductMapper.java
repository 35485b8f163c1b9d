package com.calvatro.search.backend.business.mapper.product;

import com.calvatro.search.backend.model.BrandDic;
import com.calvatro.search.backend.model.CategoryDic;

import java.util.Date;
import java.util.List;

/**
 * @description: 商品信息
 */
public interface ProductMapper {

    /**
     * 查询所有的类目
     * @param updateTime
     * @return
     */
    List<CategoryDic> getAllCategoryNames(Date updateTime) throws Exception;


    /**
     * 查询所有的品牌
     * @param updateTime
     * @return
     */
    List<BrandDic> getAllBrandNames(Date updateTime) throws Exception;

}
