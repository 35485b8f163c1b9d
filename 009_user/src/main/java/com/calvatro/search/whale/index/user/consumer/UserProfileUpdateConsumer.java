/*
 * Listens on a message topic for user profile change messages, records each raw message, and
 * updates the user search index from it. startConsumerReload builds a client-acknowledged consumer
 * and registers a listener that turns each message into a UserUpdateMessage and passes it to
 * updateByMessage. That method takes one of three paths in order: a typed update for group
 * membership, a partial field update from the message's own data list, or a full reindex of the
 * collected user ids after their cached data is reloaded. Failures on the update path back the
 * message out, while failures in storing the raw message are only logged.
 */
package com.calvatro.search.whale.index.user.consumer;

import com.calvatro.mq.common.consumer.ConsumerType;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.ConsumerConfig;
import com.calvatro.mq.consumer.ConsumerFactory;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.mq.consumer.impl.ConsumerFactoryImpl;
import com.calvatro.search.whale.api.model.userProfile.UserProfileField;
import com.calvatro.search.whale.common.util.ConfigUtil;
import com.calvatro.search.whale.common.util.GsonUtil;
import com.calvatro.search.whale.data.manager.CompanyDBCacheManager;
import com.calvatro.search.whale.data.manager.UpdateConsumer;
import com.calvatro.search.whale.data.model.SearchUpdateMessage;
import com.calvatro.search.whale.data.model.user.UserUpdateData;
import com.calvatro.search.whale.data.model.user.UserUpdateMessage;
import com.calvatro.search.whale.data.model.user.UserUpdateType;
import com.calvatro.search.whale.data.model.user.UserUpdateWay;
import com.calvatro.search.whale.data.search.service.SearchUpdateMessageService;
import com.calvatro.search.whale.data.user.service.BaseUserProfileService;
import com.calvatro.search.whale.data.user.service.impl.BaseUserProfileServiceImpl;
import com.calvatro.search.whale.index.api.common.UserProfileIndexConstants;
import com.calvatro.search.whale.index.user.realtime.UserProfileIncIndex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UserProfileUpdateConsumer extends UpdateConsumer {

	private static Logger log = LoggerFactory.getLogger(UserProfileUpdateConsumer.class);

	/**
	 * Suffix given to genConsumerIdWithSuffix to build the default consumer id.
	 */
	public static final String INDEX_CONSUMER_SUFFIX = "user-index";

	public static final String esProrpertiesFileName = "es.properties";

	@Autowired
	UserProfileIncIndex userProfileIncIndex;

	@Autowired
	BaseUserProfileService baseUserProfileService;

	@Autowired
	SearchUpdateMessageService searchUpdateMessageService;

	/**
	 * Loads es.properties into ConfigUtil before the consumer starts, then subscribes with an id
	 * derived from INDEX_CONSUMER_SUFFIX and no namespace.
	 */
	public void startConsumerReload(String topic) {

		ConfigUtil.loadPropertiesFile(esProrpertiesFileName);

		String consumerId = genConsumerIdWithSuffix(INDEX_CONSUMER_SUFFIX);
		startConsumerReload(topic, consumerId);
	}

	public void startConsumerReload(String topic, String consumerId) {
		startConsumerReload(topic, consumerId, null);
	}

	/**
	 * Creates and starts the consumer. Any exception while building or starting it is caught and
	 * logged, so the caller gets no signal that the subscription failed.
	 */
	public void startConsumerReload(String topic, String consumerId, String nameSpace) {
		try {
			ConsumerFactory consumerFactory = ConsumerFactoryImpl.getInstance();

			ConsumerConfig config = new ConsumerConfig();

			config.setConsumerType(ConsumerType.CLIENT_ACKNOWLEDGE);
			// Messages are acknowledged by the client and handled on a pool of ten threads, so
			// onMessage may run concurrently for different messages.
			config.setThreadPoolSize(10);

			Destination destination = null;
			// A null or blank namespace falls back to the topic without a namespace.
			if (StringUtils.isNotBlank(nameSpace)) {
				destination = Destination.topic(nameSpace, topic);
			}else {
				destination = Destination.topic(topic);
			}

			Consumer consumer = consumerFactory.createLocalConsumer(destination, consumerId, config);

			consumer.setListener(new MessageListener() {

				@Override
				public void onMessage(Message msg) throws BackoutMessageException {

					UserUpdateMessage dto = null;
					try {
						dto = msg.transferContentToBean(UserUpdateMessage.class);
					} catch (Exception e) {
					}

					// If direct bean conversion failed or gave null, the content is read as a
					// String and parsed as JSON with Gson. A message that still yields null is
					// dropped without being stored or processed.
					if (dto == null) {
						String msgStr = msg.transferContentToBean(String.class);
						dto = GsonUtil.getGson().fromJson(msgStr, UserUpdateMessage.class);
					}

					if (dto != null) {
						try {
							// The raw content is stored under "user"/"user_profile" with the
							// message's company id. A storage failure is logged and does not stop
							// the index update below.
							SearchUpdateMessage sum = new SearchUpdateMessage(msg.getContent(), "user", "user_profile", dto.getCompanyId());
							searchUpdateMessageService.store(sum);
						} catch (Exception e) {
							log.error("save searchUpdateMessage failed: {}", e);
						}
						// Update failures are logged and the message is backed out with
						// BackoutMessageException.
						try {
							updateByMessage(dto);
						} catch (Exception e) {
							log.error("UserProfileUpdateConsumer consumer dto:{}, failed", dto, e);
							throw new BackoutMessageException(e.getMessage(), e);
						}
					}
				}

			});

			consumer.start();

		} catch (Exception e) {
			log.error("UserProfileUpdateConsumer start consumer failed: ", e);
		}

	}

	protected void updateByMessage(UserUpdateMessage dto) throws Exception {
		// Defaults to true when inc.send.index is not configured. Only the full-field path uses
		// it.
		boolean isSendIndexRequest = ConfigUtil.getBool("inc.send.index", true);
		List<Long> userIdList = new ArrayList<>();
		Long userId = dto.getUserId();
		//userId为空时取id
		if (userId == null) {
			userId = dto.getId();
		}
		List<Long> userIds = dto.getUserIds();
		Long companyId = dto.getCompanyId();

		// Ids are collected only when companyId is present. For example, userId 5, userIds [7, 8]
		// and companyId 3 give [5, 7, 8], while a null companyId leaves the list empty. Duplicates
		// are not removed.
		if (null != userId && null != companyId) {
			//单一userId更新
			userIdList.add(userId);
		}
		// 批量userId更新
		if (CollectionUtils.isNotEmpty(userIds) && null != companyId) {
			userIdList.addAll(userIds);
		}
        //单独字段更新
        if(null != dto.getUserUpdateType()){
			// A set update type takes precedence over both other paths, even when user ids were
			// collected above.
			dealUserUpdateType(dto, companyId);
		} else if (dto.getUserUpdateWay() == UserUpdateWay.part_field_update) { //按字段修改
			userProfileIncIndex.partFieldUpdate(dto.getUserUpdateDataList(), UserProfileIndexConstants.index_alias, "user");
		} else if (CollectionUtils.isNotEmpty(userIdList)) { //全量更新
			// Reached only when there is no update type and the way is not part_field_update. An
			// empty list means the message changes nothing.
			allFieldUpdate(isSendIndexRequest, userIdList, companyId);
		}
	}

	/**
	 * Only the group_id type is handled, and only when refId is set. Any other type, or a null
	 * refId, returns without changes.
	 */
	private void dealUserUpdateType(UserUpdateMessage dto, Long companyId) throws Exception{
		Long refId = dto.getRefId();
    	UserUpdateType userUpdateType = dto.getUserUpdateType();
    	if(null != refId){
    		switch (userUpdateType){
				//参考id = groupId,部分字段更新 group_id_search
				case group_id :
					// For group_id, refId is the group. Every user in it has group_id_search
					// rewritten with all the groups that user belongs to, not just this one.
					List<Long> tmpUserIdList = baseUserProfileService.queryUserIdListByGroupId(refId, companyId);
					List<UserUpdateData> dataList = new ArrayList<>();
					Map<Long, Set<Long>> userGroupIds = baseUserProfileService.queryUserGroupInfo(tmpUserIdList, companyId);
					for (Map.Entry<Long, Set<Long>> entry: userGroupIds.entrySet()) {
						Long userId = entry.getKey();
						// Group ids are joined with spaces in the Set's iteration order, so {4, 9}
						// becomes "4 9".
						String groupIdSearch = StringUtils.join(entry.getValue(), ' ');
						UserUpdateData data = new UserUpdateData(userId, UserProfileField.group_id_search.get(), groupIdSearch);
						dataList.add(data);
					}
					userProfileIncIndex.partFieldUpdate(dataList, UserProfileIndexConstants.index_alias, "user");
					break;
			}
		}
	}

	private void allFieldUpdate(boolean isSendIndexRequest, List<Long> userIdList, Long companyId) throws Exception {
		log.info("===UserIndex full_field_update===");
		log.info("UserIndex update userIds: {}", userIdList);
		// The cache reload for these users, keyed by the profile service implementation's class
		// name, runs before process. An exception from either aborts the update and backs out the
		// message through onMessage.
		CompanyDBCacheManager.instance.reload(BaseUserProfileServiceImpl.class.getCanonicalName(), userIdList, companyId);
		String indexAlias = UserProfileIndexConstants.index_alias;
		String indexType = "user";
		// 发送索引
		userProfileIncIndex.process(userIdList, isSendIndexRequest, indexAlias, indexType, companyId);
	}

}
