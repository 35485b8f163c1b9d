/*
 * Fills a product's category search fields from the full category path that CategoryService
 * returns for its category and company. Names and ids along the path are each joined into one
 * space-separated string, and the name string goes into two fields.
 */
package com.calvatro.search.whale.index.business.process.prod;

import com.calvatro.search.whale.data.model.Category;
import com.calvatro.search.whale.data.model.prod.BusinessProd;
import com.calvatro.search.whale.data.service.CategoryService;
import com.calvatro.search.whale.index.business.process.base.prod.BaseProdCategoryProcessor;
import com.calvatro.search.whale.index.common.ProcessorApplication;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProdCategoryProcessor  extends BaseProdCategoryProcessor {
    /**
     * The service is fetched from ProcessorApplication when the processor is constructed, not on
     * each call.
     */
    CategoryService categoryService = (CategoryService) ProcessorApplication.getBean("categoryService");
    static Logger logger = LoggerFactory.getLogger(ProdCategoryProcessor.class);

    public ProdCategoryProcessor() {

    }

    @Override
    public void calcProductCategory(BusinessProd businessProduct) throws Exception {
        calcCategory(businessProduct);
    }

    /**
     * 计算类目(类目名或者id列表)
     */
    private void calcCategory(BusinessProd businessProduct) throws Exception {
        /*
         * 所有的类目
         */
        Long categoryId = businessProduct.getCategoryId();
        // A missing or zero category id leaves every category field unset, with no service call.
        if (categoryId == null || categoryId == 0) {
            return;
        }
        // A null result leaves the fields unchanged, while an empty list sets them to empty
        // strings.
        List<Category> categories = categoryService.getFullPathCategory(categoryId, businessProduct.getCompanyId());
        if (categories != null) {
            StringBuilder categoryNameSearch = new StringBuilder();
            StringBuilder categoryIdSearch = new StringBuilder();
            // Path order is kept as returned, and each entry adds a trailing space: a path with
            // names A, B, C and ids 1, 5, 9 gives "A B C " and "1 5 9 ".
            for (Category cate : categories) {
                categoryNameSearch.append(cate.getName() + " ");
                categoryIdSearch.append(cate.getId() + " ");
            }

            // The same name string is stored both as the search field and as the name buffer.
            businessProduct.setCategoryName_search(categoryNameSearch.toString());
            businessProduct.setCategoryNameBuff(categoryNameSearch.toString());
            businessProduct.setCategoryId_search(categoryIdSearch.toString());
        }
    }
}
