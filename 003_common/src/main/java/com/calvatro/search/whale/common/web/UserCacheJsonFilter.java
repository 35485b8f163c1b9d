/*
 * Fastjson filter that leaves out the properties functionCodes and functionPahts, matched ignoring
 * case, when a user is logged.
 */
package com.calvatro.search.whale.common.web;

import com.alibaba.fastjson.serializer.PropertyFilter;

class UserCacheJsonFilter implements PropertyFilter {
    @Override
    public boolean apply(Object object, String name, Object value) {
        return !(name.equalsIgnoreCase("functionCodes")
                || name.equalsIgnoreCase("functionPahts"));
    }
}
