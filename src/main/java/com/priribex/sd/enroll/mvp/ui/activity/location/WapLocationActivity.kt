/*
 * Shows a web page in a WebView and lets the AMap location client answer the page's geolocation
 * requests. initData asks for the location, storage, phone and Wi-Fi permissions, and only when
 * all are granted does initWebView read the URL and title from the intent, build the location
 * client, attach it to the WebView and load the page. WebChromeHandler keeps the toolbar title and
 * the wave progress view in step with the page, accepts alerts at once and grants geolocation to
 * any origin. Back presses walk the page history before closing, and onDestroy releases the
 * WebView and the location client if it was created.
 */
package com.priribex.sd.enroll.mvp.ui.activity.location

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
import android.Manifest.permission.ACCESS_WIFI_STATE
import android.Manifest.permission.CHANGE_WIFI_STATE
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.mvp.ui.customerWidget.CustomerWave
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import timber.log.Timber

class WapLocationActivity : BaseActivity<IPresenter>() {


    /**
     * AMap location client and its listener
     */
    private lateinit var mLocationClient: AMapLocationClient
    /**
     * Assigned in initLocationClient, so like the client it is only set once the permissions were
     * granted.
     */
    private lateinit var mLocationListener: AMapLocationListener


    /**
     *  Cookie handling for the web page
     */
    private lateinit var mCookieManager: CookieManager

