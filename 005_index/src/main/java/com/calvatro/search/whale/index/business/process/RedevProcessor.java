/*
 * Adds medical labelling from a per-product database record to each product's custom index fields.
 * The constructor registers the instance with ProxyCustomMerchantProductProcessor, so creating
 * this Spring component is what installs it. setCustomIndexField loads one record per product by
 * ref id and copies its disease, symptom and type into custom fields. Disease and symptom have
 * commas and carets turned into spaces. When any of the three is non-blank, the product also gets
 * the fact label code "medicalLabel".
 */
package com.calvatro.search.whale.index.business.process;

import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.data.model.BusinessProduct;
import com.calvatro.search.whale.data.model.MerchantProductReDev;
import com.calvatro.search.whale.index.business.process.base.BaseCustomMerchantProductProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class RedevProcessor extends BaseCustomMerchantProductProcessor {

    static Logger logger = LoggerFactory.getLogger(RedevProcessor.class);

    /**
     * Registration happens during construction, before Spring injects the mapper field below.
     */
    public RedevProcessor(){
        ProxyCustomMerchantProductProcessor.setCustomMerchantProductProcessor(this);
    }

    @Resource
    MerchantProductMapper merchantProductMapper;

    @Override
    public void setCustomIndexField(List<BusinessProduct> businessProductList) {
        // One mapper query is made per product, in list order.
        businessProductList.stream().forEach(i -> {
            MerchantProductReDev merchantProductReDev = merchantProductMapper.productRedevLabel(i.getRefId());
            if (null != merchantProductReDev) {
                // Existing custom fields are kept and extended rather than replaced.
                Map<String, String> customFields = i.getCustomFields();
                if (null == customFields) {
                    // A new map is attached to the product only if a field is actually added to
                    // it.
                    customFields = new HashMap<>();
                }
                boolean hasCustomField = false;
                if (StringUtils.isNotBlank(merchantProductReDev.getMedicalDisease())) {
                    String medicalDisease = merchantProductReDev.getMedicalDisease();
                    if (StringUtils.isNotBlank(medicalDisease)) {
                        // 将逗号和^替换为空格
                        String s = merchantProductReDev.getMedicalDisease().replaceAll(",", " ").replaceAll("\\^", " ");
                        customFields.put("medical_disease", s);
                        hasCustomField = true;
                    }
                }
                if (StringUtils.isNotBlank(merchantProductReDev.getMedicalSymptom())) {
                    String medicalSymptom = merchantProductReDev.getMedicalSymptom();
                    if (StringUtils.isNotBlank(medicalSymptom)) {
                        String s = merchantProductReDev.getMedicalSymptom().replaceAll(",", " ").replaceAll("\\^", " ");
                        customFields.put("medical_symptom", s);
                        hasCustomField = true;
                    }
                }
                if (StringUtils.isNotBlank(merchantProductReDev.getMedicalType())) {
                    // The type value is stored unchanged, with no separator replacement.
                    customFields.put("medical_type", merchantProductReDev.getMedicalType());
                    hasCustomField = true;
                }

                // These are the same three blank checks as above, so the label is added exactly
                // when a custom field was set.
                if (StringUtils.isNotBlank(merchantProductReDev.getMedicalDisease()) || StringUtils.isNotBlank(merchantProductReDev.getMedicalSymptom())|| StringUtils.isNotBlank(merchantProductReDev.getMedicalType())) {
                    // The code is appended to the product's existing fact label collection.
                    i.getFactLabelCodes().add("medicalLabel");
                }

                if (hasCustomField) {
                    i.setCustomFields(customFields);
                }
            }
        });

    }
}
