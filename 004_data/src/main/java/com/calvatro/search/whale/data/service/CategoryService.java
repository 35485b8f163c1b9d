package com.calvatro.search.whale.data.service;

import com.calvatro.search.whale.data.model.Category;

import java.util.List;

public interface CategoryService {

    /**
     * The category and its ancestors, from the root down.
     */
    List<Category> getFullPathCategory(Long categoryId, Long companyId) throws Exception;
}
