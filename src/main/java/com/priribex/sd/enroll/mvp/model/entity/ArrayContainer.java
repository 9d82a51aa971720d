package com.priribex.sd.enroll.mvp.model.entity;

/**
 * The list part of a reply whose data wraps its list.
 */
public class ArrayContainer<T> {
    private T list;

    public T getList() {
        return list;
    }
}
