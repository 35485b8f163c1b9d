/*
 * Carries one input string for spell checking, along with the company id passed to
 * AbstractSearchRequest.
 */
package com.calvatro.search.whale.api.model.req;

import java.io.Serializable;

public class SpellCheckerRequest extends AbstractSearchRequest implements Serializable{
    private static final long serialVersionUID = 1L;

    private String input;

    /**
     * The only constructor, so every instance must be given a companyId, which goes straight to
     * the superclass.
     */
    public SpellCheckerRequest(Long companyId) {
        super(companyId);
    }


    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }
}
