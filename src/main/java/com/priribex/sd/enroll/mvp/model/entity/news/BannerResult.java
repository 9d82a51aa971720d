package com.priribex.sd.enroll.mvp.model.entity.news;

/**
 * A banner of the old banner call; the app reads none of its fields.
 */
public class BannerResult {
}
