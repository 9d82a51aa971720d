package com.priribex.sd.enroll.mvp.model.entity.news;

/**
 * A banner of the old banner call (the Home tab's issue completes it).
 */
public class BannerResult {
}
