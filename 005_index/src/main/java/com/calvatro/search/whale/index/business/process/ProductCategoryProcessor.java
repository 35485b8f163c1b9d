/*
 * For each product with a category, fetches the full category path and writes the names and ids of
 * its levels into the search fields, each entry followed by one space; the same name text also
 * goes into categoryNameBuff.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.Category;
import com.calvatro.search.whale.data.service.CategoryService;
import com.calvatro.search.whale.index.business.process.base.BaseMerchantProductFieldProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;
import java.util.List;

/**
 * 商品类目：类目路径的 id 与名称（空格分隔），名称也放入 categoryNameBuff。
 */
public class ProductCategoryProcessor extends BaseMerchantProductFieldProcessor {

    CategoryService categoryService = (CategoryService) ProcessorApplication.getBean("categoryService");

    @Override
    public void calc(List<BusinessProduct> businessProducts, Long companyId) throws Exception {
        for (BusinessProduct bp : businessProducts) {
            // A null or zero category id skips the product and leaves its category fields
            // untouched.
            if (bp.getCategoryId() == null || bp.getCategoryId() == 0) {
                continue;
            }
            StringBuilder names = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            // One service call per product rather than one per batch; levels keep the order the
            // service returns them in.
            for (Category category : categoryService.getFullPathCategory(bp.getCategoryId(), companyId)) {
                // Each entry gets a trailing space, so ids 1 and 12 give "1 12 ", and an empty
                // path writes empty strings.
                names.append(category.getName()).append(" ");
                ids.append(category.getId()).append(" ");
            }
            bp.setCategoryName_search(names.toString());
            bp.setCategoryNameBuff(names.toString());
            bp.setCategoryId_search(ids.toString());
        }
    }
}
