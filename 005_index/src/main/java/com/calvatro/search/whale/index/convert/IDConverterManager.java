package com.calvatro.search.whale.index.convert;

import com.calvatro.search.whale.index.api.common.UpdateType;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the ids of an update into merchant product ids (for product_parent_series_id: product ids)
 * with the converter of its type; ids of a type without a converter are already merchant product
 * ids. The converters are made on first use, when the beans they fetch exist.
 */
public class IDConverterManager {

    public static final IDConverterManager instanse = new IDConverterManager();

    private volatile Map<UpdateType, IDConverter> converters;

    private Map<UpdateType, IDConverter> converters() {
        if (converters == null) {
            synchronized (this) {
                if (converters == null) {
                    Map<UpdateType, IDConverter> map = new EnumMap<>(UpdateType.class);
                    map.put(UpdateType.brand_id, new BrandConverter());
                    map.put(UpdateType.category_tree_node_id, new CateTreeNodeConverter());
                    map.put(UpdateType.merchant_id, new MerchantConverter());
                    map.put(UpdateType.merchant_series_id, new SeriesMerchantProductConverter());
                    map.put(UpdateType.product_series_id, new ProductSeriesMerchantProductConverter());
                    map.put(UpdateType.product_parent_series_id, new SeriesProductConverter());
                    map.put(UpdateType.cms_module_id, new CMSConverter());
                    map.put(UpdateType.platform_mp_id, new PlatformMPConverter());
                    converters = map;
                }
            }
        }
        return converters;
    }

    public List<Long> convert(List<Long> ids, UpdateType updateType, Long companyId) throws Exception {
        if (ids == null || ids.isEmpty()) {
            return new ArrayList<>();
        }
        IDConverter converter = converters().get(updateType);
        if (converter == null) {
            return ids;
        }
        return converter.convert(ids, companyId);
    }
}
