/*
 * Declares an empty serializable type with no fields and no behavior of its own.
 */
package com.calvatro.search.whale.data.model;

import java.io.Serializable;

public class MerchantProductSale implements Serializable {
}
