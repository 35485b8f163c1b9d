/*
 * Dictionary subtype that adds a key term and a values term.
 */
package com.calvatro.search.backend.model;

public class ExtendDict extends Dictionary{

    private String keyTerm;
    private String valuesTerm;

    public String getKeyTerm() {
        return keyTerm;
    }

    public void setKeyTerm(String keyTerm) {
        this.keyTerm = keyTerm;
    }

    public String getValuesTerm() {
        return valuesTerm;
    }

    public void setValuesTerm(String valuesTerm) {
        this.valuesTerm = valuesTerm;
    }

    /**
     * Prints only the two fields declared here; nothing inherited from Dictionary appears in the
     * text.
     */
    @Override
    public String toString() {
        return "ExtendDict{" +
                "keyTerm='" + keyTerm + '\'' +
                ", valuesTerm='" + valuesTerm + '\'' +
                '}';
    }
}
