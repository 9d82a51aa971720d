/*
 * Logs the stored network account off in three presenter steps chained through handleResult:
 * obtainAccessToken, then checkWifiAccount with that token, then logout with the same token. The
 * button starts the chain only when checkNetworkAccess passes, and calls updateSchoolDomain first.
 * Each step's answer arrives as a type key, and the next call is made from that answer.
 * wifi_logout closes the screen, and wifi_logout_error shows the message it carries.
 */
package com.priribex.sd.enroll.mvp.ui.activity.wifi

import android.os.Bundle
import android.text.TextUtils
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.api.WifiContract
import com.priribex.sd.enroll.app.security.AndroidUtils
import com.priribex.sd.enroll.app.security.DeviceInfoHelper
import com.priribex.sd.enroll.component.DaggerWifiComponent
import com.priribex.sd.enroll.mvp.presenter.WifiPresenter
import com.priribex.sd.enroll.mvp.ui.customerWidget.LoadingDialog
import com.priribex.sd.enroll.util.CarrierNameHelper
import com.priribex.sd.enroll.util.DialogUtils2
import kotlinx.android.synthetic.main.activity_wifi_logout.*

/**
 * Takes the stored network account off the network on all its devices: with a portal token, the
 * portal checks the account, then logs it out.
 */
class WifiLogoutActivity : BaseActivity<WifiPresenter>(), WifiContract.WifiView {
    private var loadingDialog: LoadingDialog? = null
    // Set by the token answer and read again by the logout call, so it must be set before
    // wifi_account_check arrives.
    private var wifiToken: String? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWifiComponent.builder().appComponent(appComponent).module(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_wifi_logout

    override fun initData(savedInstanceState: Bundle?) {
        val account = DataHelper.getStringSF(this, "wifi_account")
        // With no stored account the labels keep their layout text, but the button still starts
        // the chain.
        if (!TextUtils.isEmpty(account)) {
            tvAccount.text = account
            tv_operator.text = CarrierNameHelper.carrierName(DataHelper.getStringSF(this, "wifi_account_operator"))
        }
        btn_submit.setOnClickListener {
            if (AndroidUtils.checkNetworkAccess(this)) {
                AndroidUtils.updateSchoolDomain(this)
                mPresenter?.obtainAccessToken()
            }
        }
    }

    override fun handleResult(type: String, data: Any) {
        // The stored account, password, operator and school id are read again on every answer,
        // whatever its type.
        val account = DataHelper.getStringSF(this, "wifi_account")
        val password = DataHelper.getStringSF(this, "wifi_pwd")
        // A missing operator becomes an empty string.
        val operator = DataHelper.getStringSF(this, "wifi_account_operator") ?: ""
        // Concatenation turns the stored Int into text; for example, 12 becomes "12".
        val schoolId = "" + DataHelper.getIntergerSF(this, "school_id")
        when (type) {
            "wifi_token_validity" -> {
                // The payload's toString() is kept as the token.
                wifiToken = data.toString()
                // The IP and MAC addresses are read from the device at this moment, and the last
                // two arguments are empty.
                mPresenter?.checkWifiAccount(account, password, DeviceInfoHelper.getIpAddress(this),
                    DeviceInfoHelper.getMacAddress(), wifiToken!!, operator, schoolId, "", "")
            }

            "wifi_account_check" ->
                mPresenter?.logout(account, password, "", "", wifiToken!!, operator, schoolId, "1")

            "wifi_logout" -> {
                showMessage("该账号已成功下线！")
                finish()
            }

            "wifi_logout_error" -> showMessage(data.toString())
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }

    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils2.createLoadingDialog(this)
        }
        loadingDialog!!.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
