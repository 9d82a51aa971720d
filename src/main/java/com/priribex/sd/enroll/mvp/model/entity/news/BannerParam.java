package com.priribex.sd.enroll.mvp.model.entity.news;

/**
 * Request body of the older banner call: the banner group.
 */
public class BannerParam {
    private int bannerTypeId;

    public void setBannerTypeId(int bannerTypeId) {
        this.bannerTypeId = bannerTypeId;
    }
}
