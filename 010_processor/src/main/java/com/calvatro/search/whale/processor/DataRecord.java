/*
 * Holds one value of any type for the processors to read.
 */
package com.calvatro.search.whale.processor;

/**
 * 一条待处理的数据
 */
public class DataRecord<V> {

    private V v;

    public DataRecord(V v) {
        this.v = v;
    }

    public V getV() {
        return v;
    }
}
