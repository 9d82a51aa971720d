/*
 * Receives okdownload callbacks for a DownloadTask through DownloadListener4WithSpeed, which
 * passes SpeedCalculator objects alongside the connection, block and task events. Of these
 * callbacks, only progress produces output: it logs the task speed and the current offset each
 * time it is called. The other callbacks have empty bodies, apart from taskEnd reading the task's
 * file path into a local variable.
 */
package com.priribex.sd.enroll.app.versionUpdateFresh;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class CustomerDownloadListener extends DownloadListener4WithSpeed {

    private Context context;
    /**
     * Keeps the given Context in a field for the life of the listener.
     */
    public CustomerDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task) {

    }

    @Override
    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> headerFields) {

    }


    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
        // Logs at error level on every progress callback, so each update yields one line holding
        // the speed text and the byte offset reached so far.
        Timber.e("taskSpeed"+taskSpeed.speed()+",process"+currentOffset);
    }

    @Override
    public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator blockSpeed) {
    }


    @Override
    public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator blockSpeed) {

    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskSpeed) {
        String filePath = task.getFile().getPath();

    }


    @Override
    public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {

    }
}
