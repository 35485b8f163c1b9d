/*
 * Serializable type with no fields; its instances hold no state at all.
 */
package com.calvatro.search.whale.data.model.geo;

import java.io.Serializable;

public class MerchantStoreCalendarItem implements Serializable {
}
