/*
 * Listens on a message topic for workflow messages and, when a workflow reports success, rebuilds
 * the whole user index. startConsumerReload sets up a client-acknowledged consumer whose listener
 * turns each message into a WorkflowMessage, stores the raw content, and calls updateByMessage.
 * That method records today's date in user_index.properties before asking RestUserIndexService for
 * a full index. Update failures back the message out, while storage and startup failures are only
 * logged.
 */
package com.calvatro.search.whale.index.user.consumer;

import com.calvatro.common.DateUtil;
import com.calvatro.mq.common.consumer.ConsumerType;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.ConsumerConfig;
import com.calvatro.mq.consumer.ConsumerFactory;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.mq.consumer.impl.ConsumerFactoryImpl;
import com.calvatro.search.whale.common.util.ConfigUtil;
import com.calvatro.search.whale.common.util.GsonUtil;
import com.calvatro.search.whale.data.manager.UpdateConsumer;
import com.calvatro.search.whale.data.model.SearchUpdateMessage;
import com.calvatro.search.whale.data.search.service.SearchUpdateMessageService;
import com.calvatro.search.whale.index.api.common.WorkflowMessage;
import com.calvatro.search.whale.index.user.common.FileUtil;
import com.calvatro.search.whale.index.user.server.RestUserIndexService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WorkflowUpdateConsumer extends UpdateConsumer {

	static Logger log = LoggerFactory.getLogger(WorkflowUpdateConsumer.class);

	private static final String userIndexFileName = "user_index.properties";
	private static final String yyyyMMdd = "yyyyMMdd";
	/**
	 * Property key under which the date of the last successful workflow is written.
	 */
	private static final String KEY = "label_user_data_dt";
	private static final String SUCCESS = "success";

	@Autowired
	RestUserIndexService userIndexService;
	
	@Autowired
	SearchUpdateMessageService searchUpdateMessageService;
	
	/**
	 * Loads user_index.properties into ConfigUtil and subscribes under the fixed consumer id
	 * whale-index-user rather than a derived one.
	 */
	public void startConsumerReload(String topic) {
		
		ConfigUtil.loadPropertiesFile(userIndexFileName);
		
		String consumerId = "whale-index-user";
		startConsumerReload(topic, consumerId);
	}

	public void startConsumerReload(String topic, String consumerId) {
		startConsumerReload(topic, consumerId, null);
	}

	/**
	 * Ten handler threads, client acknowledgement and an optional namespace. Exceptions during
	 * setup are only logged.
	 */
	public void startConsumerReload(String topic, String consumerId, String nameSpace) {
		try {
			ConsumerFactory consumerFactory = ConsumerFactoryImpl.getInstance();

			ConsumerConfig config = new ConsumerConfig();

			config.setConsumerType(ConsumerType.CLIENT_ACKNOWLEDGE);
			config.setThreadPoolSize(10);

			Destination destination = null;
			if (StringUtils.isNotBlank(nameSpace)) {
				destination = Destination.topic(nameSpace, topic);
			}else {
				destination = Destination.topic(topic);
			}

			Consumer consumer = consumerFactory.createLocalConsumer(destination, consumerId, config);

			consumer.setListener(new MessageListener() {

				@Override
				public void onMessage(Message msg) throws BackoutMessageException {

					WorkflowMessage workflowMessage = null;
					try {
						workflowMessage = msg.transferContentToBean(WorkflowMessage.class);
					} catch (Exception e) {
						log.error("parse workflowMessage error: {}",e);
					}

					// A failed bean conversion is logged, then the content is read as a String and
					// parsed with Gson. A null result is dropped silently.
					if (workflowMessage == null) {
						String msgStr = msg.transferContentToBean(String.class);
						workflowMessage = GsonUtil.getGson().fromJson(msgStr, WorkflowMessage.class);
					}

					if (workflowMessage != null) {
						try {
							// Workflow messages carry no company, so the raw content is stored
							// with type "workflow", no subtype and company id -1.
							SearchUpdateMessage sum = new SearchUpdateMessage(msg.getContent(), "workflow", null, -1L);
							searchUpdateMessageService.store(sum);
						} catch (Exception e) {
							log.error("save searchUpdateMessage failed: {}", e);
						}
						try {
							updateByMessage(workflowMessage);
						} catch (Exception e) {
							log.error("WorkflowUpdateConsumer userIndexService :{}, failed", workflowMessage, e);
							throw new BackoutMessageException(e.getMessage(), e);
						}
					}
				}

			});

			consumer.start();

		} catch (Exception e) {
			log.error("WorkflowUpdateConsumer start consumer failed: ", e);
		}

	}

	private void updateByMessage(WorkflowMessage workflowMessage) throws Exception{
		log.info("consumer-workflowMessage : {}",workflowMessage);
		// The status is compared without regard to case. A null status throws, and the caller logs
		// it and backs out the message.
		if (workflowMessage.getWorkflowStatus().equalsIgnoreCase(SUCCESS)){
			// Any other status is ignored. On success, today's date is written as an eight-digit
			// yyyyMMdd string before the full index starts, so it is recorded even if fullIndex
			// then throws.
			String today = DateUtil.getCurrentDateString(yyyyMMdd);
			FileUtil.writeKeyValue(KEY, today, userIndexFileName);
			// Both flags are passed as true. A failure here propagates to the listener, which
			// backs out the message.
			userIndexService.fullIndex(true, true);
		}
	}

}
