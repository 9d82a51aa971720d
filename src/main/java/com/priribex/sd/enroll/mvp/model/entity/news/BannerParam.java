/*
 * Holds a banner type id as an int; if never set, it is 0.
 */
package com.priribex.sd.enroll.mvp.model.entity.news;

/**
 * The old banner request: the banners of one type.
 */
public class BannerParam {
    private int bannerTypeId;

    public void setBannerTypeId(int bannerTypeId) {
        this.bannerTypeId = bannerTypeId;
    }
}
