package com.calvatro.basics.docking.search.business.read;

import com.calvatro.back.CommonInputDTO;
import com.calvatro.basics.promotion.model.dto.input.MPPromotionListInputDTO;
import com.calvatro.basics.promotion.model.dto.output.MPPromotionOutputDTO;
import java.util.List;

/**
 * Stand-in for the promotion system's read service for the search index.
 */
public interface PromotionSearchPageManage {

    List<MPPromotionOutputDTO> batchGetMpPromotionsBaseInfo(CommonInputDTO<MPPromotionListInputDTO> input);
}
