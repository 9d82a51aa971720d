/*
 * Static helpers shared with VersionFresh for locating, installing and deleting cached update
 * packages. Both path builders try the external cache directory first and fall back to the
 * internal one, the same choice the download task makes, so a path built here points at the file a
 * finished download left. Installation hands the file to the system package installer through a
 * view intent, using a file URI or a content URI depending on the platform level.
 */
package com.priribex.sd.enroll.app.versionUpdateFresh;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import java.io.File;

import timber.log.Timber;

public class VersionUtils {

    /**
     * Installs whatever the mode's path resolves to. If nothing exists there, installAPKFile
     * simply returns.
     */
    public static void checkDownApk(Context context,int downFlag){
        String dirName = decideDownApkName(context,downFlag);
        if(!TextUtils.isEmpty(dirName)){
            VersionUtils.installAPKFile(new File(dirName));
        }
    }

    /**
     *  apk地址 的拼接
     *
     */
    public static String decideDownApkName(Context context,int downFlag){
        // Stays null only when both cache directories are unavailable.
        String dirName = null;
        File file = context.getExternalCacheDir();
        if(file == null){
            file = context.getCacheDir();
        }
        if(file!=null){
            StringBuilder builder = new StringBuilder();
            builder.append(file.getPath());
            // Only mode 1 gets the fixed package name appended. Any other flag yields the cache
            // directory path itself, for example "<cache>" rather than "<cache>/sd_enroll.apk".
            if(downFlag==1){
                builder.append("/");
                builder.append(VersionFresh.APK_NAME);
            }
            dirName = builder.toString();
        }
        return dirName;
    }

    /**
     *  删除apk
     *
     */
    public static void deleteDownApk(Context context,int downFlag){
        String  apkFileName = decideDownApkName(context,downFlag);
        if(!TextUtils.isEmpty(apkFileName)){
            // Any exception from the existence check or the deletion is swallowed, and a false
            // result from delete() is not checked.
            try {
                File file = new File(apkFileName);
                if(file.exists()){
                    file.delete();
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * 安装 apk
     *
     */
    public static void installAPKFile(File file) {
        // Returns quietly when the file is missing.
        if (!file.exists()) return;
        // Below API 23 a plain file URI is used. The final setDataAndType is what counts, because
        // setData clears the type set just before it.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            Uri localUri = Uri.fromFile(file);
            Intent install = new Intent();
            install.setAction(android.content.Intent.ACTION_VIEW);
            install.addCategory("android.intent.category.DEFAULT");
            install.setType("application/vnd.android.package-archive");
            install.setData(localUri);
            install.setDataAndType(localUri, "application/vnd.android.package-archive");
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ArmsUtils.startActivity(install);
        }else{
            Intent install = new Intent();
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setAction(android.content.Intent.ACTION_VIEW);
            Uri uri;
            // From API 24, passing a file URI to another app throws, so a FileProvider content URI
            // is used. Its authority must match the provider declared in the manifest.
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(AppManager.getAppManager().getTopActivity(),"com.priribex.sd.enroll.fileProvider", file);
            } else {
                uri = Uri.fromFile(file);
            }
            // The read grant lets the installer open the content URI.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(uri,  "application/vnd.android.package-archive");
            try {
                ArmsUtils.startActivity(install);
            } catch (ActivityNotFoundException anfe) {
                Timber.e("installAPKFile exception:%s", anfe.toString());
            }
        }
    }


    /**
     * Joins a caller-given relative name onto the cache directory, so "update/x.apk" becomes
     * "<cache>/update/x.apk". Returns null when no cache directory exists.
     */
    public static String decideDownApkName(Context context,String filePath){
        String dirName = null;
        File file = context.getExternalCacheDir();
        if(file == null){
            file = context.getCacheDir();
        }
        if(file!=null){
            dirName = file.getPath() + "/" + filePath;
        }
        return dirName;
    }

}
