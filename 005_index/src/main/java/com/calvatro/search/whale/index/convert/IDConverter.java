/*
 * Contract for mapping a list of source ids to other ids within one company.
 */
package com.calvatro.search.whale.index.convert;

import java.util.List;

public interface IDConverter {
	
	public List<Long> convert(List<Long> ids,Long companyId) throws Exception;

}
