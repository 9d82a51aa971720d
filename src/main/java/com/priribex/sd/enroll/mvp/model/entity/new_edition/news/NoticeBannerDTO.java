/*
 * Pairs two notices into one slide that cannot change: all four fields are final and set once in
 * the constructor.
 */
package com.priribex.sd.enroll.mvp.model.entity.new_edition.news;

/**
 * One slide of the Home tab's notice banner: two notices, one above the other.
 */
public class NoticeBannerDTO {
    private final String id1;
    private final String title1;
    private final String id2;
    private final String title2;

    /**
     * Arguments come in pairs, id then title; nothing here checks that the second pair is present.
     */
    public NoticeBannerDTO(String id1, String title1, String id2, String title2) {
        this.id1 = id1;
        this.title1 = title1;
        this.id2 = id2;
        this.title2 = title2;
    }

    public String getId1() {
        return id1;
    }

    public String getTitle1() {
        return title1;
    }

    public String getId2() {
        return id2;
    }

    public String getTitle2() {
        return title2;
    }

    /** The slide's title, as a page opened from it is titled. */
    @Override
    public String toString() {
        // Returns only the first notice's title, so the second notice never appears through this
        // method.
        return title1;
    }
}
