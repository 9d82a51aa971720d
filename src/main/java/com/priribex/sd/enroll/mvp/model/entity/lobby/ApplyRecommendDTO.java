/*
 * Wraps an app with a logo and a description of its own, kept apart from the wrapped app's fields.
 * The two may differ, and the reader chooses which one to show.
 */
package com.priribex.sd.enroll.mvp.model.entity.lobby;

/**
 * A recommended or new app of a module: the app itself, with the logo and description the module
 * shows for it.
 */
public class ApplyRecommendDTO {
    private ApplyInfoDTO applicationTb;
    private String logoUrl;
    private String description;

    public ApplyInfoDTO getApplicationTb() {
        return applicationTb;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getDescription() {
        return description;
    }
}
