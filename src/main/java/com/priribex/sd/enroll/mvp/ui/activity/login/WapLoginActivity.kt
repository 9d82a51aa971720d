/*
 * Shows the login page in a WebView and turns certain URLs into app actions. initData configures
 * the WebView, installs a progress and title client plus a URL-intercepting client, and then loads
 * the login page. A URL carrying "mobile_code=" sends that code to the presenter. onSuccess then
 * chains the presenter's replies by flag: token, then profile, then login verification, and
 * finally MainActivity opens and this activity finishes. After every page finishes loading, its
 * cookies are saved under two preference keys.
 */
package com.priribex.sd.enroll.mvp.ui.activity.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.api.LoginContract
import com.priribex.sd.enroll.component.LoginComponentImpl
import com.priribex.sd.enroll.mvp.presenter.LoginPresenter
import com.priribex.sd.enroll.mvp.ui.activity.MainActivity
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import kotlinx.android.synthetic.main.activity_wap_login.*

class WapLoginActivity : BaseActivity<LoginPresenter>(), LoginContract.LoginView {

    override fun showMessage(message: String) {
        super.showMessage(message)
    }

    // Assigned in initWebView before loadUrl, so it is already set when onPageFinished first reads
    // it.
    private lateinit var mCookieManager: CookieManager

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Injects this activity through the component, which supplies the mPresenter used by the
        // URL handler and by onSuccess.
        LoginComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initWebView()
    }

    private fun initWebView() {
        val webSettings = wv_awl_login.settings
        // Reads the current user agent first, so "SDENROLL" is appended to it rather than
        // replacing it.
        val userAgentString = webSettings.userAgentString
        //设置支持JavaScript脚本
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.textZoom = 100
        webSettings.useWideViewPort = true    //将图片调整到适合WebView的大小
        webSettings.userAgentString = userAgentString + "SDENROLL"
        //支持屏幕缩放
        webSettings.builtInZoomControls = true
        //不显示webview缩放按钮
        webSettings.displayZoomControls = false
        // 允许访问文件
        webSettings.allowFileAccess = true
        webSettings.loadWithOverviewMode = true    //缩放至屏幕的大小
        // With LOAD_NO_CACHE, pages are always fetched from the network instead of the HTTP cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.allowFileAccess = true
        webSettings.setAppCacheEnabled(true)
        webSettings.databaseEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setSupportZoom(true)

        // The CookieManager instance is process-wide, so cookies set by the login page are shared
        // with every WebView in the app.
        mCookieManager = CookieManager.getInstance()
        mCookieManager.setAcceptCookie(true)

        wv_awl_login.webChromeClient = ProgressWebChromeClient()
        wv_awl_login.webViewClient = WapWebViewClient()

        // The load happens last, so both clients are in place before the first navigation.
        wv_awl_login.loadUrl("https://login.example/authserver/mobile/auth?appId=YOUR_WISEDU_APP_ID")
    }

    private inner class ProgressWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // At 100 the bar is hidden, and this code never shows it again; any later progress
            // value only updates the hidden bar.
            if (newProgress == 100) {
                if (null != pb_awl) {
                    pb_awl.visibility = View.GONE
                }
            } else {
                if (null != pb_awl) {
                    pb_awl.progress = newProgress
                }
            }
        }

        override fun onReceivedTitle(view: WebView, title: String?) {
            super.onReceivedTitle(view, title)
            if (null != title) {
                // Copies the page title into toolbar_title when the layout contains one.
                val title1 = findViewById<TextView>(R.id.toolbar_title)
                if (null != title1) {
                    title1.text = title
                }
            }
        }
    }

    private inner class WapWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.isNotEmpty()) {
                // This check runs before the scheme check, so the logout URL exits the app instead
                // of loading.
                if (url.contains("http://tokenlogout")){
                    ArmsUtils.exitApp()
                    return true
                }
                //优化 tel mail协议
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.data = uri
                    try { startActivity(intent) } catch (e: ActivityNotFoundException) { }
                    return true
                }

                //优化二维码扫码
                if (url.contains("mobile_code=")) {
                    // The offset 12 is the length of "mobile_code=". For example,
                    // "…?mobile_code=ab12" yields "ab12", and "…mobile_code=ab&s=1" yields
                    // "ab&s=1".
                    val mobile_code = url.substring(url.indexOf("mobile_code=") + 12)
                    mPresenter?.requestWiseduToken(mobile_code)
                    return true
                }
            }
            // Returning false lets the WebView load the remaining http and https URLs itself.
            return false
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // The same cookie string for the finished URL is stored under both keys.
            val cookieString = mCookieManager.getCookie(url)
            DataHelper.setStringSF(this@WapLoginActivity, "cookie_value", cookieString)
            DataHelper.setStringSF(this@WapLoginActivity, "wisedu_cookie_login", cookieString)
            super.onPageFinished(view, url)
        }
    }

    override fun onSuccess(mFlag: String, mObject: Any) {
        // Each flag triggers the next request: token leads to profile, profile leads to
        // verification, and verification opens MainActivity. Unknown flags are ignored.
        when(mFlag){
            "wisedu_login_verify" ->{
                ArmsUtils.startActivity(MainActivity::class.java)
                finish()
            }
            "wisedu_user_profile" -> {
                // If "jpush_id" has never been stored, an empty string is sent instead.
                mPresenter?.verifyWiseduLogin(DataHelper.getStringSF(this, "jpush_id")?: "")
            }
            "wisedu_token" ->{
               mPresenter?.getWiseduProfile()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_wap_login
    }
}
