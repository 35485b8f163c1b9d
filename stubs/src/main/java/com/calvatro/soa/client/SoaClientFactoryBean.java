package com.calvatro.soa.client;

import com.calvatro.soa.common.dto.ClientProfile;
import com.caucho.hessian.client.HessianProxyFactory;

/**
 * Stand-in for the maker's SOA client factory: a Hessian proxy of the interface at
 * {soa.url}/{serviceName}, where the system property soa.url defaults to http://localhost:8080.
 * The provider side exports the service there with Spring's HessianServiceExporter.
 */
public class SoaClientFactoryBean {

    private final Class<?> serviceInterface;
    private final ClientProfile profile;

    public SoaClientFactoryBean(Class<?> serviceInterface, ClientProfile profile) {
        this.serviceInterface = serviceInterface;
        this.profile = profile;
    }

    public Object getObject() throws Exception {
        HessianProxyFactory factory = new HessianProxyFactory();
        if (profile.getTimeout() != null) {
            factory.setConnectTimeout(profile.getTimeout());
        }
        if (profile.getReadTimeout() != null) {
            factory.setReadTimeout(profile.getReadTimeout());
        }
        String url = System.getProperty("soa.url", "http://localhost:8080") + "/" + profile.getServiceName();
        return factory.create(serviceInterface, url, serviceInterface.getClassLoader());
    }
}
