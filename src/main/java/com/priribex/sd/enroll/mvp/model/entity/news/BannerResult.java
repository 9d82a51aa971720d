package com.priribex.sd.enroll.mvp.model.entity.news;

/**
 * A banner of a banner group (the older banner call).
 */
public class BannerResult {
    private String id;
    private String title;
    private String imageUrl;
    private String linkUrl;
}
