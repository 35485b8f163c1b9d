/*
 * Builds a category's full path by querying one category at a time and following parent ids up to
 * the root.
 */
package com.calvatro.search.whale.data.service.impl;

import com.calvatro.search.whale.data.dao.product.MerchantProductMapper;
import com.calvatro.search.whale.data.model.Category;
import com.calvatro.search.whale.data.service.CategoryService;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("categoryService")
public class CategoryServiceImpl implements CategoryService {

    @Autowired
    MerchantProductMapper merchantProductMapper;

    /**
     * Walks up the parents; a category seen twice ends the walk.
     */
    @Override
    public List<Category> getFullPathCategory(Long categoryId, Long companyId) throws Exception {
        List<Category> path = new ArrayList<>();
        Set<Long> seen = new HashSet<>();
        Long id = categoryId;
        // Stops on a null or 0 id, or on an id already seen; for example, 12 whose parent is 5,
        // whose parent is 0, queries 12 and then 5.
        while (id != null && id != 0 && seen.add(id)) {
            List<Category> categories = merchantProductMapper.getCategorys(Collections.singletonList(id), companyId);
            // An id with no row ends the walk and returns the part of the path found so far.
            if (categories.isEmpty()) {
                break;
            }
            // Inserting at the front puts the root first, so the example above gives [5, 12].
            path.add(0, categories.get(0));
            id = categories.get(0).getParentId();
        }
        return path;
    }
}
