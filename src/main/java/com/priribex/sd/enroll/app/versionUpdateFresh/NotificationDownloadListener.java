/*
 * Follows one okdownload task and mirrors it in a single notification. initNotification builds the
 * channel and the builder, taskStart posts the notice, and infoReady records the total length.
 * progress then updates the bar and the speed, and taskEnd shows the outcome and may install the
 * file. Every callback reuses manager and builder, so initNotification must run before the task
 * starts.
 */
package com.priribex.sd.enroll.app.versionUpdateFresh;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;

/**
 * Shows a download's progress in a notification; when an APK download (flag 1 or 2) completes it
 * offers to install it.
 */
public class NotificationDownloadListener extends DownloadListener4WithSpeed {
    private static final String CHANNEL_ID = "download";
    /**
     * Every notify call uses this one id, so each update replaces the previous notification
     * instead of adding a new one.
     */
    private static final int NOTIFICATION_ID = 1001;

    private final Context context;
    private final int downFlag;
    private NotificationManager manager;
    private NotificationCompat.Builder builder;
    /**
     * Set by infoReady and read by progress; it stays 0 until infoReady runs.
     */
    private long totalLength;

    public NotificationDownloadListener(Context context, int downFlag) {
        this.context = context;
        this.downFlag = downFlag;
    }

    public void initNotification() {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O on, and on those versions a notification
        // without a channel is not shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
        // Flag 1 gets the first title and any other flag gets the second. setOnlyAlertOnce makes
        // only the first post alert, so the many progress updates after it change the notice
        // silently.
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(downFlag == 1 ? "新版本下载" : "内容下载")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(0, 0, true);
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {
        manager.notify(NOTIFICATION_ID, builder.setContentText("正在下载").build());
    }

    /**
     * This and the other per-connection and per-block callbacks are left empty, because the notice
     * follows only the whole task.
     */
    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
    }

    @Override
    public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint,
                          @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        totalLength = info.getTotalLength();
    }

    @Override
    public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
        // Multiplies before dividing, in long arithmetic; for example, 5,242,880 of 20,971,520
        // bytes gives 25. With an unknown length the percent is 0 and the bar is indeterminate.
        int percent = totalLength > 0 ? (int) (currentOffset * 100 / totalLength) : 0;
        manager.notify(NOTIFICATION_ID, builder.setProgress(100, percent, totalLength <= 0)
                .setContentText(percent + "%  " + taskSpeed.speed()).build());
    }

    @Override
    public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
        boolean completed = cause == EndCause.COMPLETED;
        // Clearing ongoing lets the user dismiss the finished notice. Any cause other than
        // COMPLETED, including a cancel, shows the failure text.
        manager.notify(NOTIFICATION_ID, builder.setOngoing(false).setProgress(0, 0, false)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentText(completed ? "下载完成" : "下载失败").build());
        // Installs the file after any completed download except one with flag 3.
        if (completed && downFlag != 3) {
            VersionUtils.installAPKFile(task.getFile());
        }
    }
}
