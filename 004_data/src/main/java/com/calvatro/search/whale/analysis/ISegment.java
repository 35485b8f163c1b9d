package com.calvatro.search.whale.analysis;

import java.util.List;

/**
 * Word segmentation of one text into its words, in text order.
 */
public interface ISegment {

    List<String> segment(String text) throws Exception;
}
