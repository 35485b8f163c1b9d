/*
 * Dictionary subtype that holds a term and two attribute strings, set and read through plain
 * accessors.
 */
package com.calvatro.search.backend.model;

public class MainDict extends Dictionary {

    private String term;
    private String wordAttribute;
    private String eWordAttribute;

    public String getTerm() { return term; }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getWordAttribute() {
        return wordAttribute;
    }

    public void setWordAttribute(String wordAttribute) {
        this.wordAttribute = wordAttribute;
    }

    public String geteWordAttribute() {
        return eWordAttribute;
    }

    public void seteWordAttribute(String eWordAttribute) {
        this.eWordAttribute = eWordAttribute;
    }

    /**
     * Quotes only the term; the two attributes are printed bare, so a null attribute and the text
     * "null" print the same.
     */
    @Override
    public String toString() {
        return "MainDict{" +
                "term='" + term + '\'' +
                ", wordAttribute=" + wordAttribute +
                ", eWordAttribute=" + eWordAttribute +
                '}';
    }
}
