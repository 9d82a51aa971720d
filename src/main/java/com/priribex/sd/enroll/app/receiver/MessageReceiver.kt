/*
 * Handles callbacks from the push service, but only text messages and notification clicks do any
 * work. A text message's custom content is parsed as JSON, and its "key" value is logged. A
 * clicked notification's custom content is read for "linkurl". When that value contains "http", it
 * is passed to WapHomeActivity in the "web_url" extra. The registration, unregistration, tag and
 * notification-shown callbacks are left empty.
 */
package com.priribex.sd.enroll.app.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import com.priribex.sd.enroll.mvp.ui.activity.backup.WapHomeActivity
import com.jess.arms.utils.ArmsUtils
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import org.json.JSONException
import org.json.JSONObject

class MessageReceiver : XGPushBaseReceiver() {
    companion object {
        /**
         * Log tag used when the custom value from a text message is logged.
         */
        private var tag: String = "TPushReceiver"
    }

    /**
     * 反注册的回调
     *
     * context  上下文
     */
    override fun onUnregisterResult(context: Context, errorCode: Int) {

    }

    override fun onDeleteTagResult(context: Context, errorCode: Int, tagName: String) {
    }


    /**
     * 设置标签的回调
     *
     * context 上下文
     */
    override fun onSetTagResult(context: Context, errorCode: Int, tagName: String) {
    }

    /**
     * 注册的回调
     *
     * context 上下文
     */
    override fun onRegisterResult(context: Context, errorCode: Int, message: XGPushRegisterResult) {
    }


    /**
     * 收到消息的回调
     * context 上下文
     */
    override fun onTextMessage(context: Context, message: XGPushTextMessage) {
        val msg = "收到消息:" + message.toString()

        val customContent = message.customContent
        // A null or empty payload skips parsing. Malformed JSON is caught and printed, so a bad
        // payload never throws out of the callback.
        if (!customContent.isNullOrEmpty()) {
            //获取自定义key-value
            try {
                val `object` = JSONObject(customContent)
                // isNull is true both for a missing key and for a JSON null. getString therefore
                // runs only when a real value is present.
                if (!`object`.isNull("key")) {
                    val value = `object`.getString("key")
                    Log.d(tag, "get custom value:$value")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }


    /**
     * 通知展示的回调
     *
     * context  上下文
     */
    override fun onNotifactionShowedResult(context: Context, notifiShowedRlt: XGPushShowedResult) {

    }

    /**
     * context  上下文
     *
     * message  点击的消息的内容
     */
    override fun onNotifactionClickedResult(context: Context?, message: XGPushClickedResult?) {
        // Both parameters are nullable here, and if either is missing the click is ignored.
        if (context == null || message == null) {
            return
        }
        // Only the clicked type acts. The deleted type reaches an empty branch, and any other type
        // does nothing.
        if (message.actionType == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            // 通知在通知栏被点击啦。。。。。
            // APP自己处理点击的相关动作
            val customContent = message.customContent
            if (!customContent.isNullOrEmpty()) {
                //获取自定义key-value
                val json = try { JSONObject(customContent) } catch (e: JSONException) { e.printStackTrace(); return }
                if (!json.isNull("linkurl")) {
                    val linkUrl = json.getString("linkurl")
                    if (!linkUrl.isNullOrEmpty() && linkUrl.contains("http")) {
                        val intent = Intent(context, WapHomeActivity::class.java)
                        intent.putExtra("web_url", linkUrl)
                        ArmsUtils.startActivity(intent)
                    }
                }
            }
        } else if (message.actionType == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            // 通知被清除啦。。。。
        }
    }
}
