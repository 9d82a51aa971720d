/*
 * Checks that the intent WebLauncher.openUrl starts makes WapHomeActivity load the given address
 * in its web view and show the given title.
 */
package com.priribex.sd.enroll.mvp.ui.activity.backup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.app.security.WebLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WapHomeActivityTest {

    @Test
    public void webLauncherOpensThePageWithItsUrlAndTitle() {
        // The launch goes through the application context, so the started intent is read from the
        // application's shadow.
        WebLauncher.openUrl("http://portal.campus.example/ywtb-mobile/index.html", "一网通办",
                ApplicationProvider.getApplicationContext(), null, null);
        Intent intent = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        // Robolectric records started intents without launching them, so the captured intent is
        // used by hand to build the activity.
        WapHomeActivity activity = Robolectric.buildActivity(WapHomeActivity.class, intent).setup().get();
        assertEquals("http://portal.campus.example/ywtb-mobile/index.html",
                shadowOf((android.webkit.WebView) activity.findViewById(R.id.wv_wap_home)).getLastLoadedUrl());
        assertEquals("一网通办", ((TextView) activity.findViewById(R.id.tv_wap_title)).getText().toString());
    }
}
