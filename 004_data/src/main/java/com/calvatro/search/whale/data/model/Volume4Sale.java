/*
 * Holds two sales counts, sale and realSale, each starting at 0L so the getters return 0 until
 * set; calling a setter with null replaces that default with null.
 */
package com.calvatro.search.whale.data.model;

public class Volume4Sale {
    public Long getSale() {
        return sale;
    }

    public void setSale(Long sale) {
        this.sale = sale;
    }

    public Long getRealSale() {
        return realSale;
    }

    public void setRealSale(Long realSale) {
        this.realSale = realSale;
    }

    private Long sale = 0L;
    private Long realSale = 0L;
}
