/*
 * A Spring application-context event whose source is the ApplicationContext passed in; it adds no
 * state of its own.
 */
package com.calvatro.search.whale.data.common;

import org.springframework.context.ApplicationContext;
import org.springframework.context.event.ApplicationContextEvent;

public class DBManagerInitedEvent extends ApplicationContextEvent {
	public DBManagerInitedEvent(ApplicationContext source) {
		super(source);
	}
}
