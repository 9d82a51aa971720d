package com.priribex.sd.enroll.mvp.model.entity.news;

/**
 * Request body of a page of a news category.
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
