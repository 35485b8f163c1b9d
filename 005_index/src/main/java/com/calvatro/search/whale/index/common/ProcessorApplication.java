package com.calvatro.search.whale.index.common;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.TypeExcludeFilter;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.ComponentScan.Filter;
import org.springframework.context.annotation.FilterType;

/**
 * Start of the index service (005, 007, 008, 009 in one web program): each folder's beans come
 * from the component scan of com.calvatro.search.whale, the mappers from the mapper scan. The
 * processors, which Spring does not create, fetch their services by name through getBean.
 */
@SpringBootApplication
@ComponentScan(basePackages = "com.calvatro.search.whale", excludeFilters = {
		@Filter(type = FilterType.CUSTOM, classes = TypeExcludeFilter.class)})
@MapperScan("com.calvatro.search.whale.data.dao")
public class ProcessorApplication implements ApplicationContextAware {

	/**
	 * Filled when Spring calls setApplicationContext. getBean before that throws
	 * NullPointerException.
	 */
	private static BeanFactory beanFactory;

	public static void main(String[] args) {
		SpringApplication.run(ProcessorApplication.class, args);
	}

	public void setApplicationContext(ApplicationContext ctx) throws BeansException {
		beanFactory = ctx;
	}

	public static Object getBean(String name) {
		return beanFactory.getBean(name);
	}
}
