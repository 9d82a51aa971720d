package com.priribex.sd.enroll.mvp.model.entity.new_edition.news;

import java.util.List;

/**
 * One page of articles.
 */
public class NewsArrayDTO {
    private List<NewsDTO> list;

    public List<NewsDTO> getList() {
        return list;
    }
}
