/*
 * Wraps one list row for a multi-type adapter, which picks the row's layout from getItemType.
 * spanSize is kept beside it for a caller that lays rows out in a grid. The object shown is held
 * as Object, so the code that binds it must cast it.
 */
package com.priribex.sd.enroll.mvp.model.entity.news;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a news list: its item type (the layout), its span and the article it shows. position
 * marks the first two rows (0 and 1); the others keep -1.
 */
public class NewsEntity implements MultiItemEntity {
    private final int itemType;
    private final int spanSize;
    private final Object mObject;
    /**
     * The only field that can change after construction; it starts at -1 until setPosition changes
     * it.
     */
    private int position = -1;

    public NewsEntity(int itemType, int spanSize, Object mObject) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.mObject = mObject;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public Object getMObject() {
        return mObject;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
