/*
 * MyBatis mapper for organisation data: org records, store calendars, org channels and sales
 * areas. Org records can be read in pages by startIndex, all at once, or by a batch of ids.
 * Calendar items are loaded per company, and calendars are fetched by id together with a
 * weekIndex. The sales-area queries return area items, default sales areas per org, and the
 * merchant ids that have sales areas, optionally limited by county, city and province codes.
 */
package com.calvatro.search.whale.data.dao.merchant;

import com.calvatro.search.whale.data.model.OrgInfo;
import com.calvatro.search.whale.data.model.OrgSalesArea;
import com.calvatro.search.whale.data.model.OrgSalesAreaItems;
import com.calvatro.search.whale.data.model.geo.MerchantStoreCalendar;
import com.calvatro.search.whale.data.model.geo.MerchantStoreCalendarItem;
import com.calvatro.search.whale.data.model.geo.OrgChannel;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

public interface OrgInfoMapper {

    List<OrgInfo> queryOrgInfoWithPage(@Param("startIndex")int startIndex, @Param("pageSize")int pageSize, @Param("companyId") Long companyId) throws Exception;

    /**
     * This count has no companyId parameter, and neither does queryOrgCompanyIds, unlike every
     * other query in this mapper.
     */
    Long getOrgInfoCount() throws Exception;

    List<OrgInfo> queryAllOrgInfo(@Param("companyId") Long companyId) throws Exception;

    List<MerchantStoreCalendarItem> queryOrgInfoCalendarItems(@Param("companyId") Long companyId) throws Exception;

    List<MerchantStoreCalendar> queryStoreCalendars(@Param("weekIndex") int weekIndex, @Param("ids") List<Long> calendarIds, @Param("companyId")Long companyId) throws Exception;

    List<OrgInfo> getOrgInfoByIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    List<OrgChannel> queryOrgChannel(@Param("ids") List<Long> ids, @Param("companyId")Long companyId) throws Exception;

    List<Long> queryOrgCompanyIds() throws Exception;

    /**
     * Returns sales area items for the whole company, while querySaleAreaBySaleAreaIds narrows
     * them to the given area ids.
     */
    List<OrgSalesAreaItems> queryAllSaleArea(@Param("companyId") Long companyId) throws Exception;
    /**
     * 根据机构id查询默认销售区域
     * @return
     * @throws Exception
     */
    List<OrgSalesArea> queryAllDefaultSaleAreaIdsByOrgIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /**
     * 查询全部默认销售区域
     * @return
     * @throws Exception
     */
    List<OrgSalesArea> queryAllDefaultSaleAreaIds(@Param("companyId") Long companyId) throws Exception;

    // 根据销售区域id查询销售区域
    List<OrgSalesAreaItems> querySaleAreaBySaleAreaIds(@Param("ids") List<Long> ids, @Param("companyId") Long companyId) throws Exception;

    /*
    * 存在于指定的销售区域中的
    * */
    Set<Long> exsitMerchantIdSaleAreasInParams(@Param("ids") Collection<Long> ids, @Param("companyId")Long companyId, @Param("county_code")Long countyCode, @Param("city_code")Long cityCode, @Param("province_code")Long provinceCode) throws Exception;

    /**
     * This is the same merchant id check without the county, city and province codes. Both checks
     * return a Set, so duplicate ids in the result collapse to one.
     */
    Set<Long> exsitMerchantIdSaleAreas(@Param("ids") Collection<Long> ids, @Param("companyId")Long companyId) throws Exception;
}
