/*
 * Turns a raw Product into the BusinessProd that later product processors enrich. Fields for
 * pictures, categories, brand search and sub codes are not set here; other processors fill them.
 */
package com.calvatro.search.whale.index.business.process.prod;

import com.calvatro.search.whale.data.model.Product;
import com.calvatro.search.whale.data.model.prod.BusinessProd;
import com.calvatro.search.whale.index.business.process.base.prod.BaseBusinessProdProcessor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BusinessProdProcessor extends BaseBusinessProdProcessor {
    static Logger log = LoggerFactory.getLogger(BusinessProdProcessor.class);

    public BusinessProdProcessor() {
    }

    @Override
    public BusinessProd convert(Product product) throws Exception {
        // A null product yields null rather than an empty BusinessProd, so callers must handle a
        // null result.
        if (product == null) return null;
        BusinessProd businessProduct = new BusinessProd();
        businessProduct.setId(product.getId());
        businessProduct.setEnglish_name(product.getEnglish_name());
        businessProduct.setCreate_time(product.getCreate_time());
        businessProduct.setIs_deleted(product.getIs_deleted());
        // Source and target names differ here: Product code becomes productCode. Category_id
        // likewise becomes categoryId below.
        businessProduct.setProductCode(product.getCode());
        businessProduct.setSubtitle(product.getSubtitle());
        businessProduct.setCompanyId(product.getCompanyId());
        businessProduct.setParentId(product.getParentId());
        businessProduct.setModelType(product.getModelType());
        //商品税率
        businessProduct.setTax(product.getTax());
        //商品类型
        businessProduct.setTypeOfProduct(product.getTypeOfProduct());
        //第三方商品编码
        businessProduct.setThirdCode(product.getThirdCode());

        businessProduct.setBrandId(product.getBrandId());
        // ProdCategoryProcessor reads this categoryId together with companyId to build the
        // category search fields.
        businessProduct.setCategoryId(product.getCategory_id());
        businessProduct.setStandard(product.getStandard());
        businessProduct.setTitle(product.getTitle());
        // This price can later be overwritten for virtual products by ProdSeriesProcessor with the
        // lowest price found in their series.
        businessProduct.setPrice(product.getPrice());

        return businessProduct;
    }
}
