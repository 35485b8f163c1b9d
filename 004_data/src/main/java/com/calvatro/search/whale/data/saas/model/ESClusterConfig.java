/*
 * An empty serializable type that declares no fields or methods.
 */
package com.calvatro.search.whale.data.saas.model;

import java.io.Serializable;

public class ESClusterConfig implements Serializable {
}
