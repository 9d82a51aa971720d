/*
 * Plain stand-in for Tencent XG push (com.tencent.android.tpush), which cannot be had: the result of showing a notification.
 */
package com.tencent.android.tpush;

public class XGPushShowedResult {
}
