/*
 * Sends the push library's feedback broadcast with a click type and a custom-content string, then
 * uses Robolectric to see which activity, if any, the app's receiver started. A click opens the
 * web page screen only when the content is JSON carrying a linkurl field.
 */
package com.priribex.sd.enroll.app.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.priribex.sd.enroll.mvp.ui.activity.backup.WapHomeActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Sends the broadcast to this package only and then idles the main looper, so the receiver has
     * already run when the caller checks the started activities.
     */
    private void click(String customContent) {
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TYPE, XGPushBaseReceiver.TYPE_CLICK)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aClickedNotificationOpensItsLinkAndOneWithoutALinkOpensNothing() {
        // Neither JSON without linkurl nor plain non-JSON text may start anything. Each
        // getNextStartedActivity call takes the intent it returns, so a stray start fails at this
        // check rather than a later one.
        click("{\"key\":\"notice\"}");
        assertNull(shadowOf(app).getNextStartedActivity());
        click("新通知");
        assertNull(shadowOf(app).getNextStartedActivity());

        // With a linkurl present, the test expects the web page screen to open, with the link
        // passed unchanged as the web_url extra.
        click("{\"linkurl\":\"http://app.campus.example/h5/article/12\"}");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WapHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://app.campus.example/h5/article/12", opened.getStringExtra("web_url"));
    }
}
