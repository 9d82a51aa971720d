/*
 * Stand-in for Matisse (com.zhihu.matisse), which no registry serves: the picker screen. It opens
 * the system picker for the chosen types, with the camera offered beside it when capture is on
 * (the photo goes to a file shared through the capture strategy's FileProvider), and returns the
 * picked or captured Uris under EXTRA_RESULT_SELECTION.
 * Written from this project's callers, with only the members they use.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows no gallery of its own and hands off to the system picker and camera, while Matisse shows
 * its own album grid with preview.
 */
public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_THEME = "extra_theme";
    public static final String EXTRA_MIME_TYPES = "extra_mime_types";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";
    public static final String EXTRA_CAPTURE_AUTHORITY = "extra_capture_authority";
    public static final String EXTRA_CAPTURE_PUBLIC = "extra_capture_public";
    private static final int REQUEST_PICK = 1;
    private static final String STATE_CAPTURE_URI = "state_capture_uri";

    private Uri captureUri;
    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable(STATE_CAPTURE_URI);
            captureFile = (File) savedInstanceState.getSerializable(STATE_CAPTURE_URI + "_file");
            return;
        }
        ArrayList<String> types = getIntent().getStringArrayListExtra(EXTRA_MIME_TYPES);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*");
        if (types != null) {
            pick.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        }
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1) > 1);
        Intent chooser = Intent.createChooser(pick, null);
        String authority = getIntent().getStringExtra(EXTRA_CAPTURE_AUTHORITY);
        if (authority != null) {
            File dir = getIntent().getBooleanExtra(EXTRA_CAPTURE_PUBLIC, false)
                    ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            captureFile = new File(dir, "JPEG_" + System.currentTimeMillis() + ".jpg");
            captureUri = FileProvider.getUriForFile(this, authority, captureFile);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAPTURE_URI, captureUri);
        outState.putSerializable(STATE_CAPTURE_URI + "_file", captureFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> selection = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            // Every returned item is kept, with no cap at the maximum, while Matisse stops
            // selection once that many are picked.
            if (data != null && data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    selection.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                selection.add(data.getData());
            } else if (captureFile != null && captureFile.length() > 0) {
                selection.add(captureUri);
            }
        }
        if (selection.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, selection));
        }
        finish();
    }
}
