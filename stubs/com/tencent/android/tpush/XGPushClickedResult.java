/*
 * Plain stand-in for Tencent XG push (com.tencent.android.tpush), which cannot be had: the push service's result of a clicked or cleared notification, with its custom content.
 */
package com.tencent.android.tpush;

public class XGPushClickedResult {
    public static final long NOTIFACTION_CLICKED_TYPE = 0L;
    public static final long NOTIFACTION_DELETED_TYPE = 2L;
    private final long actionType;
    private final String customContent;

    public XGPushClickedResult(long actionType, String customContent) {
        this.actionType = actionType;
        this.customContent = customContent;
    }

    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }
}
