package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class ProductBarcodeBind implements Serializable {

    private String srcBarcode;
    private String destBarcode;

    public String getSrcBarcode() {
        return srcBarcode;
    }

    public void setSrcBarcode(String srcBarcode) {
        this.srcBarcode = srcBarcode;
    }

    public String getDestBarcode() {
        return destBarcode;
    }

    public void setDestBarcode(String destBarcode) {
        this.destBarcode = destBarcode;
    }
}
