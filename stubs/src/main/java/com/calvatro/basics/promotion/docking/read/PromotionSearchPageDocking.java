package com.calvatro.basics.promotion.docking.read;

import com.calvatro.basics.docking.search.business.read.PromotionSearchPageManage;
import java.util.ArrayList;

/**
 * Stand-in for the promotion system's client: it answers that no product has a promotion.
 */
public class PromotionSearchPageDocking {

    public static PromotionSearchPageManage getPromotionSearchPageManage() {
        return input -> new ArrayList<>();
    }
}
