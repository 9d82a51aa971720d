/*
 * Plain stand-in for the Baidu face SDK's liveness screen (com.baidu.idl.face.platform.ui), which
 * cannot be had: it shows the face round view over the preview area, takes one picture with the
 * camera (or the image file named by EXTRA_IMAGE_PATH) and hands it to onLivenessCompletion as
 * {"bestImage0": base64}. A capture that is cancelled reports Error_DetectTimeout, and no picture
 * within TIMEOUT_MILLIS reports Error_Timeout; userAgainDetect() starts again.
 */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.widget.FaceDetectRoundViewGrape11;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    public static final String EXTRA_IMAGE_PATH = "face_image_path";
    public static final long TIMEOUT_MILLIS = 60_000;
    private static final int REQUEST_CAPTURE = 0x0fce;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> onLivenessCompletion(FaceStatusEnum.Error_Timeout, "timeout", new HashMap<>());
    protected boolean mIsCompletion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // Where the SDK's screen shows a live camera preview and runs liveness detection on it,
        // this stub only shows a dark gray view, and no picture is ever checked for a face.
        View preview = new View(this);
        preview.setBackgroundColor(Color.DKGRAY);
        root.addView(preview);
        root.addView(new FaceDetectRoundViewGrape11(this, null));
        setContentView(root);
        startDetect();
    }

    private void startDetect() {
        mIsCompletion = false;
        handler.postDelayed(timeout, TIMEOUT_MILLIS);
        String path = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        if (path != null) {
            try {
                complete(Files.readAllBytes(new File(path).toPath()));
            } catch (Exception e) {
                onLivenessCompletion(FaceStatusEnum.Error_DetectTimeout, e.toString(), new HashMap<>());
            }
        } else {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // Without EXTRA_OUTPUT, the system camera returns only a small thumbnail in the "data"
        // extra. So bestImage0 here is that thumbnail re-encoded as JPEG at quality 95, not a face
        // image picked by the SDK.
        Bitmap bitmap = resultCode == RESULT_OK && data != null ? (Bitmap) data.getParcelableExtra("data") : null;
        if (bitmap == null) {
            handler.removeCallbacks(timeout);
            onLivenessCompletion(FaceStatusEnum.Error_DetectTimeout, "cancelled", new HashMap<>());
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        complete(out.toByteArray());
    }

    private void complete(byte[] image) {
        handler.removeCallbacks(timeout);
        mIsCompletion = true;
        HashMap<String, String> images = new HashMap<>();
        images.put("bestImage0", Base64.encodeToString(image, Base64.NO_WRAP));
        onLivenessCompletion(FaceStatusEnum.OK, "success", images);
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
    }

    public void userAgainDetect() {
        handler.removeCallbacks(timeout);
        startDetect();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(timeout);
        super.onDestroy();
    }
}
