package com.priribex.sd.enroll.app.versionUpdateFresh;

import android.content.Context;

import androidx.annotation.j0;
import androidx.annotation.k0;

import com.liulishuo.okdownload.g_2;
import com.liulishuo.okdownload.l;
import com.liulishuo.okdownload.p.d.c_2;
import com.liulishuo.okdownload.p.l.e_2;

import java.util.List;
import java.util.Map;

/**
 * Only progress acts here, by logging speed and offset; the other callbacks are empty.
 */
public class CustomerDownloadListener extends e_2 {

    private Context context;
    public CustomerDownloadListener(Context context) {
        this.context = context;
    }

    @Override
    public void taskStart(@j0 g_2 task) {

    }

    @Override
    public void connectStart(@j0 g_2 task, int blockIndex, @j0 Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void connectEnd(@j0 g_2 task, int blockIndex, int responseCode, @j0 Map<String, List<String>> headerFields) {

    }


    @Override
    public void progress(@j0 g_2 task, long currentOffset, @j0 l taskSpeed) {
        // This runs on every progress report, so it logs many times for each download.
        k.a.b_2.e("taskSpeed"+taskSpeed.p()+",process"+currentOffset);
    }

    @Override
    public void progressBlock(@j0 g_2 task, int blockIndex, long currentBlockOffset, @j0 l blockSpeed) {
    }


    @Override
    public void blockEnd(@j0 g_2 task, int blockIndex, com.liulishuo.okdownload.p.d.a_2 info, @j0 l blockSpeed) {

    }

    @Override
    public void taskEnd(@j0 g_2 task, @j0 com.liulishuo.okdownload.p.e.a_2 cause, @k0 Exception realCause, @j0 l taskSpeed) {
        String filePath = task.q().getPath();

    }


    @Override
    public void infoReady(@j0 g_2 task, @j0 c_2 info, boolean fromBreakpoint, @j0 com.liulishuo.okdownload.p.l.g.c_2.b_2 model) {

    }
}
