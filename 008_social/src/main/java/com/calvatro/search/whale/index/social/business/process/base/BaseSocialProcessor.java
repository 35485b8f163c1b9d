/*
 * First conversion stage template: process hands each record's post to a subclass converter, keeps
 * only non-null results, and replaces the context's records with the converted business posts for
 * the next stage.
 */
package com.calvatro.search.whale.index.social.business.process.base;

import com.calvatro.search.whale.data.model.social.BusinessPost;
import com.calvatro.search.whale.data.model.social.Post;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseSocialProcessor implements Processor {

	public abstract BusinessPost convert(Post post) throws Exception;
	
	public String getName() {
		return BaseSocialProcessor.class.getSimpleName();
	}
	
	@Override
	public void process(ProcessorContext processorContext) throws Exception {
		List<DataRecord> dataRecords = processorContext.getDataRecords(); 
		ArrayList<DataRecord> newDataRecords = new ArrayList<>();
		// Keyed by post id, so a later post with a duplicate id replaces the earlier entry.
		HashMap<Long, BusinessPost> map = new HashMap<>();
		
		for (DataRecord dataRecord : dataRecords) {
			Post post = (Post) dataRecord.getV();
			BusinessPost businessPost = convert(post);
			// Null conversions are skipped, so the output list can be shorter than the input.
			if(null != businessPost) {
				newDataRecords.add(new DataRecord(businessPost));
				map.put(businessPost.getId(), businessPost);
			}			
		}

		// The next processor reads these BusinessPost records in place of the original Post ones.
		processorContext.setDataRecords(newDataRecords);
	}

}
