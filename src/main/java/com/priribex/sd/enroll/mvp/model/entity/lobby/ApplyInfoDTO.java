/*
 * Holds one campus app as six text values that the constructor sets together. The id, name, code
 * and app URL cannot change afterwards. Only the description and logo have setters, so a screen
 * can swap in other text or another image for the same app.
 */
package com.priribex.sd.enroll.mvp.model.entity.lobby;

import java.io.Serializable;

/**
 * A campus app: its id, name, code, description, the URL it opens and its logo.
 */
public class ApplyInfoDTO implements Serializable {
    private String id;
    private String appName;
    private String appCode;
    private String description;
    private String appUrl;
    private String logoUrl;

    public ApplyInfoDTO(String id, String appName, String appCode, String description, String appUrl, String logoUrl) {
        this.id = id;
        this.appName = appName;
        this.appCode = appCode;
        this.description = description;
        this.appUrl = appUrl;
        this.logoUrl = logoUrl;
    }

    public String getId() {
        return id;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getDescription() {
        return description;
    }

    /**
     * One of the two fields that can change after construction; the logo is the other.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
