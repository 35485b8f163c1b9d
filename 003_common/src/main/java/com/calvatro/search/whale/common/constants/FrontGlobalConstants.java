/*
 * Holds shared string names for request values, such as "ut" for the user token and the keys for
 * product type, warehouse ids, merchant id and user ticket.
 */
package com.calvatro.search.whale.common.constants;

public class FrontGlobalConstants {
    public static final String USERTOKEN = "ut";

    public static final String PRODUCT_TYPE = "productType";

    public static final String WAREHOUSEIDS = "warehouseIds";
    
    public static final String MERCHANT_ID = "merchantId";

    public static final String USER_TICKET = "UserTicket";

}
