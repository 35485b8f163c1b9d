/*
 * Lists four product kinds as enum constants: NORMAL, VIRTUAL, COMBINE and SUBPRODUCT.
 */
package com.calvatro.search.whale.api.model.selectionproduct;

public enum TypeOfProduct {
    NORMAL, VIRTUAL, COMBINE, SUBPRODUCT
}
