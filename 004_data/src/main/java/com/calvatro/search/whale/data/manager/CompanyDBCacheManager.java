/*
 * Keeps the database-backed caches filled. At startup init loads every plain service, then every
 * per-company service for each company, then schedules each service on its own interval in
 * minutes. Only after that first load does it publish DBManagerInitedEvent. All scheduled reloads
 * share one daemon thread, so a slow reload delays the others. The reload methods let callers
 * refresh one company, one service by class name, or given ids. Every failure is logged and
 * skipped, so the remaining services and companies still load.
 */
package com.calvatro.search.whale.data.manager;

import com.calvatro.search.whale.data.common.DBManagerInitedEvent;
import com.calvatro.search.whale.data.dao.merchant.OrgInfoMapper;
import com.calvatro.search.whale.data.service.AbstractCompanyDBService;
import com.calvatro.search.whale.data.service.impl.AbstractDBService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.util.ClassUtils;

/**
 * Loads every cached service for every company at start, reloads each on its own interval, and
 * reloads one service by its class name on request. The company ids are those the flows set, or,
 * when none were set, the companies of the org table.
 */
@Component
public class CompanyDBCacheManager implements CompanyDBCacheManagerMBean {

    private static Logger log = LoggerFactory.getLogger(CompanyDBCacheManager.class);

    /**
     * Set by the constructor so code outside Spring, such as UpdateConsumer, can reach the bean;
     * it is null until Spring creates it.
     */
    public static CompanyDBCacheManager instance;

    /**
     * required=false: with no beans of this type the field keeps its empty list, so the loops
     * below simply do nothing.
     */
    @Autowired(required = false)
    private List<AbstractCompanyDBService> companyServices = new ArrayList<>();

    @Autowired(required = false)
    private List<AbstractDBService> services = new ArrayList<>();

    @Autowired
    private OrgInfoMapper orgInfoMapper;

    @Autowired
    private ApplicationContext applicationContext;

    /**
     * volatile because the setter and the reload thread may run on different threads.
     */
    private volatile List<Long> companyIds;

    private ScheduledExecutorService scheduler;

    public CompanyDBCacheManager() {
        instance = this;
    }

    @PostConstruct
    public void init() {
        // The first load runs synchronously, before any schedule and before the event below.
        reloadAll();
        scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "company-db-cache-reload");
            t.setDaemon(true);
            return t;
        });
        for (AbstractCompanyDBService service : companyServices) {
            // The first scheduled run comes one interval after startup, since the startup load has
            // just been done; each service has its own interval in minutes.
            scheduler.scheduleWithFixedDelay(() -> reloadService(service), service.getInterval(), service.getInterval(), TimeUnit.MINUTES);
        }
        for (AbstractDBService service : services) {
            scheduler.scheduleWithFixedDelay(() -> reloadService(service), service.getInterval(), service.getInterval(), TimeUnit.MINUTES);
        }
        // Published last, so listeners see caches that have already been loaded once.
        applicationContext.publishEvent(new DBManagerInitedEvent(applicationContext));
    }

    @PreDestroy
    public void destroy() {
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
    }

    public List<Long> getCompanyIds() {
        // Reads the volatile field once, so a concurrent setCompanyIds cannot change the list
        // between the check and the return.
        List<Long> ids = companyIds;
        if (CollectionUtils.isEmpty(ids)) {
            try {
                // The org table is queried again on every call while no ids are set; nothing is
                // kept.
                ids = orgInfoMapper.queryOrgCompanyIds();
            } catch (Exception e) {
                log.error("query company ids failed", e);
            }
        }
        // A failed or null query gives an empty list, so the caller reloads no company rather than
        // failing.
        return ids == null ? new ArrayList<>() : ids;
    }

    public void setCompanyIds(List<Long> companyIds) {
        this.companyIds = companyIds;
    }

    @Override
    public void reloadAll() {
        // Plain services load before the per-company ones.
        for (AbstractDBService service : services) {
            reloadService(service);
        }
        for (AbstractCompanyDBService service : companyServices) {
            reloadService(service);
        }
    }

    @Override
    public void reload(Long companyId) {
        for (AbstractCompanyDBService service : companyServices) {
            reloadService(service, companyId);
        }
    }

    @Override
    public void reload(String channel, Long companyId) {
        for (AbstractCompanyDBService service : companyServices) {
            // The channel must equal the service's canonical class name; getUserClass unwraps a
            // Spring CGLIB proxy, so a proxied bean still matches its own class name.
            if (isNamed(service, channel)) {
                reloadService(service, companyId);
            }
        }
    }

    @Override
    public void reload(String channel, List<Long> mpIds, Long companyId) {
        for (AbstractCompanyDBService service : companyServices) {
            if (isNamed(service, channel)) {
                // Only this service's reload by ids for one company is run; a failure is logged
                // and the loop goes on.
                try {
                    service.reload(mpIds, companyId);
                } catch (Exception e) {
                    log.error("reload {} of company {} by ids failed", channel, companyId, e);
                }
            }
        }
    }

    /**
     * Every service reloads the given ids of one company, as far as it reloads by ids.
     */
    public void reload(List<Long> ids, Long companyId) {
        for (AbstractCompanyDBService service : companyServices) {
            try {
                service.reload(ids, companyId);
            } catch (Exception e) {
                log.error("reload {} of company {} by ids failed", service.getClass().getName(), companyId, e);
            }
        }
    }

    private boolean isNamed(Object service, String className) {
        return ClassUtils.getUserClass(service).getCanonicalName().equals(className);
    }

    private void reloadService(AbstractCompanyDBService service) {
        // One company's failure does not stop the rest, because the overload below catches it.
        for (Long companyId : getCompanyIds()) {
            reloadService(service, companyId);
        }
    }

    private void reloadService(AbstractCompanyDBService service, Long companyId) {
        try {
            service.reload(companyId);
        } catch (Exception e) {
            log.error("reload {} of company {} failed", service.getClass().getName(), companyId, e);
        }
    }

    private void reloadService(AbstractDBService service) {
        try {
            service.reload();
        } catch (Exception e) {
            log.error("reload {} failed", service.getClass().getName(), e);
        }
    }
}
