package com.calvatro.search.whale.index.realtime;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.event.EventListener;

/**
 * The store manual-label consumer, started when the index service is up on the topic its setting
 * names.
 */
@Configuration
public class StoreConsumerStarter {

    @Value("${store.manual.label.topic}")
    String storeManualLabelTopic;

    @Bean
    public StoreManualLabelIndexUpdateConsumer storeManualLabelIndexUpdateConsumer() {
        return new StoreManualLabelIndexUpdateConsumer();
    }

    @EventListener(ApplicationReadyEvent.class)
    public void start() {
        storeManualLabelIndexUpdateConsumer().startConsumerReload(storeManualLabelTopic);
    }
}
