/*
 * Holds only the matched person's id, as text with a getter; it stays as received.
 */
package com.priribex.sd.enroll.mvp.model.entity.recognition.result;

/**
 * A face comparison's answer: the person the face was matched to.
 */
public class SenseTimeCompareResult {
    private String personID;

    public String getPersonID() {
        return personID;
    }
}
