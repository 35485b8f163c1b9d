package com.calvatro.search.whale.index.social.business.process.build;

import com.calvatro.search.whale.index.social.business.process.IncIndexProcessor;
import com.calvatro.search.whale.index.social.business.process.SocialPostSearchProcessor;
import com.calvatro.search.whale.index.social.business.process.SocialProcessor;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorsBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * The chain of incremental runs. Its last stage is one shared IncIndexProcessor, on which a full
 * build registers the index it is creating (registe in init, remove in afterDone).
 */
public class SocialPostIncIndexProcessorBuilder implements ProcessorsBuilder {

	private static final IncIndexProcessor incIndexProcessor = new IncIndexProcessor();

	@Override
	public List<Processor> build() throws Exception {
		List<Processor> processors = new ArrayList<>();

		processors.add(new SocialProcessor());
		processors.add(new SocialPostSearchProcessor());
		processors.add(incIndexProcessor);
		return processors;
	}

	public static void registe(String indexName, String indexType) {
		incIndexProcessor.register(new IncIndexProcessor.IndexInfo(indexName, indexType));
	}

	public static void remove(String indexName, String indexType) {
		incIndexProcessor.remove(new IncIndexProcessor.IndexInfo(indexName, indexType));
	}

	public static List<IncIndexProcessor.IndexInfo> getIndexInfoList() {
		return incIndexProcessor.getIndexInfoList();
	}
}
