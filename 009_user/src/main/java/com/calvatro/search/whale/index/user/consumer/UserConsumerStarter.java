/*
 * Once Spring publishes ApplicationReadyEvent, the four autowired consumers are started one after
 * another on the event's thread. Each is given the topic name resolved from its own property. The
 * placeholders have no defaults, so a missing property stops the context from starting before any
 * consumer runs.
 */
package com.calvatro.search.whale.index.user.consumer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.event.ApplicationReadyEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

/**
 * Starts the user index consumers when the index service is up, each on the topic its setting
 * names.
 */
@Component
public class UserConsumerStarter {

    @Autowired
    BaseUserProfileUpdateConsumer baseUserProfileUpdateConsumer;

    @Autowired
    UserProfileUpdateConsumer userProfileUpdateConsumer;

    @Autowired
    ManualLabelIndexUpdateConsumer manualLabelIndexUpdateConsumer;

    @Autowired
    WorkflowUpdateConsumer workflowUpdateConsumer;

    @Value("${user.base.topic}")
    String baseUserTopic;

    @Value("${user.profile.topic}")
    String userProfileTopic;

    @Value("${user.manual.label.topic}")
    String manualLabelTopic;

    @Value("${user.workflow.topic}")
    String workflowTopic;

    @EventListener(ApplicationReadyEvent.class)
    public void start() {
        // If a call throws, the exception leaves start and the consumers after it are not started.
        baseUserProfileUpdateConsumer.startConsumerReload(baseUserTopic);
        userProfileUpdateConsumer.startConsumerReload(userProfileTopic);
        manualLabelIndexUpdateConsumer.startConsumerReload(manualLabelTopic);
        workflowUpdateConsumer.startConsumerReload(workflowTopic);
    }
}
