/*
 * Final indexing stage template: process gathers every record value of the context into one list
 * of search documents, and subclasses write that batch to the index named by the context.
 */
package com.calvatro.search.whale.index.social.business.process.base;

import com.calvatro.search.whale.data.model.social.PostSearch;
import com.calvatro.search.whale.processor.DataRecord;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorContext;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseIncIndexProcessor implements Processor {
	public abstract void index(List<PostSearch> newDataRecords, String indexName, String type, Long companyId) throws Exception;

	public String getName() {
		return BaseIncIndexProcessor.class.getSimpleName();
	}

	@Override
	public void process(ProcessorContext processorContext) throws Exception {
		List<DataRecord> dataRecords = processorContext.getDataRecords();
		List<PostSearch> postSearches = new ArrayList<>();

		for (DataRecord dataRecord : dataRecords) {
			// Assumes the previous stage left PostSearch values in every record; any other type
			// throws ClassCastException here.
			PostSearch postSearch = (PostSearch) dataRecord.getV();
			postSearches.add(postSearch);
		}
		// The whole batch goes to index in a single call, together with the context's index name,
		// index type and company id.
		index(postSearches, processorContext.getIndexName(), processorContext.getIndexType(), processorContext.getCompanyId());
	}
}
