/*
 * Plain stand-in for the Baidu face SDK (com.baidu.idl.face.platform), which cannot be had: the
 * liveness screen takes a photo with the camera app and hands it, as Base64 JPEG under
 * "bestImage0", to onLivenessCompletion; a cancelled capture ends as a detection timeout.
 * Written from this project's callers, with only the members they use.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    private static final int REQUEST_CAPTURE = 7;
    protected boolean mIsCompletion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            userAgainDetect();
        }
    }

    /** Starts a new capture. */
    public void userAgainDetect() {
        mIsCompletion = false;
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        Bitmap bitmap = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        HashMap<String, String> images = new HashMap<>();
        if (bitmap == null) {
            onLivenessCompletion(FaceStatusEnum.Error_DetectTimeout, "", images);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        images.put("bestImage0", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        mIsCompletion = true;
        onLivenessCompletion(FaceStatusEnum.OK, "", images);
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }
}
