/*
 * Runs a client-acknowledge consumer with ten threads on a topic, optionally under a namespace.
 * Its listener reads each ManualLabelTriggerMessage, saves the raw content through
 * searchUpdateMessageService, and then calls updateByStoreMessage. That method takes the message's
 * store ids, or looks them up from its label ids, and reindexes those stores through
 * geoIncIndex.process. A failure to save and a failure to index are each logged, and neither stops
 * the other step.
 */
package com.calvatro.search.whale.index.realtime;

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
import com.calvatro.search.whale.common.util.NetUtil;
import com.calvatro.search.whale.data.model.SearchUpdateMessage;
import com.calvatro.search.whale.data.search.service.SearchUpdateMessageService;
import com.calvatro.search.whale.data.user.service.LabelProfileService;
import com.calvatro.search.whale.index.api.common.ManualLabelTriggerMessage;
import com.calvatro.search.whale.index.api.common.OplusOIndexConstants;
import com.calvatro.search.whale.index.geo.realtime.GeoIncIndex;
import com.calvatro.search.whale.index.user.realtime.UserProfileIncIndex;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Listens for manual label trigger messages. It stores each valid message and then reindexes the
 * stores named in it, or the stores found through its label ids.
 */
public class StoreManualLabelIndexUpdateConsumer {

	private static Logger log = LoggerFactory.getLogger(StoreManualLabelIndexUpdateConsumer.class);

	@Autowired
	UserProfileIncIndex userProfileIncIndex;
	@Autowired
	LabelProfileService labelProfileService;

	@Autowired
	SearchUpdateMessageService searchUpdateMessageService;

	@Autowired
	MerchantProductIncIndex merchantProductIncIndex;

	@Autowired
	GeoIncIndex geoIncIndex;

	public void startConsumerReload(String topic) {
		String consumerId = genDefaultConsumerId();
		startConsumerReload(topic, consumerId);
	}

	public static String genDefaultConsumerId(){
		// With the default suffix, a local IP of 15 characters gives 1 + 15 + 19 = 35 characters,
		// which are cut to 28, so the id ends in "-store-label". A 7-character IP gives exactly 28
		// characters with the suffix intact.
		String consumerId = genConsumerIdWithSuffix("store-label-search");
		return consumerId;
	}
	public static String genConsumerIdWithSuffix(String suffix){
		if(StringUtils.isBlank(suffix)){
			suffix = String.valueOf("search");
		}
		// Dots in the local IP become hyphens so the id is "c", the IP, a hyphen and the suffix; a
		// blank suffix becomes "search".
		String consumerId = "c"+ NetUtil.getLocalIP().replaceAll("\\.","-")+"-"+suffix ;
		if(consumerId.length()>28){
			consumerId = consumerId.substring(0,28);
		}

		return consumerId;
	}
	public void startConsumerReload(String topic, String consumerId) {
		startConsumerReload(topic, consumerId, null);
	}
	/**
	 * With a blank nameSpace the plain topic is used; the one- and two-argument overloads always
	 * pass null here.
	 */
	public void startConsumerReload(String topic, String consumerId, String nameSpace) {
		try {
			ConsumerFactory consumerFactory = ConsumerFactoryImpl.getInstance();
			ConsumerConfig config = new ConsumerConfig();
			config.setConsumerType(ConsumerType.CLIENT_ACKNOWLEDGE);
			config.setThreadPoolSize(10);
			Destination destination = null;
			if(StringUtils.isNotBlank(nameSpace)) {
				destination = Destination.topic(nameSpace,topic);
			}else{
				destination = Destination.topic(topic);
			}
			Consumer consumer = consumerFactory.createLocalConsumer(destination,consumerId, config);
			consumer.setListener(new MessageListener() {
				@Override
				public void onMessage(Message msg) throws BackoutMessageException {
					ManualLabelTriggerMessage message = null;
					// A failed bean conversion is silently ignored, and the content is then read
					// as a String and parsed with Gson.
					try {
						message = msg.transferContentToBean(ManualLabelTriggerMessage.class);
					} catch (Exception e) {
					}
					if(message == null){
						String msgStr = msg.transferContentToBean(String.class);
						message = GsonUtil.getGson().fromJson(msgStr, ManualLabelTriggerMessage.class);
					}
					// A message with no company id, or with neither label ids nor store ids, is
					// dropped without logging.
					if(message == null || message.getCompanyId() == null || (CollectionUtils.isEmpty(message.getLabelIds()) && CollectionUtils.isEmpty(message.getStoreIds()))){
						return;
					}

					// Saving happens before indexing; a save failure is only logged, so the stores
					// are still reindexed.
					try {
						//记录在数据库(基于此记录，重新更新索引的时候，回溯之前的manual_label)
						SearchUpdateMessage sum = new SearchUpdateMessage(msg.getContent(), "store", "manual_label", message.getCompanyId());
						searchUpdateMessageService.store(sum);
					} catch (Exception e) {
						log.error("save searchUpdateMessage failed: {}", e.getMessage());
					}
					//store index
					try{
						if(CollectionUtils.isNotEmpty(message.getStoreIds()) || CollectionUtils.isNotEmpty(message.getLabelIds())) {
							updateByStoreMessage(message);
						}
					} catch (Exception e){
						// The error is logged and onMessage returns normally, so an indexing
						// failure does not raise BackoutMessageException.
						log.error("update store manual label error", e);
					}
				}
			});
			consumer.start();
		} catch (Exception e) {
			// A failure while creating or starting the consumer is logged and swallowed, so
			// callers receive no exception.
			log.error("start comsumer failed==================================================",e);
		}
	}

	protected void updateByStoreMessage(ManualLabelTriggerMessage message) throws Exception{
		// Store ids named in the message take precedence; label ids are resolved to store ids only
		// when the store list is null or empty.
		boolean isSendIndexRequest = ConfigUtil.getBool("inc.send.index", true);
		List<Long> storeIds = message.getStoreIds();
		if(CollectionUtils.isEmpty(storeIds)){
			//不完整的消息，获取处理
			storeIds = labelProfileService.getManualLabelStoreIdsByLabelIds(message.getLabelIds(), message.getCompanyId());
		}
		// If the label lookup finds no stores, nothing is indexed.
		if(CollectionUtils.isEmpty(storeIds)){
			return;
		}
		// Stores are indexed under the OplusO alias directly, without the IndexConstants fallback
		// used by the product and promotion consumers.
		geoIncIndex.process(storeIds, isSendIndexRequest, OplusOIndexConstants.index_alias
				,"_doc", message.getCompanyId());
	}
}
