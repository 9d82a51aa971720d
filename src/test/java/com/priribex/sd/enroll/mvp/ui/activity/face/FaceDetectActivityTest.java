/*
 * Runs face verification end to end. A person's photo, stored on the server as base64, is written
 * to a cache file and handed to FaceDetectActivity through the liveness image-path extra. The
 * screen checks the face with the server and, on a match, opens ChangePwdManagerActivity. Other
 * tests call handleFlag with a score directly, block the photo folder, remove the account's stored
 * photo, or expire the face session before a camera result arrives. Each test starts its own
 * server and signs in as the seeded account.
 */
package com.priribex.sd.enroll.mvp.ui.activity.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.app.security.AndroidUtils;
import com.priribex.sd.enroll.mvp.model.entity.information.InformationVerifyVO;
import com.priribex.sd.enroll.mvp.ui.activity.information.ChangePwdManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import server.CampusServer;

/** Face verification with the real component, presenter, model and Retrofit against the server; the photo comes from a file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceDetectActivityTest {
    private CampusServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        app = ApplicationProvider.getApplicationContext();
        // signed in: the seeded account logged in last
        AppTestSupport.signIn(server, "m1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns a person from the server's face store by position. In these tests index 0 is the
     * face that verifies for the signed-in account and index 1 is a face that does not.
     */
    private JsonObject person(int index) {
        return server.store.getAsJsonObject("face").getAsJsonArray("persons").get(index).getAsJsonObject();
    }

    /** Opens the face screen on the stored photo of the given person, as the camera would hand it over. */
    private FaceDetectActivity detect(int person, Intent intent) throws Exception {
        // The index is part of the file name, so each person's photo gets its own cache file. Its
        // path travels in the same extra the camera step would fill.
        File photo = new File(app.getCacheDir(), "face" + person + ".png");
        Files.write(photo.toPath(), Base64.getDecoder().decode(person(person).get("image").getAsString()));
        intent.setClass(app, FaceDetectActivity.class).putExtra(FaceLivenessActivity.EXTRA_IMAGE_PATH, photo.getPath());
        return Robolectric.buildActivity(FaceDetectActivity.class, intent).setup().get();
    }

    private Intent awaitStarted(FaceDetectActivity activity) {
        // Polls up to 100 times, idling 100 each round, and returns the first started intent. Null
        // means nothing opened within the limit, and callers turn that into a failed assertion.
        for (int i = 0; i < 100; i++) {
            AppTestSupport.idle(100);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void theAccountsOwnFaceVerifiesAndSetsANewPassword() throws Exception {
        // Person 0's face should verify, open the password change screen and finish the face
        // screen.
        FaceDetectActivity activity = detect(0, new Intent());
        Intent next = awaitStarted(activity);
        assertNotNull("no screen opened", next);
        assertEquals(ChangePwdManagerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        ChangePwdManagerActivity change = Robolectric.buildActivity(ChangePwdManagerActivity.class, next).setup().get();
        ((EditText) change.findViewById(R.id.et_acpm_password)).setText("newPass2024");
        ((EditText) change.findViewById(R.id.et_acpm_password_again)).setText("newPass2024");
        // Submitting two matching fields should store the MD5 of the new password on the first
        // account and show the success toast.
        change.findViewById(R.id.btn_acpm_submit).performClick();
        AppTestSupport.idle(1500);
        JsonObject account = server.store.getAsJsonArray("accounts").get(0).getAsJsonObject();
        assertEquals(ArmsUtils.encodeToMD5("newPass2024"), account.get("Password").getAsString());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
    }

    @Test
    public void anotherFaceFailsWithTheMessage() throws Exception {
        FaceDetectActivity activity = detect(1, new Intent());
        // A different face gives the failure toast, opens no next screen, and leaves the face
        // screen open.
        AppTestSupport.idle(5000);
        assertEquals("人脸识别核验失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aScoreOfAtLeast085OpensThePasswordChangeWithThePhotoIdAndRole() {
        FaceDetectActivity activity = Robolectric.buildActivity(FaceDetectActivity.class, new Intent(app, FaceDetectActivity.class)
                .putExtra(FaceDetectActivity.EXTRA_PHOTO_URL, "http://face.service.example/photo/2021000123.jpg")
                .putExtra(FaceDetectActivity.EXTRA_ID_NUMBER, "2021000123").putExtra(FaceDetectActivity.EXTRA_ROLE, 2)).setup().get();
        // Clears the intents started during setup, so only starts caused by handleFlag are seen.
        shadowOf(app).clearNextStartedActivities();
        // 0.84 is just below 0.85 and gives the failure toast. An empty value opens nothing. 0.85
        // itself passes, so the threshold is inclusive.
        activity.handleFlag("recognition_compare_value", "0.84");
        assertEquals("人脸识别核验失败", ShadowToast.getTextOfLatestToast());
        activity.handleFlag("recognition_compare_value", "");
        assertNull(shadowOf(app).getNextStartedActivity());
        activity.handleFlag("recognition_compare_value", "0.85");
        // The photo URL, ID number and role given to the face screen pass unchanged to the
        // password change screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChangePwdManagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://face.service.example/photo/2021000123.jpg", next.getStringExtra(FaceDetectActivity.EXTRA_PHOTO_URL));
        assertEquals("2021000123", next.getStringExtra(FaceDetectActivity.EXTRA_ID_NUMBER));
        assertEquals(2, next.getIntExtra(FaceDetectActivity.EXTRA_ROLE, 0));
    }

    @Test
    public void aPhotoThatCannotBeSavedShowsTheFailure() throws Exception {
        // a file where the folder of saved face photos goes: the photo cannot be written
        new File(AndroidUtils.getCacheDirPath(app), "faceImg").createNewFile();
        // Because the folder path is already taken by a plain file, saving the photo fails. The
        // result is the same failure toast with no next screen.
        detect(0, new Intent());
        AppTestSupport.idle(1500);
        assertEquals("人脸识别核验失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutAStoredPhotoAnUnknownFaceShowsTheNoneDialog() throws Exception {
        // the account has no stored photo: the face library is searched, and no one there matches
        server.store.getAsJsonObject("face").getAsJsonArray("persons").remove(0);
        // After the removal, index 0 is the person who used to be second, so the photo shows a
        // face that matches no one in the library.
        FaceDetectActivity activity = detect(0, new Intent());
        AppTestSupport.idle(5000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Cancelling the dialog finishes the face screen.
        dialog.findViewById(R.id.tv_ddn_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anExpiredSessionIsRenewedAndTheCapturedPhotoSentAgain() throws Exception {
        // With login status 2, the screen asks the camera for a picture instead of reading an
        // image path, and the test captures that request.
        FaceDetectActivity activity = Robolectric.buildActivity(FaceDetectActivity.class,
                new Intent(app, FaceDetectActivity.class).putExtra(FaceDetectActivity.EXTRA_LOGIN_STATUS, 2)).setup().get();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Idling lets the screen open a face session, whose id is saved in preferences as
        // user_session.
        AppTestSupport.idle(1500);
        String first = DataHelper.getStringSF(app, "user_session");
        assertNotNull(first);
        // Setting expires to 0 on the server makes that session expired before the photo arrives.
        server.store.getAsJsonObject("face").getAsJsonObject("sessions").getAsJsonObject(first).addProperty("expires", 0);

        byte[] png = Base64.getDecoder().decode(person(0).get("image").getAsString());
        Bitmap picture = BitmapFactory.decodeByteArray(png, 0, png.length);
        shadowOf(app).clearNextStartedActivities();
        // The bitmap comes back in the data extra, the way a camera capture result carries its
        // thumbnail.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        Intent next = awaitStarted(activity);
        assertNotNull("no screen opened", next);
        assertEquals(ChangePwdManagerActivity.class.getName(), next.getComponent().getClassName());
        // The verify object that is passed on carries a new session id, equal to the one now
        // saved. This shows the expired session was renewed and the photo sent again. The login
        // status is passed on as well.
        InformationVerifyVO verify = (InformationVerifyVO) next.getSerializableExtra("user_information_verify");
        assertFalse(first.equals(verify.getSessionId()));
        assertEquals(DataHelper.getStringSF(app, "user_session"), verify.getSessionId());
        assertEquals(2, next.getIntExtra(FaceDetectActivity.EXTRA_LOGIN_STATUS, 0));
    }
}
