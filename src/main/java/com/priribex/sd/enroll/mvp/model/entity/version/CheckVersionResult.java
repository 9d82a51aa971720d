/*
 * The flag is a primitive boolean, so a reply without it reads false. Its getter is
 * getHasNewVersion, not isHasNewVersion.
 */
package com.priribex.sd.enroll.mvp.model.entity.version;

/**
 * The version check's answer: whether a newer version exists and where its APK is.
 */
public class CheckVersionResult {
    private boolean hasNewVersion;
    private String downloadUrl;

    public boolean getHasNewVersion() {
        return hasNewVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
