package com.calvatro.search.whale.index.server;

import com.calvatro.search.whale.data.service.impl.MerchantProductDailyServiceImpl;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

/**
 * The rank chain's sales step fetches merchantProductDailyService, which the application class
 * leaves out of its scan (it waited for ConfigService, now written).
 */
@Configuration
@Import(MerchantProductDailyServiceImpl.class)
public class ProductIndexConfig {
}
