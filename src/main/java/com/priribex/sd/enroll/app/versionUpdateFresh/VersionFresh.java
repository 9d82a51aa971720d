/*
 * Decides, once and at construction, how to get an update package and start its install. The
 * builder supplies the context, URL, mode and file name, and the constructor runs the local check
 * at once. Mode 3 always starts a fresh download with a notification. Otherwise an existing cached
 * file is installed: mode 1 installs only when the file's version code beats the running app, and
 * deletes the file if not. A missing file leads to a confirmation dialog on mobile data, or a
 * direct download on Wi-Fi. Each download runs as a task whose listener depends on whether a
 * notification is wanted.
 */
package com.priribex.sd.enroll.app.versionUpdateFresh;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.priribex.sd.enroll.mvp.ui.customerWidget.CommonRemindDialog;
import com.jess.arms.utils.DeviceUtils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;

import java.io.File;

public class VersionFresh {

    /**
     * Used for dialogs, the package manager and cache directories, so it must be set before
     * build().
     */
    private ContextThemeWrapper contextThemeWrapper;

    private String apkUrl;
    // 下载标识
    private int downFlag;

    public static final String APK_NAME = "sd_enroll.apk";

    /**
     * Assigned only when downFlag is 3; in every other mode it stays null.
     */
    public String FILE_DOWNLOAD_NAME;

    /**
     * Building the object is enough to start the whole check-and-download flow, so all fields must
     * be copied before checkLocalApk runs.
     */
    public VersionFresh(Builder builder) {
        this.contextThemeWrapper = builder.contextThemeWrapper;
        this.apkUrl = builder.apkUrl;
        this.downFlag = builder.downFlag;
        if(downFlag == 3){
            this.FILE_DOWNLOAD_NAME = builder.fileName;
        }

        checkLocalApk();
    }

    /**
     * Nothing is validated here. An unset downFlag stays 0, which none of the mode-specific
     * branches act on.
     */
    public static class Builder {
        private ContextThemeWrapper contextThemeWrapper;

        private String apkUrl;
        // 下载标识
        private int downFlag;

        private String fileName;

        public Builder() {
        }

        public Builder contextThemeWrapper(ContextThemeWrapper contextThemeWrapper) {
            this.contextThemeWrapper = contextThemeWrapper;
            return this;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder downFlag(int downFlag) {
            this.downFlag = downFlag;
            return this;
        }

        public Builder fileName(String fileName){
            this.fileName = fileName;
            return this;
        }

        public VersionFresh build() {
            return new VersionFresh(this);
        }
    }

    /**
     * Reached from the positive button of the mobile-data dialog. It always uses a notification,
     * whatever the mode.
     */
    private void startDownloadOnConfirm(CommonRemindDialog commonRemindDialog){
        initDownloadTask(this.apkUrl,true);
    }

    /**
     * 在下载apk之前在本地查找 有的话直接进行安装，没有的话再启动下载流程
     *
     */
    private void checkLocalApk() {
        // Mode 3 skips the local lookup, so an earlier file with the same name is never reused.
        if(downFlag == 3){
            // 下载一个新文件
            initDownloadTask(this.apkUrl,true);
            return;
        }
        String localApkPath = VersionUtils.decideDownApkName(contextThemeWrapper,this.downFlag);
        // When neither cache directory is available, nothing happens at all.
        if (TextUtils.isEmpty(localApkPath)) return;
        final File localApkFile = new File(localApkPath);
        if (localApkFile.exists()) {
            if(this.downFlag == 1){
                // Reads the archive's own manifest. A null result means the file could not be
                // parsed, and then it is left in place with no prompt.
                PackageInfo packageInfo = contextThemeWrapper.getPackageManager().getPackageArchiveInfo(localApkPath, PackageManager.GET_ACTIVITIES);
                if (packageInfo != null) {
                    // Example: a cached versionCode of 12 against an installed 11 shows the
                    // install prompt. A cached 11 against an installed 11 deletes the stale file,
                    // so the next check downloads again.
                    if (packageInfo.versionCode > DeviceUtils.getVersionCode(contextThemeWrapper)) {
                        new CommonRemindDialog.Builder(contextThemeWrapper)
                                .setTitle("发现新版本")
                                .setContent1("已为您准备好新的安装包")
                                .setContent2("安装不消耗流量")
                                .setButtonText("直接安装")
                                .onPositive((commonRemindDialog) -> VersionUtils.installAPKFile(localApkFile)).build();
                    } else {
                        try{
                            // A security failure is only logged, and the boolean result of
                            // delete() is ignored.
                            localApkFile.delete();
                        } catch (SecurityException e){
                            e.printStackTrace();
                        }
                    }
                }
            }else if(this.downFlag == 2){
                // Mode 2 installs straight away, with no version check and no prompt.
                VersionUtils.installAPKFile(localApkFile);
            }
        } else {
            // Any network type not listed here, including none, leads to neither a download nor a
            // dialog.
            switch (NetworkHelper.getNetWorkType(contextThemeWrapper)) {
                case NetworkHelper.NETWORK_2G:
                case NetworkHelper.NETWORK_3G:
                case NetworkHelper.NETWORK_4G:
                    new CommonRemindDialog.Builder(contextThemeWrapper)
                            .setTitle(this.downFlag == 1 ? "发现新版本" : "内容下载")
                            .setContent1("您当前使用的是移动数据")
                            .setContent2("更新会消耗流量")
                            .setButtonText(this.downFlag == 1 ? "更新" : "下载")
                            .onPositive(commonRemindDialog -> startDownloadOnConfirm(commonRemindDialog)).build();
                    break;
                case NetworkHelper.NETWORK_WIFI:
                    // On Wi-Fi, mode 1 downloads with the plain listener; every other mode shows
                    // progress in a notification.
                    initDownloadTask(this.apkUrl,this.downFlag == 1 ? false : true);
                    break;
            }
        }
    }

    private void initDownloadTask(String apkUrl,boolean useNotification) {
        // Same directory choice as VersionUtils.decideDownApkName, so the downloaded file lands
        // where the next checkLocalApk looks for it.
        File file = contextThemeWrapper.getExternalCacheDir();
        if(file == null){
            file = contextThemeWrapper.getCacheDir();
        }
        // With passIfAlreadyCompleted set to false, the file is fetched again even if an earlier
        // run completed. Progress callbacks come at most every 80 ms and are not moved onto the UI
        // thread.
        DownloadTask task = new DownloadTask.Builder(apkUrl, file)
                .setFilename(this.downFlag == 1 ? APK_NAME : this.FILE_DOWNLOAD_NAME)
                .setPassIfAlreadyCompleted(false)
                .setMinIntervalMillisCallbackProcess(80)
                .setAutoCallbackToUIThread(false)
                .build();
        DownloadListener4WithSpeed listener;
        if (useNotification) {
            // The notification is set up before the task is enqueued, ahead of any download
            // callback.
            listener = new NotificationDownloadListener(contextThemeWrapper, this.downFlag);
            ((NotificationDownloadListener) listener).initNotification();
        } else {
            listener = new CustomerDownloadListener(contextThemeWrapper);
        }
        task.replaceListener(listener);
        // The same listener is attached to the task and passed to enqueue, which runs the download
        // asynchronously.
        task.enqueue(listener);
    }
}
