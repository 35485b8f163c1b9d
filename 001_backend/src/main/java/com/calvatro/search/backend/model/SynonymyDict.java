/*
 * Adds the terms string to the id and company it inherits from Dictionary.
 */
package com.calvatro.search.backend.model;

/**
 * Synonym dictionary entry: comma-separated terms that mean the same.
 */
public class SynonymyDict extends Dictionary {

    private String terms;

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    @Override
    public String toString() {
        // Prints id and terms only; companyId stays out.
        return "SynonymyDict{" +
                "id=" + getId() +
                ", terms='" + terms + '\'' +
                '}';
    }
}
