/*
 * Gson fills the list field by name, and getList returns null when the reply has no list key.
 */
package com.priribex.sd.enroll.mvp.model.entity;

import java.util.List;

/**
 * A reply's list wrapped in an object: {"list": [...]}.
 */
public class ArrayContainer<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
