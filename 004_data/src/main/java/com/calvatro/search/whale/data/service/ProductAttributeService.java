/*
 * An empty interface that declares no methods for implementers to provide.
 */
package com.calvatro.search.whale.data.service;

public interface ProductAttributeService {
}
