/*
 * Static helpers for an Android app. The network helpers fetch a URL into memory as Base64 or
 * download it to a timestamp-named file. Other helpers save and decode bitmaps, style the window
 * and keyboard, and format numbers. The settings helpers read values stored through DataHelper.
 * updateSchoolDomain and checkNetworkAccess both depend on the stored "wifi_url_local" value.
 * Neither setStatusBarStyle nor setImmersiveFlags keeps existing system UI flags, so whichever of
 * them runs last on a window decides its flags.
 */
package com.priribex.sd.enroll.app.security;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.priribex.sd.enroll.R;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DataHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

public class AndroidUtils {

    /**
     * Issues a GET with a 15-second connect timeout and no read timeout, then buffers the whole
     * body in memory in 2048-byte reads. On any exception the trace is printed and the bytes
     * buffered so far are still encoded. A failed request therefore returns an empty string or the
     * encoding of a partial body, never null. Base64.DEFAULT inserts line breaks in long output.
     */
    public static String fetchUrlAsBase64(String url) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            URL imageUrl = new URL(url);
            int readLen;
            byte[] bytes = new byte[2048];

            HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(15000);
            conn.connect();

            InputStream inStream = conn.getInputStream();
            while ((readLen = inStream.read(bytes)) != -1) {
                bos.write(bytes, 0, readLen);
            }

