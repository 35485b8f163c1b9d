/*
 * Keeps a list of request collectors and starts them one after another; main wires a single
 * collector from a Spring XML context and keeps the process alive.
 */
package com.calvatro.search.backend.request.collector.service;

import com.calvatro.search.backend.request.collector.RequestCollector;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class RequestCollectorService {

	private List<RequestCollector> listCollector = new ArrayList<RequestCollector>();

	public void regist(RequestCollector collector) {
        listCollector.add(collector);
	}

	public void start() {
		// Runs in registration order; an exception thrown by one collector's start, such as
		// OmqCollector's IllegalStateException, stops the loop and leaves later collectors
		// unstarted.
		for(RequestCollector collector : listCollector) {
			collector.start();
		}
	}

	public List<RequestCollector> getListCollector() {
		return listCollector;
	}

	public void setListCollector(List<RequestCollector> listCollector) {
		this.listCollector = listCollector;
	}

	public static void main(String[] args) throws IOException {
        System.out.println("x");
		System.setProperty("global.config.path", "C:/soft/env");
		// The system property is set first so that it is present while the context builds its
		// beans.
		ApplicationContext applicationContext = new ClassPathXmlApplicationContext("applicationContext-beans.xml");

		RequestCollector omqToDbCollector = (RequestCollector)applicationContext.getBean("omqToDbCollector");
		
		RequestCollectorService requestService = new RequestCollectorService();
		requestService.regist(omqToDbCollector);
		requestService.start();
		 
        
        System.out.println("collector start...");
        
        // Blocks main until input arrives, keeping the process up while the collectors work.
        System.in.read();
	}

}
