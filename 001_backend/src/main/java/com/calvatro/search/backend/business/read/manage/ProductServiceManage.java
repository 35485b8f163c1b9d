/*
 * Contract for reloading brand and category names, selected by an update time, into the
 * dictionaries.
 */
package com.calvatro.search.backend.business.read.manage;

import java.util.Date;

public interface ProductServiceManage {

    public void reLoadBrandNamesToDic(Date updateTime) throws Exception;

    public void reLoadCategoryNamesToDic(Date updateTime) throws Exception;
}
