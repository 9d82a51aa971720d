package com.priribex.sd.enroll.mvp.model.entity.new_edition.news;

/**
 * A picture of the Home tab's banner and the page it links to.
 */
public class BannerDTO {
    private String id;
    private String title;
    private String imageUrl;
    private String linkUrl;
}
