/*
 * Second conversion stage template: process replaces each business post record in the context with
 * the search document a subclass builds, passing along an update time derived from the index name.
 */
package com.calvatro.search.whale.index.social.business.process.base;

import com.calvatro.search.whale.data.model.social.BusinessPost;
import com.calvatro.search.whale.data.model.social.PostSearch;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class BaseSocialPostSearchProcessor implements Processor {
	/**
	 * Static and shared by every instance; SimpleDateFormat keeps mutable state, so formatting is
	 * synchronized on it.
	 */
	private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

	public abstract PostSearch convert(BusinessPost businessPost, String updateTime) throws Exception;
	
	public String getName() {
		return BaseSocialPostSearchProcessor.class.getSimpleName();
	}
	
	@Override
	public void process(ProcessorContext processorContext) throws Exception {
		List<DataRecord> dataRecords = processorContext.getDataRecords(); 
		List<DataRecord> newDataRecords = new ArrayList<>();
		String indexName = processorContext.getIndexName();
		String updateTime = null;
		// The pattern yields a 19-character stamp, and the full flow names indexes prefix + "_" +
		// stamp, so the last 19 characters are the build time; names shorter than 19 characters
		// fall back to the current time.
		if(indexName.length()<19){
			synchronized (simpleDateFormat) {
				updateTime = simpleDateFormat.format(new Date());
			}
		}else{
			updateTime = indexName.substring(indexName.length()-19);
		}
		for (DataRecord dataRecord : dataRecords) {
			BusinessPost socialPost = (BusinessPost) dataRecord.getV();
			PostSearch postSearch = convert(socialPost, updateTime);
			// The null check is on the source post, and convert has already been called with it,
			// so a null source is dropped only if convert tolerated it.
			if(socialPost != null){
				newDataRecords.add(new DataRecord(postSearch));
			}

		}
		// Replacing the records lets the next stage see PostSearch values instead of BusinessPost
		// ones.
		processorContext.setDataRecords(newDataRecords);		
	}

}
