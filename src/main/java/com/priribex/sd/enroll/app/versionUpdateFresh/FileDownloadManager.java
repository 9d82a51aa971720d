/*
 * Downloads a file from a URL with the system DownloadManager and, when the download succeeds,
 * saves the local path and posts it on an EventBus. A Builder gathers the URL, the file name, a
 * Context and a flag. build() runs the constructor, which registers this object on the default
 * EventBus and starts the download at once. downloadFile enqueues the request, keeps its id and
 * registers a receiver for download-complete broadcasts. That receiver calls checkStatus, which
 * queries the stored id and unregisters the receiver once the download has succeeded or failed.
 */
package com.priribex.sd.enroll.app.versionUpdateFresh;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;

import com.priribex.sd.enroll.app.security.AndroidUtils;
import com.jess.arms.utils.DataHelper;

import timber.log.Timber;

import org.simple.eventbus.EventBus;

public class FileDownloadManager {
    private String fileUrl;
    private String fileName;
    public static final String DOANLOAD_WAP_FILE_DIR = "downloadFile";
    private String downloadFilePath;
    private DownloadManager downloadManager;
    private Context nContext;
    private int downloadFlag;
    private long downloadId;

    /**
     * The fields are copied before downloadFile runs because that call reads fileName, fileUrl and
     * nContext.
     */
    public FileDownloadManager(Builder mBuilder){
        this.fileUrl = mBuilder.fileUrl;
        this.fileName = mBuilder.fileName;
        nContext = mBuilder.mContext;
        downloadFlag = mBuilder.downloadFlag;
        EventBus.getDefault().register(this);
        downloadFile();
    }

    public static class Builder{
        private String fileUrl;
        private  String fileName;
        private Context mContext;
        private int downloadFlag;

        public Builder context(Context context){
            this.mContext = context;
            return this;
        }

        public Builder downloadFlag(int downloadFlag){
            this.downloadFlag = downloadFlag;
            return this;
        }

        public Builder fileUrl(String fileUrl){
            this.fileUrl = fileUrl;
            return this;
        }

        public Builder fileName(String fileName){
            this.fileName = fileName;
            return this;
        }

        public FileDownloadManager build(){
            return new FileDownloadManager(this);
        }

    }


    /**
     * Field initializers run before the constructor body, so this receiver already exists when
     * downloadFile registers it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStatus();
        }
    };

    /**
     * 检查下载状态
     */
    private void checkStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        //通过下载的id查找
        query.setFilterById(downloadId);
        // Filtering by downloadId limits the cursor to this download's row; if no row matches,
        // moveToFirst returns false and the cursor is simply closed.
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                // Paused, pending and running leave the receiver registered, so a later broadcast
                // checks the status again.
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //下载完成
                    nContext.unregisterReceiver(receiver);
                    Timber.e("下载成功地址："+downloadFilePath);
                    // Saves the local path through DataHelper under the URL as key, so each URL
                    // maps to its last completed file.
                    DataHelper.setStringSF(nContext,fileUrl,downloadFilePath);
                    Message message=new Message();
                    // A flag of 2 posts what=32; any other flag, including the Builder's default
                    // of 0, posts 31.
                    message.what=downloadFlag==2?32:31;
                    Bundle mBundle = new Bundle();
                    mBundle.putString("download_file_path",downloadFilePath);
                    message.setData(mBundle);
                    // Subscribers for the tag "tag_download_flag" receive the Message and can read
                    // the path from the bundle key download_file_path.
                    EventBus.getDefault().post(message,"tag_download_flag");

                    break;
                case DownloadManager.STATUS_FAILED:
                    //下载失败
                    nContext.unregisterReceiver(receiver);
                    break;
            }
        }
        // The cursor is closed on every path, including when no row matched.
        c.close();
    }

    private void downloadFile() {
        //获取下载地址
        downloadFilePath = AndroidUtils.getDownloadFilePath(this.fileName,nContext);
        //创建下载对象
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(fileUrl)
        );
        request.setAllowedOverRoaming(true);
        // VISIBILITY_VISIBLE shows the system notification only while the download is in progress.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // Mobile and Wi-Fi networks are both allowed, and roaming is also allowed by the line
        // above.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                | DownloadManager.Request.NETWORK_WIFI);
        // The request writes to "downloadFile" under the app's external files dir, while
        // downloadFilePath comes from AndroidUtils; the two must name the same file for the posted
        // path to point at the download.
        request.setDestinationInExternalFilesDir(nContext,
                DOANLOAD_WAP_FILE_DIR, this.fileName);
        // The manager is looked up only on first use. If getSystemService returns null, nothing is
        // enqueued and downloadId keeps its default of 0, yet the receiver is still registered.
        if (downloadManager==null) {
            downloadManager=(DownloadManager) nContext.getSystemService(Context.DOWNLOAD_SERVICE);

        }
        if (downloadManager!=null) {
            // 将下载请求放入队列，返回下载编号
            downloadId = downloadManager.enqueue(request);
        }
        // 注册广播接收者，监听下载完成
        nContext.registerReceiver(receiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