    /**
     * Stays empty until initWebView runs; while empty, onReceivedTitle shows the page's own title
     * instead.
     */
    private var mTitleName:String = ""
    /**
     * Left empty, so nothing is injected into this activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_wap_location
    }

    override fun initData(savedInstanceState: Bundle?) {

        // The web page is only loaded once the location related permissions are granted
        RxPermissions(this@WapLocationActivity)
            .request(ACCESS_FINE_LOCATION,ACCESS_COARSE_LOCATION,WRITE_EXTERNAL_STORAGE,
                READ_PHONE_STATE, READ_EXTERNAL_STORAGE,ACCESS_LOCATION_EXTRA_COMMANDS,
                ACCESS_WIFI_STATE,CHANGE_WIFI_STATE)
            .subscribe {
                // RxPermissions emits true only if every requested permission is granted; a single
                // denial leaves the WebView without a page.
                if(it)  {
                    initWebView()
                }
            }

        // Runs whatever the permission result is, so the back and close buttons still work when no
        // page was loaded.
        initClickListeners()
    }

    private fun initClickListeners() {
        findViewById<View>(R.id.iv_wap_back).setOnClickListener {
            // Does the same as the hardware back key: it steps back through page history first and
            // finishes only when there is none.
            if(findViewById<WebView>(R.id.wv_container_location).canGoBack()) {
                findViewById<WebView>(R.id.wv_container_location).goBack()
            }else  {
                finish()
            }
        }

        findViewById<View>(R.id.iv_wap_close).setOnClickListener {
            finish()
        }
    }

    private fun createLocationOption(): AMapLocationClientOption {
        val option = AMapLocationClientOption()
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        option.isGpsFirst = false
        // 10 * 3000 gives 30000 ms, a 30 second network timeout.
        option.httpTimeOut =   10*  3000

        // The interval only matters for continuous location; isOnceLocation below asks for a
        // single fix.
        option.interval = 2000

        option.isNeedAddress = true
        option.isOnceLocation = true
        option.isOnceLocationLatest = false
        // Global setting, affects every client
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS)
        option.isSensorEnable = false
        option.isWifiScan = true
        option.isLocationCacheEnable = true
        option.geoLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT

        return option
    }


    override fun onDestroy() {
        // The WebView is detached from its parent and emptied before destroy() releases it.
        findViewById<WebView>(R.id.wv_container_location)?.run {
            (parent as ViewGroup).removeView(this)
            removeAllViews()
            destroy()
        }

        // The client only exists once the permissions were granted
        if (::mLocationClient.isInitialized) {
            // Undoes the startAssistantLocation call made in initWebView, before the client itself
            // is destroyed.
            mLocationClient.stopAssistantLocation()
            mLocationClient.onDestroy()
        }
        super.onDestroy()
    }

    private fun initWebView() {
        val bundle = intent
        // The URL extra is required; if WEB_URL is missing, the !! throws a NullPointerException
        // here.
        val url: String = bundle.getStringExtra(WEB_URL)!!
        // A missing title becomes an empty string, which makes onReceivedTitle fall back to the
        // page's title.
        mTitleName =  bundle.getStringExtra(WEB_TIITLE_NAME) ?: ""
        // Must run before the next line, because startAssistantLocation needs mLocationClient to
        // be initialized.
        initLocationClient()
        // Lets the AMap SDK answer the page's geolocation requests
        mLocationClient.startAssistantLocation(findViewById(R.id.wv_container_location))
        findViewById<WebView>(R.id.wv_container_location).run {
            settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                // The marker is appended straight onto the default user agent, with no separator.
                userAgentString =
                    userAgentString + "SDENROLL"

                allowFileAccess = false
                // Every load goes to the network, whatever app cache setting follows.
                cacheMode = WebSettings.LOAD_NO_CACHE
                setAppCacheEnabled(true)
                javaScriptCanOpenWindowsAutomatically = true

                // CookieManager is a process-wide singleton, so accepting cookies here affects
                // every WebView in the app.
                mCookieManager = CookieManager.getInstance()

                mCookieManager.run {
                    setAcceptCookie(true)
                }
            }
            webChromeClient =
                WebChromeHandler()
            // A plain WebViewClient keeps link navigation inside this WebView instead of passing
            // it to an external browser.
            webViewClient = WebViewClient()
            loadUrl(url)
        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Back is only consumed when there is page history; otherwise the default handling closes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (findViewById<WebView>(R.id.wv_container_location).canGoBack()) {
                findViewById<WebView>(R.id.wv_container_location).goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    private inner class WebChromeHandler : WebChromeClient() {
        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            // Confirming right away closes the alert without showing a dialog, and returning true
            // tells the WebView it was handled.
            result?.confirm()
            return true
        }


        override fun onReceivedTitle(view: WebView, title: String?) {
            super.onReceivedTitle(view, title)
            // A title passed in the intent always wins; the page title is used only when none was
            // given, and a null page title is ignored.
            if (mTitleName.isNullOrEmpty()) {
                if (title == null) return
                // Guards against a layout without toolbar_title, since findViewById then returns
                // null.
                if (findViewById<TextView>(R.id.toolbar_title) == null) return
                findViewById<TextView>(R.id.toolbar_title).text = title
            } else {
                if (findViewById<TextView>(R.id.toolbar_title) == null) return
                findViewById<TextView>(R.id.toolbar_title).text = mTitleName
            }
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // At 100 the wave view is hidden and its animation stopped; any other value, for
            // example 40, is passed to setProgress(40).
            if (newProgress == 100) {
               findViewById<CustomerWave>(R.id.customer_view).run {
                visibility = View.GONE
                stopAnimation()
            }
            } else {
                findViewById<CustomerWave>(R.id.customer_view).setProgress(newProgress)
            }
        }

        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
            // Arguments are origin, allow = true and retain = false, so every origin is granted
            // for this request only and the grant is not remembered.
            callback?.invoke(origin, true, false)
            super.onGeolocationPermissionsShowPrompt(origin,callback)
        }
    }


    /**
     * Creates the location client and logs every location result
     */
    private fun initLocationClient() {

        // Builds a multi-line report for each location result and logs it at error level through
        // Timber; nothing is sent back to the page from here.
        mLocationListener = AMapLocationListener {

            val sb = StringBuffer()

            // The detailed position and address fields are added only when errorCode is 0, meaning
            // the fix succeeded.
            if(it.errorCode ==0 ) {
                sb.append("\u5b9a\u4f4d\u6210\u529f" + "\n")
                sb.append("\u5b9a\u4f4d\u7c7b\u578b: " + it.locationType + "\n")
                sb.append("\u7ecf    \u5ea6    : " + it.longitude + "\n")
                sb.append("\u7eac    \u5ea6    : " + it.latitude + "\n")
                sb.append("\u7cbe    \u5ea6    : " + it.accuracy + "\u7c73" + "\n")
                sb.append("\u63d0\u4f9b\u8005    : " + it.provider + "\n")

                sb.append("\u901f    \u5ea6    : " + it.speed + "\u7c73/\u79d2" + "\n")
                sb.append("\u89d2    \u5ea6    : " + it.bearing + "\n")
                sb.append("\u661f    \u6570    : " + it.satellites + "\n")
                sb.append("\u56fd    \u5bb6    : " + it.country + "\n")
                sb.append("\u7701            : " + it.province + "\n")
                sb.append("\u5e02            : " + it.city + "\n")
                sb.append("\u57ce\u5e02\u7f16\u7801 : " + it.cityCode + "\n")
                sb.append("\u533a            : " + it.district + "\n")
                sb.append("\u533a\u57df \u7801   : " + it.adCode + "\n")
                sb.append("\u5730    \u5740    : " + it.address + "\n")
                sb.append("\u5174\u8da3\u70b9    : " + it.poiName + "\n")
            }
            // The quality report is appended for every result, including failed ones, so failures
            // still log satellite and network details.
            sb.append("***\u5b9a\u4f4d\u8d28\u91cf\u62a5\u544a***").append("\n")
            sb.append("* GPS\u661f\u6570\uff1a").append(it.locationQualityReport.gpsSatellites).append("\n")
            sb.append("* \u7f51\u7edc\u7c7b\u578b\uff1a" + it.locationQualityReport.networkType).append("\n")
            sb.append("* \u7f51\u7edc\u8017\u65f6\uff1a" + it.locationQualityReport.netUseTime).append("\n")

            sb.append("****************").append("\n")
            Timber.e(sb.toString())

        }

        // The application context is used so the client does not hold a reference to this
        // activity.
        mLocationClient = AMapLocationClient(applicationContext)

        // The option and the listener are both set here, before initWebView calls
        // startAssistantLocation.
        mLocationClient.setLocationOption(createLocationOption())

        mLocationClient.setLocationListener(mLocationListener)




    }

    companion object {
        /**
         * Intent extra keys read in initWebView; callers should use these constants because the
         * strings must match exactly.
         */
        const  val WEB_URL = "web_url"
        const  val WEB_TIITLE_NAME = "web_title_name "
    }
}
