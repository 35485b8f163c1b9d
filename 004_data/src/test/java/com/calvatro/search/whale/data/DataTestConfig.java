package com.calvatro.search.whale.data;

import com.calvatro.search.whale.data.manager.CompanyDBCacheManager;
import com.calvatro.search.whale.data.search.service.impl.SearchUpdateMessageServiceImpl;
import com.calvatro.search.whale.data.service.impl.DistributionServiceImpl;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringBootConfiguration;
import org.mybatis.spring.boot.autoconfigure.MybatisAutoConfiguration;
import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.JdbcTemplateAutoConfiguration;
import org.springframework.boot.autoconfigure.sql.init.SqlInitializationAutoConfiguration;
import org.springframework.context.annotation.Import;

/**
 * The data layer's beans the tests need, over the real MariaDB.
 */
@SpringBootConfiguration
@ImportAutoConfiguration({DataSourceAutoConfiguration.class, SqlInitializationAutoConfiguration.class,
        JdbcTemplateAutoConfiguration.class, MybatisAutoConfiguration.class})
@MapperScan("com.calvatro.search.whale.data.dao")
@Import({CompanyDBCacheManager.class, DistributionServiceImpl.class, SearchUpdateMessageServiceImpl.class})
public class DataTestConfig {
}
