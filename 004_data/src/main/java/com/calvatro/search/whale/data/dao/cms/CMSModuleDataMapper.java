/*
 * MyBatis mapper reading CMS module data for a company: which merchant product ids are tied to CMS
 * modules, all module info, module ids by channel code and id, and module data rows for one or
 * many product ids. All five queries take companyId.
 */
package com.calvatro.search.whale.data.dao.cms;

import com.calvatro.search.whale.data.model.CMSModuleDataInfo;
import com.calvatro.search.whale.data.model.CMSModuleInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface CMSModuleDataMapper {

    /**
     * The product id list is bound under the name "ids", and only Long ids come back, not module
     * records.
     */
    List<Long> getCMSMerchantProductIds(@Param("ids") List<Long> mpIds,
                                        @Param("companyId") Long companyId);

    List<CMSModuleInfo> getAllCMSModuleInfo(@Param("companyId") Long companyId);

    List<Long> getCMSModuleId(@Param("companyId") Long companyId, @Param("channelCode") String channelCode, @Param("id") Long id);

    /**
     * 根据商品查对应cms商品
     * @param mpId
     * @return
     */
    List<CMSModuleDataInfo> getCmsModuleDataByMpId(@Param("mpId") Long mpId, @Param("companyId") Long companyId) throws Exception;

    /**
     * 根据商品查对应cms商品
     * @param mpIds
     * @return
     */
    List<CMSModuleDataInfo> getCmsModuleDataByMpIds(@Param("mpIds") List<Long> mpIds, @Param("companyId") Long companyId) throws Exception;
}
