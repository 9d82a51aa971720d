package com.priribex.sd.enroll.mvp.model.entity.new_edition.news;

/**
 * A banner of the Home tab; the tab reads none of its fields.
 */
public class BannerDTO {
}
