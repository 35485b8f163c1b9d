/*
 * Holds a list of mpCodes and a companyId for a code-based lookup. The only constructor takes
 * both, so there is no no-argument form.
 */
package com.calvatro.search.whale.api.model.req;

import java.util.List;

public class SearchByCodeRequest
{
  private List<String> mpCodes;
  private Long companyId;
  
  public SearchByCodeRequest(List<String> mpCodes, Long companyId) {
    this.mpCodes = mpCodes;
    this.companyId = companyId;
  }
  
  public List<String> getMpCodes() {
    return this.mpCodes;
  }
  
  public void setMpCodes(List<String> mpCodes) {
    this.mpCodes = mpCodes;
  }
  
  public Long getCompanyId() {
    return this.companyId;
  }
  
  public void setCompanyId(Long companyId) {
    this.companyId = companyId;
  }
}
