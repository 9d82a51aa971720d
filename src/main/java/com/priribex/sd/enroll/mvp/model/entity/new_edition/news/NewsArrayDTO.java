/*
 * Holds one page as a list that comes back as the same object, so changes a caller makes show up
 * here; it is null if absent.
 */
package com.priribex.sd.enroll.mvp.model.entity.new_edition.news;

import java.util.List;

/**
 * One page of articles from the news API.
 */
public class NewsArrayDTO {
    private List<NewsDTO> list;

    public List<NewsDTO> getList() {
        return list;
    }
}
