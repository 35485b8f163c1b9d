/*
 * Serializable base for search responses that holds the total hit count. The field is public, so
 * it can be read or written without the accessors.
 */
package com.calvatro.search.whale.api.model.resp;

import java.io.Serializable;

public class BaseResponse implements Serializable{

	private static final long serialVersionUID = -4399350255426322800L;

	public long totalHit;
    
    public long getTotalHit() {
        return totalHit;
    }
    public void setTotalHit(long totalHit) {
        this.totalHit = totalHit;
    }

}
