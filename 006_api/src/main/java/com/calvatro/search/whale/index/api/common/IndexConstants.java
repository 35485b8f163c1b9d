/*
 * Index names and aliases for products, ranking, social posts and users, each suffixed with
 * ConfigUtil.getEnv(). The values are computed once when the class loads, so a later change of the
 * environment setting does not change them.
 */
package com.calvatro.search.whale.index.api.common;

import com.calvatro.search.whale.common.util.ConfigUtil;

/**
 * 商品、排序、社区、用户索引的名称与别名，类加载时以 ConfigUtil.getEnv() 拼成
 */
public class IndexConstants {

    /**
     * The product alias. Its name index_alias is shared with the user constants class, so a static
     * import must pick the right class.
     */
    public static final String index_alias = "product_alias_" + ConfigUtil.getEnv();

    public static final String RANK_INDEX_NAME_PRE = "rank_" + ConfigUtil.getEnv();
    public static final String RANK_INDEX_ALIAS = "rank_alias_" + ConfigUtil.getEnv();

    public static final String SOCIAL_INDEX_NAME_PRE = "social_post_" + ConfigUtil.getEnv();
    public static final String SOCIAL_INDEX_ALIAS = "social_post_alias_" + ConfigUtil.getEnv();

    /**
     * The same alias as UserProfileIndexConstants.index_alias.
     */
    public static final String USER_ALIAS = "user_alias_" + ConfigUtil.getEnv();

    /**
     * 不区分公司的配置所用的公司 id
     */
    public static final Long DEFAULT_COMPANY_ID = -1L;
}
