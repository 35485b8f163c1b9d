/*
 * Holds two boxed Double weights named man and women; both start null until set, so a reader must
 * check for null before unboxing.
 */
package com.calvatro.search.whale.api.model.userProfile;

import java.io.Serializable;

public class GenderWeight implements Serializable {
    private static final long serialVersionUID = 1L;
    private Double man;
    private Double women;

    public Double getMan() {
        return man;
    }

    public void setMan(Double man) {
        this.man = man;
    }

    public Double getWomen() {
        return women;
    }

    public void setWomen(Double women) {
        this.women = women;
    }
}
