package com.calvatro.search.whale.index.user.common;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * The beans this folder's processors fetch by name, filled by the index service's context.
 */
@Component("userProcessorApplication")
public class ProcessorApplication implements ApplicationContextAware {

	private static BeanFactory beanFactory;

	public void setApplicationContext(ApplicationContext ctx) throws BeansException {
		beanFactory = ctx;
	}

	public static Object getBean(String name) {
		return beanFactory.getBean(name);
	}
}
