/*
 * Spring component that reads relevance records and categories through RelevanceMapper. Categories
 * are reordered in place so that entries sharing a trimmed name sit together at the front. Each
 * entry then gets a view label: parent name plus name for shared names, the bare name otherwise.
 */
package com.calvatro.search.backend.business.read.manage.impl;

import com.calvatro.search.backend.business.mapper.search.RelevanceMapper;
import com.calvatro.search.backend.business.read.manage.RelevanceReadManage;
import com.calvatro.search.backend.model.Category;
import com.calvatro.search.backend.model.Relevance;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RelevanceReadManageImpl implements RelevanceReadManage {

    @Autowired
    private RelevanceMapper relevanceMapper;

    @Override
    public List<Relevance> getRelevances(Relevance relevance) throws Exception {
        return relevanceMapper.selectRelevance(relevance);
    }

    @Override
    public List<Category> getCategories(Map<String, Object> categoryMap)throws Exception {
        List<Category> categories = relevanceMapper.queryCategories(categoryMap);
        return categoryInit(categories);
    }

    /**
     * p marks the end of the grouped front region, and index is the next entry to examine; max
     * shrinks as unique names are swapped to the tail. Example: [Shoes(parent A), Bags,
     * Shoes(parent B)] becomes [Shoes, Shoes, Bags] with p = 2, giving views "A-->Shoes",
     * "B-->Shoes" and "Bags".
     */
    private List<Category> categoryInit(List<Category> categories) {

        int p = 0;
        int index = 0;
        int max = categories.size();
        while(index<max){
            Category categoryCompare = categories.get(index);
            int flag = p;
            for (int i = p + 1; i < categories.size(); i++) {
                if (categoryCompare.getName().trim().equals(categories.get(i).getName().trim())) {
                    if (i > p + 1) {
                        p++;
                        swap(categories, p, i);
                    } else {
                        p++;
                    }
                }
            }
            // p did not move, so the name is unique: it goes to the end of the unchecked range,
            // and the entry swapped into index is examined next.
            if (flag == p) {
                swap(categories, index, max - 1);
                max--;
            } else {
                index = ++p;
            }
        }
        linkCategories(categories, p);
        return categories;
    }

    private void swap(List<Category> categories, int prevIndex, int nextIndex) {
        // Swaps only when the first index is strictly smaller and the second is in range, so
        // swapping a position with itself does nothing.
        if (prevIndex < nextIndex && nextIndex < categories.size()) {
            Category temp = categories.get(prevIndex);
            categories.set(prevIndex, categories.get(nextIndex));
            categories.set(nextIndex, temp);
        }
    }

    private void linkCategories(List<Category> categories, int index) {

        for (int i = 0; i < index; i++) {
            Category cate = categories.get(i);
            cate.setView(cate.getParentName() + "-->" + cate.getName());
        }

        for (int i = index; i < categories.size(); i++) {
            Category cate = categories.get(i);
            cate.setView(cate.getName());
        }
    }
}
