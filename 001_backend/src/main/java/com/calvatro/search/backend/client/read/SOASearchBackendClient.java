/*
 * Builds one shared client for the remote dictionary-export service and forwards the three export
 * calls to it. The static initializer loads service.properties and replaces the default domain,
 * service name, app name and version with any non-empty configured value. getInstance then creates
 * the remote proxy through SoaClientFactoryBean under a lock and caches both the proxy and the
 * client. getInstance must return a non-null client before any export call, because the instance
 * methods read the static proxy that it sets.
 */
package com.calvatro.search.backend.client.read;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.search.backend.client.ConfigUtil;
import com.calvatro.search.backend.interfaces.read.SOASearchBackendService;
import com.calvatro.search.backend.model.dto.DictionaryDTO;
import com.calvatro.soa.client.SoaClientFactoryBean;
import com.calvatro.soa.common.dto.ClientProfile;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class SOASearchBackendClient implements SOASearchBackendService  {

   	static String _domainName = "search";
	static String _serviceName = "SOASearchBackendService";
	static String _serviceAppName = "search-backend";
	static String _serviceVersion = "0.1";

	/**
	 * Defaults used by the one-argument getInstance; the two-argument form passes its single value
	 * as both timeout and read timeout.
	 */
	static Long _timeout = 5000L;
	static Long _readTimeout = 2000L;

	static String soa_config_file_name = "service.properties";

	/**
	 * Volatile so the unlocked null check in getInstance sees a client published by another thread
	 * together with the proxy written before it.
	 */
	static volatile SOASearchBackendClient client = null;

    private static Lock lock;

	/**
	 * Static proxy shared by every client instance; it is set only in getInstance, just before
	 * client.
	 */
	private static SOASearchBackendService service;


	static {
		// The file must be loaded before the keys are read; a missing or empty key keeps the
		// default, because isNotEmpty is false for both null and "".
		ConfigUtil.loadPropertiesFile(soa_config_file_name);
		String domainName = ConfigUtil.get("soa.domainName");
		if(org.apache.commons.lang.StringUtils.isNotEmpty(domainName)) {
			_domainName = domainName;
		}
		String serviceName = ConfigUtil.get("soa.serviceName");
		if(org.apache.commons.lang.StringUtils.isNotEmpty(serviceName)) {
			_serviceName = serviceName;
		}
		String serviceAppName = ConfigUtil.get("soa.serviceAppName");
		if(org.apache.commons.lang.StringUtils.isNotEmpty(serviceAppName)) {
			_serviceAppName = serviceAppName;
		}
		String serviceVersion = ConfigUtil.get("soa.serviceVersion");
		if(org.apache.commons.lang.StringUtils.isNotEmpty(serviceVersion)) {
			_serviceVersion = serviceVersion;
		}
        // The lock is created here, so it exists before any getInstance call can run.
        lock = new ReentrantLock();
	}

	public static SOASearchBackendClient getInstance(String clientName) {
		return getInstance(clientName,_timeout,_readTimeout);
	}

	public static SOASearchBackendClient getInstance(String clientName, Long timeout) {
		return getInstance(clientName,timeout,timeout);
	}

	/**
	 * Double-checked creation: only the first successful call uses its clientName and timeouts,
	 * and later calls return the cached client whatever arguments they pass.
	 */
	public static SOASearchBackendClient getInstance(String clientName, Long timeout, Long readTimeout){
		if(client == null){
			lock.lock();
			try {
				// Re-check under the lock, so a thread that waited while another thread built the
				// client returns that client instead of building a second one.
				if(client != null){
					return client;
				}
				ClientProfile profile = new ClientProfile();
				profile.setDomainName(_domainName);
				profile.setServiceAppName(_serviceAppName);
				profile.setClientAppName(clientName);
				profile.setServiceName(_serviceName);
				profile.setServiceVersion(_serviceVersion);
				profile.setTimeout(timeout);
				profile.setReadTimeout(readTimeout);
				SoaClientFactoryBean factory = new SoaClientFactoryBean(SOASearchBackendService.class,profile);
				Object serviceObject = factory.getObject();
				if(serviceObject != null){
					// The proxy is assigned before the volatile client field, so any thread that
					// sees a non-null client also sees the proxy.
					service = (SOASearchBackendService)serviceObject;
					client = new SOASearchBackendClient();
				}
			} catch (Exception e) {
				// Failures are logged and swallowed; client stays null, this call returns null,
				// and the next call tries again.
				LogUtils.getLogger(SOASearchBackendService.class).error("Initial service error", e);
			} finally {
				lock.unlock();
			}
		}
		return client;
	}

	@Override
	public boolean exportMainDict(DictionaryDTO dictionaryDTO) {
		// Pure delegation; a null argument or a remote failure surfaces exactly as the proxy
		// reports it.
		return service.exportMainDict(dictionaryDTO);
	}

	@Override
	public boolean exportExtendDict(DictionaryDTO dictionaryDTO) {
		return service.exportExtendDict(dictionaryDTO);
	}

	@Override
	public boolean exportSynonymyDict(DictionaryDTO dictionaryDTO) {
		return service.exportSynonymyDict(dictionaryDTO);
	}
}
