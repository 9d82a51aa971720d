/*
 * Holds a type's id and display name as read-only text; the id, not the name, is what identifies
 * the type.
 */
package com.priribex.sd.enroll.mvp.model.entity.new_edition.news;

/**
 * A news type (class) of the news API: its id, which the article calls filter by, and its name.
 */
public class NewsTypeDTO {
    private String id;
    private String className;

    public String getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }
}
