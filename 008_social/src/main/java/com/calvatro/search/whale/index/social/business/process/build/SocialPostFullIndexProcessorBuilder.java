/*
 * Assembles the ordered processor chain used by the full social post index build. Order matters
 * because each stage casts the previous stage's output: Post becomes BusinessPost, then
 * PostSearch, and IncIndexProcessor receives the search documents last.
 */
package com.calvatro.search.whale.index.social.business.process.build;

import com.calvatro.search.whale.index.social.business.process.IncIndexProcessor;
import com.calvatro.search.whale.index.social.business.process.SocialPostSearchProcessor;
import com.calvatro.search.whale.index.social.business.process.SocialProcessor;
import com.calvatro.search.whale.processor.Processor;
import com.calvatro.search.whale.processor.ProcessorsBuilder;

import java.util.ArrayList;
import java.util.List;

public class SocialPostFullIndexProcessorBuilder implements ProcessorsBuilder {

	@Override
	public List<Processor> build() throws Exception{
		List<Processor> processors = new ArrayList<>();

		processors.add(new SocialProcessor());
		processors.add(new SocialPostSearchProcessor());
		processors.add(new IncIndexProcessor());
		return processors;
	}
	
}
