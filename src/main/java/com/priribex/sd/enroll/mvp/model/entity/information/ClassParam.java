/*
 * A request body whose single field is set once by the constructor. It has no getter, so it is
 * only ever written out.
 */
package com.priribex.sd.enroll.mvp.model.entity.information;

/**
 * Request body of the class member list: a search keyword, or null for the whole class.
 */
public class ClassParam {
    private String keyword;

    public ClassParam(String keyword) {
        this.keyword = keyword;
    }
}
