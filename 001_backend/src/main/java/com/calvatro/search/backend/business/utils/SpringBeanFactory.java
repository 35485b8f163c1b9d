/*
 * Lets code outside Spring injection fetch beans by name: Spring passes the application context to
 * setApplicationContext, which stores it in a static field that getBean reads. A getBean call made
 * before that fails with a NullPointerException.
 */
package com.calvatro.search.backend.business.utils;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component("springBeanFactory_bac")
public class SpringBeanFactory implements ApplicationContextAware {

	private static BeanFactory beanFactory;

	public void setApplicationContext(ApplicationContext ctx) throws BeansException {  
        beanFactory = ctx;
	}

	public static Object getBean(String name) {
		return beanFactory.getBean(name);
	}
}
