/*
 * Steers the login through LoginWebViewClient and onSuccess: the client catches the redirect
 * carrying mobile_code, and each presenter answer starts the next request. The agreement layout
 * leaves the page and shows in a non-cancellable bottom sheet unless the stored flag is 1.
 * handlerClick serves the sheet's buttons and the refresh button.
 */
package com.priribex.sd.enroll.mvp.ui.activity.login

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.api.LoginContract
import com.priribex.sd.enroll.component.LoginComponentImpl
import com.priribex.sd.enroll.mvp.presenter.LoginPresenter
import com.priribex.sd.enroll.util.EditionSwitcher
import kotlinx.android.synthetic.main.activity_login_h5.*

/**
 * The campus login page in a web view. When the page redirects with `mobile_code=`, the code is
 * exchanged for a token, the profile is read, the login is verified with the app server and the
 * main screen opens. Until the privacy agreement is agreed to, it covers the page in a bottom sheet.
 */
class LoginH5Activity : BaseActivity<LoginPresenter>(), LoginContract.LoginView {

    private lateinit var bottomSheetDialog: BottomSheetDialog

    override fun setupActivityComponent(appComponent: AppComponent) {
        LoginComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_login_h5

    override fun initData(savedInstanceState: Bundle?) {
        wv_login_h5.settings.javaScriptEnabled = true
        wv_login_h5.settings.domStorageEnabled = true
        wv_login_h5.webViewClient = LoginWebViewClient()
        wv_login_h5.loadUrl(LOGIN_URL)

        val agreement = ll_agreement
        (agreement.parent as ViewGroup).removeView(agreement)
        if (DataHelper.getStringSF(this, AGREEMENT_AGREED) != "1") {
            bottomSheetDialog = BottomSheetDialog(this)
            bottomSheetDialog.setContentView(agreement)
            // Back and outside taps cannot close the sheet, so only agreeing or exiting gets past
            // it.
            bottomSheetDialog.setCancelable(false)
            bottomSheetDialog.show()
        }
    }

    fun handlerClick(view: View) {
        when (view.id) {
            R.id.tv_awh_refresh -> wv_login_h5.reload()
            R.id.tv_agreement_agree -> {
                DataHelper.setStringSF(this, AGREEMENT_AGREED, "1")
                // The dialog exists only when the sheet was needed, so this check keeps the agree
                // action from touching an uninitialised lateinit property.
                if (::bottomSheetDialog.isInitialized) {
                    bottomSheetDialog.dismiss()
                }
            }
            R.id.tv_agreement_exit -> ArmsUtils.exitApp()
        }
    }

    override fun onSuccess(flag: String, data: Any) {
        // The verification sends the push id stored under jpush_id, or an empty string when none
        // is stored.
        when (flag) {
            "wisedu_token" -> mPresenter?.getWiseduProfile()
            "wisedu_user_profile" -> mPresenter?.verifyWiseduLogin(DataHelper.getStringSF(this, "jpush_id") ?: "")
            "wisedu_login_verify" -> {
                EditionSwitcher.switchEdition(this)
                // Finishing means back from the next screen does not return to the login page.
                finish()
            }
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }

    private inner class LoginWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // For example a redirect to a page with mobile_code=abc sends abc to
            // requestWiseduToken and returns true, so the web view does not load that page; a URL
            // without the parameter returns false and loads normally.
            val mobileCode = Uri.parse(url).getQueryParameter("mobile_code")
            if (mobileCode.isNullOrEmpty()) {
                return false
            }
            mPresenter?.requestWiseduToken(mobileCode)
            return true
        }
    }

    companion object {
        const val LOGIN_URL = "http://auth.campus.example/authserver/mobile/auth?appId=YOUR_WISEDU_APP_ID"
        private const val AGREEMENT_AGREED = "privacy_agreement_agreed"
    }
}
