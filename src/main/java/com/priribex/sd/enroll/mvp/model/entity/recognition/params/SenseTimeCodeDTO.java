/*
 * Fixes the page request in the constructor: ints for page number and page size, text for the id
 * number. Nothing here reads them back.
 */
package com.priribex.sd.enroll.mvp.model.entity.recognition.params;

/**
 * Request body of the face service's person page: page number, page size and id number.
 */
public class SenseTimeCodeDTO {
    private int pageNum;
    private int pageSize;
    private String idNumber;

    public SenseTimeCodeDTO(int pageNum, int pageSize, String idNumber) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.idNumber = idNumber;
    }
}