            inStream.close();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);
    }

    /**
     * BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image, so
     * callers must handle a null bitmap.
     */
    public static Bitmap decodeBase64Bitmap(String base64) {
        byte[] data = Base64Utils.decode(base64, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to <cache dir>/faceImg/<current millis>.jpg and
     * returns that path, or null on IOException. Two saves in the same millisecond get the same
     * name, and the second overwrites the first.
     */
    public static String saveFaceImage(Bitmap bm, Context context) {
        try {
            long time = System.currentTimeMillis(); // 获得当前时间的毫秒数

            String faceImgDirPath = getCacheDirPath(context) + "/faceImg";
            File faceImgDir = new File(faceImgDirPath);

            if (!faceImgDir.exists()) {
                // mkdir creates only the last directory level, so this relies on the cache
                // directory from getCacheDirPath already existing.
                faceImgDir.mkdir();
            }
            String fileName = faceImgDirPath + "/" + time + ".jpg";
            File myCaptureFile = new File(fileName);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(
                    myCaptureFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            return fileName;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * getExternalCacheDir returns null when shared storage is unavailable, and the internal cache
     * directory is used in that case.
     */
    public static String getCacheDirPath(Context context) {
        File externalCacheDir = context.getExternalCacheDir();
        File targetDir;
        if (externalCacheDir == null) {
            targetDir = context.getCacheDir();
        } else {
            targetDir = externalCacheDir;
        }
        return targetDir.getPath();
    }

    /**
     * On API 23 and above, the light-status-bar flag gives dark icons; otherwise the flags are set
     * to 0. Either way this replaces every system UI flag on the decor view, including any set by
     * setImmersiveFlags. Below API 23 that flag does not exist, so a resource color is used
     * instead of full transparency.
     */
    public static void setStatusBarStyle(boolean darkStatusBarText, Activity mActivity,
            int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkStatusBarText) {
                mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                mActivity.getWindow().getDecorView().setSystemUiVisibility(0);
            }
            mActivity.getWindow().setStatusBarColor(mActivity.getResources().getColor(android.R.color.transparent));
        } else {
            mActivity.getWindow().setStatusBarColor(mActivity.getResources().getColor(R.color.colorWhiteTransparent));
        }
    }

    /**
     * 动态修改服务器地址
     */
    public static void updateSchoolDomain(Context mContext) {
        // Registers the stored address under the domain name "school" in RetrofitUrlManager, so
        // requests tagged with that domain name are sent to this base URL.
        String wifiUrlLocal = DataHelper.getStringSF(mContext, "wifi_url_local");
        RetrofitUrlManager urlManager = RetrofitUrlManager.getInstance();
        urlManager.putDomain("school", wifiUrlLocal);
    }

    //参数确定学校类型
    public static int detectSchoolType(String object) {
        // Checks the substrings in order, so a string containing both "=jzg" and "=yjs" gives 1.
        // For example, "type=yjs" gives 2, and both "=bzks" and no match at all give 3.
        if (object.contains("=jzg")) return 1;
        else if (object.contains("=yjs")) return 2;
        else if (object.contains("=bzks")) return 3;
        else return 3;
    }


    //    验证是否开通校园网认证和上网账号服务
    public static final boolean checkNetworkAccess(Context mContext) {
        // Four gates are checked in this order: the approve flag must be "1", the second flag must
        // be "1", the stored server address must be non-empty, and the saved account and password
        // must both be non-empty. The first two gates show a toast only when a stored message
        // exists. The third shows fixed text, and the fourth fails silently.
        String wifiIsOpenApprove = DataHelper.getStringSF(mContext, "wifi_is_open_approve");
        //wifiIsOpenApprove若空，默认学校未下发校园网认证开通状态
        if (TextUtils.isEmpty(wifiIsOpenApprove) || !wifiIsOpenApprove.equals("1")) {
            String wifiNoOpenApproveMessage = DataHelper.getStringSF(mContext, "wifi_no_open_approve_message");
            if (!TextUtils.isEmpty(wifiNoOpenApproveMessage)) {
                ArmsUtils.makeText(mContext, wifiNoOpenApproveMessage);

            }
            return false;
        } else {
            String wifiIsOpenPriribex = DataHelper.getStringSF(mContext, "wifi_is_open_priribex");
            if (TextUtils.isEmpty(wifiIsOpenPriribex) || !wifiIsOpenPriribex.equals("1")) {
                String wifiNoOpenPriribexMessage = DataHelper.getStringSF(mContext, "wifi_no_open_priribex_message");
                if (!TextUtils.isEmpty(wifiNoOpenPriribexMessage)) {
                    ArmsUtils.makeText(mContext, wifiNoOpenPriribexMessage);

                }
                return false;
            } else {
//                验证学校域名是否获取，服务器地址错误
                String wifiUrlLocal = DataHelper.getStringSF(mContext, "wifi_url_local");
                if (TextUtils.isEmpty(wifiUrlLocal)) {
                    ArmsUtils.makeText(mContext, "您尚未开通上网服务");
                    return false;
                }
//                读取已保存的帐号密码
                String wifiAccount = DataHelper.getStringSF(mContext, "wifi_account");
                String wifiPwd = DataHelper.getStringSF(mContext, "wifi_pwd");
//                验证账号密码是否填写
                if (TextUtils.isEmpty(wifiAccount) || TextUtils.isEmpty(wifiPwd)) {
                    return false;
                } else {
                    return true;
                }

            }

        }
    }

    /**
     * API 24 added the flags overload; older releases only have the one-argument form. Both return
     * the text with HTML tags removed.
     */
    public static String htmlToText(String content) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(content).toString();
        }
    }

    //下载文件
    public static String downloadImage(String imagePath) {

        // 以时间戳生成文件名
        String filename = createTimestampFileName();
        // The downloads directory is not created here. If it is missing, the FileOutputStream
        // constructor throws and the method returns null. The ".png" suffix is added whatever the
        // response content is.
        String path = Environment.getExternalStorageDirectory().getPath() + File.separator +
                "college" + File.separator + "downloads";
        String tmpPath = path + File.separator + filename + ".png";
        try {

            URL url = new URL(imagePath);//设置要下载的地址

            HttpURLConnection connection = (HttpURLConnection)url.openConnection();

            connection.setConnectTimeout(10000);

            connection.setReadTimeout(10000); //设置联网属性

            // getResponseCode sends the request, so connection errors surface here as IOException
            // and lead to a null return.
            int code = connection.getResponseCode();

            // Only a 200 response is written and returns tmpPath. Other codes and exceptions
            // return null.
            if(code == 200){

                InputStream inputStream = connection.getInputStream();//下载流

                // Passing false truncates any existing file at that path instead of appending to
                // it.
                FileOutputStream fos = new FileOutputStream(tmpPath,false);//写文件的流

                byte[] buffer = new byte[1024];

                int length = -1;

                while ((length = inputStream.read(buffer)) != -1) {

                    fos.write(buffer, 0, length);

                }

                if(connection != null){

                    connection.disconnect();

                }

                inputStream.close();

                fos.close();

                return tmpPath;

            }

        } catch (MalformedURLException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();

        } return null;
    }
    /**
     * 应用私有外部存储 downloadFile 目录下的文件路径
     */
    public static String getDownloadFilePath(String filename, Context mContext) {
        // Only builds the path string by joining with "/"; no file or directory is created for the
        // name.
        return mContext.getExternalFilesDir(
                "downloadFile").getPath() + "/" + filename;
    }
    /**
     * 截取时间戳+随机五位作为文件名
     */
    public static String createTimestampFileName() {
        // The output is a 17-digit local timestamp followed by a 5-digit random suffix, 22
        // characters in all.
        Date nowTime = new Date(System.currentTimeMillis());
        SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String fileName = sdFormatter.format(nowTime);

        //生成5位随机数
        int rt = (int) (new Random().nextDouble() * 90000.0) + 10000;
        fileName += rt;
        return fileName;
    }
    public static void setImmersiveFlags(View decorView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    // Set the content to appear under the system bars so that the
                    // content doesn't resize when the system bars hide and show.
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                    // Hide the nav bar and status bar
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;

            // Immersive sticky mode: bars reappear temporarily on swipe.
            uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            // Replaces the whole flag set on the decor view, which drops a light-status-bar flag
            // set earlier by setStatusBarStyle.
            decorView.setSystemUiVisibility(uiFlags);
        }
    }
    public static void enableTransparentWindow(Activity activity) {
        // 窗口布局占满屏幕且不受屏幕边界限制
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
    /**
     * Scans the running-process list linearly for a matching pid. It returns null when the list is
     * null or no entry has that pid.
     */
    public static String getProcessName(final Context context, final int pid) {
        final ActivityManager am = (ActivityManager) context.getSystemService(Activity.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = am.getRunningAppProcesses();

        if (runningAppProcessInfos == null) {
            return null;
        }

        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfos) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }

        return null;
    }

    public static void hideKeyboard(Context mContext, View view) {
        InputMethodManager imm = (InputMethodManager)
                mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard through the view's window token, so the view must be attached to a
        // window for this to act.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    //校区id判断
    public static int getCampusIdByIp(String ip) {
        // Converts ip and each bound with DeviceInfoHelper.ipToLong and compares them with
        // inclusive bounds. The first range gives 131, the second gives 125, and anything else
        // gives 0.
        long ipvalue = DeviceInfoHelper.ipToLong(ip);
        if (ipvalue >= DeviceInfoHelper.ipToLong("10.102.0.1") && ipvalue <= DeviceInfoHelper.ipToLong("10.103.255.254")) {
            return 131;
        } else if (ipvalue >= DeviceInfoHelper.ipToLong("10.104.0.1") && ipvalue <= DeviceInfoHelper.ipToLong("10.105.255.254")) {
            return 125;
        }
        return 0;
    }
    /**
     * Compares every installed package name for an exact match and stops at the first hit.
     */
    public static boolean isBaiduMapInstalled(Context mContext) {
        List<PackageInfo> packages;
        PackageManager pm;
        pm = mContext.getPackageManager();
        packages = pm.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equals("com.baidu.BaiduMap")) return true;
            }
        }
        return false;
    }
    /**
     * 判断输入法是否激活
     */
    public static boolean isInputMethodActive(Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
        boolean isInputMethodActive = imm.isActive();
        return isInputMethodActive;
    }
    /**
     * Puts a comma between elements with none at the end. For example, ["a","b"] gives "a,b", an
     * empty list gives "", and a null element is appended as "null".
     */
    public static String joinWithComma(ArrayList<String> inputList) {
        StringBuilder join = new StringBuilder();
        int size = inputList.size();
        for (int i = 0; i < size; i++) {
            String s = inputList.get(i);
            join.append(s);
            if (i != size - 1) {
                join.append(",");
            }
        }
        return join.toString();
    }
    /**
     * The pattern "#0.00" keeps at least one integer digit and exactly two decimals, using
     * DecimalFormat's default HALF_EVEN rounding and the default locale's separator. For example,
     * 0.5f gives "0.50" and 3.14159f gives "3.14".
     */
    public static String formatTwoDecimals(float number) {
        try {
            DecimalFormat formatter = new DecimalFormat("#0.00");
            String result = formatter.format(number);
            return result;
        } catch (Exception e) {
            return number + "";  //返回原始数据
        }
    }
    /**
     * Parses the string first. Both NumberFormatException and the NullPointerException from a null
     * argument are caught, and the input is returned as it was. For example, "12" gives "12.00"
     * and "abc" gives "abc".
     */
    public static String formatTwoDecimalsString(String number) {
        try {
            float num = Float.parseFloat(number);
            DecimalFormat formatter = new DecimalFormat("#0.00");
            String result = formatter.format(num);
            return result;
        } catch (Exception e) {
            return number;
        }
    }


    public static void toggleKeyboard(Context mContext, View v) {
        InputMethodManager imm = (InputMethodManager)
                mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);

        // Toggles the soft keyboard without showing it forcibly. HIDE_NOT_ALWAYS means a keyboard
        // shown with SHOW_FORCED is not hidden by this call.
        imm.toggleSoftInput(
                0,
                InputMethodManager.HIDE_NOT_ALWAYS
        );
    }
}
