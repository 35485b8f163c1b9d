/*
 * Builds a single Hessian proxy for SearchService at the given URL when it is first requested,
 * then hands that same proxy to every later caller.
 */
package com.calvatro.search.whale.api.service;

import com.caucho.hessian.client.HessianProxyFactory;
import com.calvatro.search.whale.api.common.SearchException;

import java.net.MalformedURLException;

public class SearchServiceFactory {

	private String serviceUrl;

	/**
	 * The field is volatile so that threads reading outside the lock see a fully built proxy.
	 */
	private volatile SearchService searchService;
	
	public SearchServiceFactory(String serviceUrl){
		this.serviceUrl=serviceUrl;
	}
	
	public SearchService getSearchService(){
		if(this.searchService==null){
			synchronized(this){
				if(this.searchService==null){
					HessianProxyFactory factory=new HessianProxyFactory();
					try {
						this.searchService=(SearchService) factory.create(SearchService.class, serviceUrl);
					} catch (MalformedURLException e) {
						// The field stays null, so the next call tries to build the proxy again.
						throw new SearchException("failed to generate new search instance.",e);
					}
				}
			}
		}
		return this.searchService;
	}
}
