/*
 * Runs segmentation on each business product through the SegmentManager singleton taken when the
 * processor is created.
 */
package com.calvatro.search.whale.index.business.process.prod;

import com.calvatro.search.whale.data.manager.SegmentManager;
import com.calvatro.search.whale.data.model.prod.BusinessProd;
import com.calvatro.search.whale.index.business.process.base.prod.BaseProdSegmentProcessor;

public class ProdSegmentProcessor extends BaseProdSegmentProcessor {
    private SegmentManager segmentManager = SegmentManager.getInstance();

    @Override
    public void doSegment(BusinessProd businessProduct) throws Exception {
        // If that instance was null at construction, every product passes through unsegmented
        // without an error.
        if(this.segmentManager==null){
            return;
        }

        this.segmentManager.process(businessProduct);
    }
}
