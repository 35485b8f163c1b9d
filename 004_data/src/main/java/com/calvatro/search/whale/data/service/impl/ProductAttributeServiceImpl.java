/*
 * Registers an empty ProductAttributeService bean named productAttributeService; the class
 * declares no members of its own.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.service.ProductAttributeService;
import org.springframework.stereotype.Service;

@Service("productAttributeService")
public class ProductAttributeServiceImpl implements ProductAttributeService {
}
