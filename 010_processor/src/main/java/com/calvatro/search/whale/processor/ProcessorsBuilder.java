/*
 * Contract that builds a list of Processor instances and may throw.
 */
package com.calvatro.search.whale.processor;

import java.util.List;

public interface ProcessorsBuilder {
    List<Processor> build() throws Exception;
}
