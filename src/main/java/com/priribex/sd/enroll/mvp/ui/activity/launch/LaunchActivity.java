/*
 * Checks the app's signing certificate at launch and routes on the result. onCreate sets the
 * status bar to dark icons and reads the app's SHA-1 signature list. It then compares the first
 * entry with a fixed fingerprint. On a match it posts LoginRedirectTask after 500 ms, which opens
 * LoginH5Activity. On a mismatch it shows a message and posts EmptyRunnable after 800 ms, which
 * exits the app.
 */
package com.priribex.sd.enroll.mvp.ui.activity.launch;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public final class LaunchActivity extends Activity {
    /**
     * Maps a boxed view id to its view; it is created on first use by findCachedView and emptied
     * by clearViewCache.
     */
    private HashMap viewCache;

    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * A miss calls findViewById and stores the result even when it is null, and a later lookup of
     * that id repeats the search because get returns null again.
     */
    public View findCachedView(int n2) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(n2);
        View view2 = view;
        if (view == null) {
            view2 = this.findViewById(n2);
            viewCache.put(n2, view2);
        }
        return view2;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        QbSdk.disableSensitiveApi();
        // A null list skips the whole check, so neither task is posted and the screen stays open.
        List<String> object = AppUtils.getAppSignaturesSHA1();
        if (object != null) {
            try {
                // An empty list makes get(0) throw, and the catch below absorbs it, so again
                // nothing is posted.
                String string = object.get(0);
                // Only a build signed with the expected certificate goes on to the login screen
                if (!string.equals("D1:6F:FE:C6:8F:8A:A5:E6:A0:F8:66:10:19:4C:67:93:D1:34:2A:8C")) {
                    com.jess.arms.utils.ArmsUtils.makeText(this, "\u975e\u6cd5\u7684\u5e94\u7528\u7b7e\u540d\uff0c\u8bf7\u4f7f\u7528\u5b98\u65b9\u7248\u672c");
                    // The 800 ms delay leaves the message on screen before the app exits.
                    new Handler().postDelayed(EmptyRunnable.INSTANCE, 800L);
                } else {
                    // The activity itself is passed in so the task can start the next screen and
                    // finish this one.
                    new Handler().postDelayed(new LoginRedirectTask(object, this, string), 500L);
                }
                Timber.e("\u83b7\u53d6\u7684sha1\u503c" + string);
            } catch (Throwable e) {
                // Failures while checking the signature are ignored
            }
        }
    }
}
