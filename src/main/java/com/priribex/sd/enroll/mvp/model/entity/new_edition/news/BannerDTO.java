package com.priribex.sd.enroll.mvp.model.entity.new_edition.news;

/**
 * A banner of the Home tab (the Home tab's issue completes it).
 */
public class BannerDTO {
}
