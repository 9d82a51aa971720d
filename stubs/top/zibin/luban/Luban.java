/*
 * Stand-in for Luban (top.zibin.luban), which no registry serves: compresses an image on a worker
 * thread into a smaller JPEG in the target directory (the cache by default) and reports on the main
 * thread. Images smaller than ignoreBy kilobytes are handed back as they are.
 * Written from this project's callers, with only the members they use.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private final Context context;
    private Uri uri;
    private String path;
    private int ignoreKb = 100;
    private String targetDir;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(Uri uri) {
        this.uri = uri;
        return this;
    }

    public Luban load(String path) {
        this.path = path;
        return this;
    }

    public Luban ignoreBy(int kilobytes) {
        this.ignoreKb = kilobytes;
        return this;
    }

    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            try {
                File file = compress();
                main.post(() -> listener.onSuccess(file));
            } catch (Exception e) {
                main.post(() -> listener.onError(e));
            }
        }).start();
    }

    private InputStream open() throws IOException {
        if (uri != null && !"file".equals(uri.getScheme())) {
            return context.getContentResolver().openInputStream(uri);
        }
        return new FileInputStream(uri != null ? uri.getPath() : path);
    }

    private File compress() throws IOException {
        File source = path != null ? new File(path) : "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
        if (source != null && source.length() <= ignoreKb * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open()) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not an image: " + (uri != null ? uri : path));
        }
        File dir = new File(targetDir != null ? targetDir : context.getCacheDir() + "/luban_disk_cache");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        }
        return out;
    }
}
