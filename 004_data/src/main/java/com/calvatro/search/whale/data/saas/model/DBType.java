/*
 * Names six database kinds as lowercase constants, so a constant's name() returns the lowercase
 * word.
 */
package com.calvatro.search.whale.data.saas.model;

public enum DBType {

    merchant,

    osc,

    price,

    product,

    stock,

    front
}
