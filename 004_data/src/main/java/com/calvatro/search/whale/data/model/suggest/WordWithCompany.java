/*
 * Serializable class with no fields or methods, so instances hold no state.
 */
package com.calvatro.search.whale.data.model.suggest;

import java.io.Serializable;

public class WordWithCompany implements Serializable {
}
