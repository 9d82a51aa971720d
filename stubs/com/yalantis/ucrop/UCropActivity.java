/*
 * Stand-in for uCrop (com.yalantis.ucrop), which no registry serves: the crop screen. It crops the
 * source from its centre to the aspect ratio, scales it to the maximum size, writes it to the output
 * Uri and returns that Uri; a source that cannot be read cancels.
 * Written from this project's callers, with only the members they use.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops centred at once with no screen, while uCrop lets the user move and zoom the crop first.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(getIntent().getIntExtra(UCrop.Options.EXTRA_STATUS_BAR_COLOR, 0xFF000000));
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            crop(getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI), output);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            // Failure gives RESULT_CANCELED here, while uCrop returns UCrop.RESULT_ERROR with the
            // error.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void crop(Uri input, Uri output) throws Exception {
        Bitmap source;
        try (InputStream in = "file".equals(input.getScheme()) ? new FileInputStream(input.getPath()) : getContentResolver().openInputStream(input)) {
            source = BitmapFactory.decodeStream(in);
        }
        Intent intent = getIntent();
        // Unset ratios crop to a square here, while uCrop then keeps the source's own ratio.
        float ratio = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 1f) / intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1f);
        int width = source.getWidth();
        int height = source.getHeight();
        if (width > height * ratio) {
            width = Math.round(height * ratio);
        } else {
            height = Math.round(width / ratio);
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
            float scale = Math.min(maxX / (float) width, maxY / (float) height);
            cropped = Bitmap.createScaledBitmap(cropped, Math.round(width * scale), Math.round(height * scale), true);
        }
        String format = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            cropped.compress(format == null ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.valueOf(format),
                    intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90), out);
        }
    }
}
