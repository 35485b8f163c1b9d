/*
 * Boots the Spring application and wires the beans that need settings or an init call. The
 * constructor runs before the bean methods of this class, so the two system properties and the
 * dictionary folders exist by the time relLoadUtil, mainDictJob and the exporter are built.
 * relLoadUtil gets its relevance reader and refresh time and is then initialised through init.
 * relQueryServiceClient is handed that same RelLoadUtil, so both read one copy of the relevance
 * data.
 */
package com.calvatro.search.backend;

import com.calvatro.search.backend.api.service.RelQueryServiceClient;
import com.calvatro.search.backend.api.util.RelLoadUtil;
import com.calvatro.search.backend.business.read.manage.RelevanceReadManage;
import com.calvatro.search.backend.interfaces.read.SOASearchBackendService;
import com.calvatro.search.backend.service.MainDictJob;

import java.io.File;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.remoting.caucho.HessianServiceExporter;

/**
 * Start of the search backend web program: the actions, the mappers, the relevance reload, the
 * dictionary job and SOASearchBackendService over Hessian at /SOASearchBackendService.
 */
@SpringBootApplication
@MapperScan("com.calvatro.search.backend.business.mapper")
public class SearchBackendApplication {

    /**
     * The code reads global.config.path and default.company.id as system properties, so the
     * settings are handed on there, and the dictionary folders under it are made.
     */
    public SearchBackendApplication(@Value("${global.config.path}") String configPath,
                                    @Value("${default.company.id}") String defaultCompanyId) {
        System.setProperty("global.config.path", configPath);
        System.setProperty("default.company.id", defaultCompanyId);
        // Paths are resolved under configPath. mkdirs also makes missing parents and only returns
        // false for a folder that already exists, so a restart on the same path goes on normally.
        for (String dir : new String[]{"search-backend/search-backend-business", "search/config/ik",
                "search/common/config/ik", "snapshot/search/config/analysis-ik"}) {
            new File(configPath, dir).mkdirs();
        }
    }

    public static void main(String[] args) {
        SpringApplication.run(SearchBackendApplication.class, args);
    }

    @Bean(initMethod = "init")
    public RelLoadUtil relLoadUtil(RelevanceReadManage relevanceReadManage,
                                   @Value("${relevance.refresh.time}") int refreshTime) {
        // instantiateClass calls the no-argument constructor. The setters below run before Spring
        // calls init on the returned object, so init sees both values.
        RelLoadUtil relLoadUtil = BeanUtils.instantiateClass(RelLoadUtil.class);
        relLoadUtil.setRelevanceReadManage(relevanceReadManage);
        relLoadUtil.setRefreshTime(refreshTime);
        return relLoadUtil;
    }

    @Bean
    public RelQueryServiceClient relQueryServiceClient(RelLoadUtil relLoadUtil) {
        RelQueryServiceClient client = new RelQueryServiceClient();
        client.setRelLoadUtil(relLoadUtil);
        return client;
    }

    @Bean(initMethod = "init")
    public MainDictJob mainDictJob() {
        return new MainDictJob();
    }

    /**
     * Spring's bean-name URL mapping takes a bean name that starts with a slash as a URL path, so
     * Hessian calls to /SOASearchBackendService reach this exporter. setServiceInterface limits
     * the exposed methods to that interface.
     */
    @Bean("/SOASearchBackendService")
    public HessianServiceExporter soaSearchBackendService(SOASearchBackendService service) {
        HessianServiceExporter exporter = new HessianServiceExporter();
        exporter.setService(service);
        exporter.setServiceInterface(SOASearchBackendService.class);
        return exporter;
    }
}
