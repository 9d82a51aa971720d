/*
 * Exposes only the base photo's address, as text; loading the image is left to the reader.
 */
package com.priribex.sd.enroll.mvp.model.entity.recognition.result;

/**
 * A person known to the face service, with the address of their base photo.
 */
public class SenseTimeUserInfoResult {
    private String imageURI;

    public String getImageURI() {
        return imageURI;
    }
}
