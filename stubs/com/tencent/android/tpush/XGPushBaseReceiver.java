/*
 * Plain stand-in for Tencent XG push (com.tencent.android.tpush), which cannot be had: the receiver the push service broadcasts to. A broadcast with ACTION_PUSH_MESSAGE carries a\n * text message, one with ACTION_FEEDBACK a notification result (EXTRA_TYPE: click or show), both with\n * EXTRA_CONTENT and EXTRA_CUSTOM_CONTENT; the receiver hands them to its callbacks.
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_ACTION_TYPE = "action_type";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_CUSTOM_CONTENT = "custom_content";
    public static final String TYPE_CLICK = "click";
    public static final String TYPE_SHOW = "show";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String content = intent.getStringExtra(EXTRA_CONTENT);
        String customContent = intent.getStringExtra(EXTRA_CUSTOM_CONTENT);
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(content, customContent));
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            if (TYPE_SHOW.equals(intent.getStringExtra(EXTRA_TYPE))) {
                onNotifactionShowedResult(context, new XGPushShowedResult());
            } else {
                long actionType = intent.getLongExtra(EXTRA_ACTION_TYPE, XGPushClickedResult.NOTIFACTION_CLICKED_TYPE);
                onNotifactionClickedResult(context, new XGPushClickedResult(actionType, customContent));
            }
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt);
}
