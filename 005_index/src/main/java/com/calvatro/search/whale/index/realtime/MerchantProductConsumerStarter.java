/*
 * Registers the four merchant-product index consumers as Spring beans and, once the application is
 * ready, starts each on the topic read from its property. Because the class is a @Configuration,
 * the calls in start() go through Spring's proxy and return the registered singletons rather than
 * new consumers.
 */
package com.calvatro.search.whale.index.realtime;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.event.EventListener;

/**
 * The merchant-product index consumers, started when the index service is up, each on the topic
 * its setting names.
 */
@Configuration
public class MerchantProductConsumerStarter {

    /**
     * Each topic comes from a required property; a missing one fails startup while the fields are
     * injected, before any consumer starts.
     */
    @Value("${mp.on.off.sale.topic}")
    String onOffSaleTopic;

    @Value("${mp.promotion.topic}")
    String promotionTopic;

    @Value("${mp.distribution.topic}")
    String distributionTopic;

    @Value("${mp.manual.label.topic}")
    String manualLabelTopic;

    @Bean
    public ProductOnOffSaleIndexUpdateConsumer productOnOffSaleIndexUpdateConsumer() {
        return new ProductOnOffSaleIndexUpdateConsumer();
    }

    @Bean
    public PromotionIndexUpdateConsumer promotionIndexUpdateConsumer() {
        return new PromotionIndexUpdateConsumer();
    }

    @Bean
    public DistributionIndexUpdateConsumer distributionIndexUpdateConsumer() {
        return new DistributionIndexUpdateConsumer();
    }

    @Bean
    public MPManualLabelIndexUpdateConsumer mpManualLabelIndexUpdateConsumer() {
        return new MPManualLabelIndexUpdateConsumer();
    }

    /**
     * ApplicationReadyEvent fires after the context is fully refreshed, so the consumers begin
     * only once every bean exists; they are started one after another in this order.
     */
    @EventListener(ApplicationReadyEvent.class)
    public void start() {
        productOnOffSaleIndexUpdateConsumer().startConsumerReload(onOffSaleTopic);
        promotionIndexUpdateConsumer().startConsumerReload(promotionTopic);
        distributionIndexUpdateConsumer().startConsumerReload(distributionTopic);
        mpManualLabelIndexUpdateConsumer().startConsumerReload(manualLabelTopic);
    }
}
