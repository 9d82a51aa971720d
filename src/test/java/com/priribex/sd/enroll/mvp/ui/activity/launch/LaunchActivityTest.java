/*
 * Checks that the launch screen rejects a package signed with a test certificate: it shows a
 * toast, finishes, and starts no other screen.
 */
package com.priribex.sd.enroll.mvp.ui.activity.launch;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.priribex.sd.enroll.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void signatureCheckRefusesAPackageNotSignedWithTheExpectedCertificate() {
        // Signing with the test certificate before the activity is built is what makes the check
        // fail. The toast is compared only by its leading characters.
        AppTestSupport.signWithTestCertificate();
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AppTestSupport.idle(1000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("\u975e\u6cd5"));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
