/*
 * Set once in the constructor; nothing here encodes the photo, so the caller must pass Base64
 * text.
 */
package com.priribex.sd.enroll.mvp.model.entity.recognition.params;

/**
 * Request body of a face check: the photo in Base64 and, where the user is signed in, the session.
 */
public class SenseTimeCompareDTO {
    private String photoBase64Str;
    /**
     * May be null; the constructor stores whatever it is given.
     */
    private String sessionId;

    public SenseTimeCompareDTO(String photoBase64Str, String sessionId) {
        this.photoBase64Str = photoBase64Str;
        this.sessionId = sessionId;
    }
}
