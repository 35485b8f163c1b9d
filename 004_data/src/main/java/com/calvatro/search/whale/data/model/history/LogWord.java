/*
 * Serializable type with no fields; every instance holds no state at all.
 */
package com.calvatro.search.whale.data.model.history;

import java.io.Serializable;

public class LogWord implements Serializable {
}
