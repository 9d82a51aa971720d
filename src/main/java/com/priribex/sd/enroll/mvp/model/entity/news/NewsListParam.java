/*
 * Filled through setters only, with no getters. The page index and page size are ints that stay 0
 * unless set, and the category is given as text.
 */
package com.priribex.sd.enroll.mvp.model.entity.news;

/**
 * The old news list request: one page of one category, by the category's name.
 */
public class NewsListParam {
    private int pageIndex;
    private int pageSize;
    private String categoryId;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
