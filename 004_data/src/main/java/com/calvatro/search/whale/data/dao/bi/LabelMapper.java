/*
 * MyBatis mapper for one company's BI labels. It finds labels by code or by id, turns label ids
 * into the user, merchant product or store ids tagged with them, and loads the label relations
 * held by given users, products or stores. The Combine variants repeat those three relation
 * queries. Every call is bound by companyId.
 */
package com.calvatro.search.whale.data.dao.bi;

import com.calvatro.search.whale.data.model.crm.BiLabel;
import com.calvatro.search.whale.data.model.crm.BiLabelRelation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface LabelMapper {

    List<BiLabel> getLabelListByLabelCode(@Param("labelCode") String labelCode,@Param("companyId") Long companyId);

    /**
     * The three id lookups take the same labelIds and companyId. They differ only in whether user,
     * merchant product or store ids come back.
     */
    List<Long> getManualLabelUserIdsByLabelIds(@Param("labelIds") List<Long> labelIds,@Param("companyId") Long companyId);
    List<Long> getManualLabelMPIdsByLabelIds(@Param("labelIds") List<Long> labelIds,@Param("companyId") Long companyId);
    List<Long> getManualLabelStoreIdsByLabelIds(@Param("labelIds") List<Long> labelIds,@Param("companyId") Long companyId);

    List<BiLabelRelation> queryUserManualLabel(@Param("userIds") List<Long> userIds,@Param("companyId") Long companyId);

    List<BiLabelRelation> queryMPManualLabel(@Param("mpIds") List<Long> mpIds,@Param("companyId") Long companyId);

    List<BiLabelRelation> queryStoreManualLabel(@Param("storeIds") List<Long> storeIds,@Param("companyId") Long companyId);

    List<BiLabel> getAllManualLabel(@Param("companyId") Long companyId);

    /**
     * labelRelevanceObject is bound as a third filter next to the label ids and the company.
     */
    List<BiLabel> getManualLabelByLabelIds(@Param("labelIds") List<Long> labelIds,@Param("companyId") Long companyId,@Param("labelRelevanceObject") Integer labelRelevanceObject);


    /**
     * 合并查询标签，不查询条件是否生效
     * @param userIds
     * @param companyId
     * @return
     */
    List<BiLabelRelation> queryUserCombineManualLabel(@Param("userIds") List<Long> userIds,@Param("companyId") Long companyId);

    /**
     * Takes the same parameters as the user variant above, but keyed by merchant product ids. The
     * store variant follows it.
     */
    List<BiLabelRelation> queryMPCombineManualLabel(@Param("mpIds") List<Long> mpIds,@Param("companyId") Long companyId);

    List<BiLabelRelation> queryStoreCombineManualLabel(@Param("storeIds") List<Long> storeIds,@Param("companyId") Long companyId);

    List<BiLabel> getAllLabelClassify(@Param("companyId") Long companyId);


}
