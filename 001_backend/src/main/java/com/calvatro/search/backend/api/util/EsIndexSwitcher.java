package com.calvatro.search.backend.api.util;

/**
 * Holder of the index mapping files: they are read through this class from /es/ on the classpath.
 */
public class EsIndexSwitcher {
}
