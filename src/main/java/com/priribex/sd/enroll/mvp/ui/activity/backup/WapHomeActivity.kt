/*
 * Sets up the web view in initData from two intent extras: the title under WEB_TITLE and the
 * address under the literal key web_url. Both the on-screen back button and the system back key go
 * through onBackPressed.
 */
package com.priribex.sd.enroll.mvp.ui.activity.backup

import android.os.Bundle
import android.webkit.WebViewClient
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.priribex.sd.enroll.R
import kotlinx.android.synthetic.main.activity_wap_home.*

/**
 * The app's web page: shows `web_url` under its title; back goes back in the page's history.
 * `is_banner` marks a page opened from a banner or a campus service.
 */
class WapHomeActivity : BaseActivity<IPresenter>() {
    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_wap_home

    override fun initData(savedInstanceState: Bundle?) {
        tv_wap_title.text = intent.getStringExtra(WEB_TITLE)
        tv_wap_back.setOnClickListener { onBackPressed() }
        wv_wap_home.settings.javaScriptEnabled = true
        wv_wap_home.settings.domStorageEnabled = true
        // A plain WebViewClient keeps links opening inside this view instead of handing them to a
        // browser.
        wv_wap_home.webViewClient = WebViewClient()
        // With no web_url extra nothing is loaded and the page stays blank.
        intent.getStringExtra("web_url")?.let { wv_wap_home.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (wv_wap_home.canGoBack()) wv_wap_home.goBack() else finish()
    }

    companion object {
        const val WEB_TITLE = "web_title"
    }
}
