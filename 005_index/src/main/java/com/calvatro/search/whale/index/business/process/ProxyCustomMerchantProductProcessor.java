/*
 * Forwards setCustomIndexField to one processor held in a static field, so all instances share
 * whichever was last passed to setCustomMerchantProductProcessor. Before any processor is set, or
 * after null is set, the call does nothing.
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.index.business.process.base.BaseCustomMerchantProductProcessor;
import java.util.List;

/**
 * 自定义业务商品索引的代理类
 */
public class ProxyCustomMerchantProductProcessor extends BaseCustomMerchantProductProcessor {

    private static BaseCustomMerchantProductProcessor _baseCustomMerchantProductProcessor;

    @Override
    public void setCustomIndexField(List<BusinessProduct> businessProductList) {
        if (null != _baseCustomMerchantProductProcessor) _baseCustomMerchantProductProcessor.setCustomIndexField(businessProductList);
    }

    public static void setCustomMerchantProductProcessor(BaseCustomMerchantProductProcessor baseCustomMerchantProductProcessor) {
        // A later call replaces the delegate for every instance, including ones already created.
        _baseCustomMerchantProductProcessor = baseCustomMerchantProductProcessor;
    }
}
