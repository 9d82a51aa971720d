/*
 * Plain stand-in for Tencent XG push (com.tencent.android.tpush), which cannot be had: the result of registering the device with the push service.
 */
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
