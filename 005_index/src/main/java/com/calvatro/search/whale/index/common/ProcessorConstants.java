/*
 * Holds a shared constant: a single space used to join words.
 */
package com.calvatro.search.whale.index.common;

public class ProcessorConstants {

	public static final String WORDCONNECT = " ";
    
}
