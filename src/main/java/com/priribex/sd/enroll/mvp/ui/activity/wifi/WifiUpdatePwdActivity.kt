/*
 * Asks the presenter to change an account's password, given an operator, a phone, an SMS code and
 * the new password. The operator picker, the code request and the loading dialog work as in
 * WifiAccountAddActivity: one adapter over the operators list, a new bottom sheet per tap, and
 * results keyed by type in handleResult. On success, the new password replaces the stored wifi_pwd
 * only when the phone and operator match the stored account, and only then is the account screen
 * told to refresh.
 */
package com.priribex.sd.enroll.mvp.ui.activity.wifi

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.api.WifiContract
import com.priribex.sd.enroll.component.DaggerWifiComponent
import com.priribex.sd.enroll.mvp.model.entity.wifi.SchoolOperator
import com.priribex.sd.enroll.mvp.presenter.WifiPresenter
import com.priribex.sd.enroll.mvp.ui.customerWidget.LoadingDialog
import com.priribex.sd.enroll.util.DialogUtils2
import com.priribex.sd.enroll.wifi.adapter.SchoolOperatorAdapter
import kotlinx.android.synthetic.main.activity_wifi_update_pwd.*
import org.simple.eventbus.EventBus

/**
 * Changes a network account's password: the operator, the phone that is the account, the SMS code
 * sent to it and the new password. The account the app holds keeps the new password.
 */
class WifiUpdatePwdActivity : BaseActivity<WifiPresenter>(), WifiContract.WifiView {
    private var loadingDialog: LoadingDialog? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var operatorAdapter: SchoolOperatorAdapter? = null
    private val operators: MutableList<SchoolOperator> = ArrayList()
    /**
     * Null until the user picks a row; sendCode and updatePassword stop with a message while it is
     * null.
     */
    private var operator: SchoolOperator? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWifiComponent.builder().appComponent(appComponent).module(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_wifi_update_pwd

    override fun initData(savedInstanceState: Bundle?) {
        // Created before the operator request, so handleResult finds an adapter to notify.
        operatorAdapter = SchoolOperatorAdapter(R.layout.item_school_operator, operators)
        operatorAdapter!!.setOnItemClickListener { _, _, position ->
            operator = operators[position]
            tv_operator.text = operator!!.operaname
            // Dismisses the most recently shown sheet, the one holding the tapped row.
            bottomSheetDialog?.dismiss()
        }
        tv_operator.setOnClickListener { showOperatorPicker() }
        btn_code.setOnClickListener { sendCode() }
        btn_submit.setOnClickListener { updatePassword() }
        mPresenter?.loadSchoolOperators()
    }

    private fun showOperatorPicker() {
        // A new sheet and view are built on every tap, while the adapter and its click listener
        // are reused.
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_recycleview, null)
        val recyclerViewSelect: RecyclerView = inflate.findViewById(R.id.recyclerViewSelect)
        DialogUtils2.setupRecyclerView(recyclerViewSelect, this)
        recyclerViewSelect.adapter = operatorAdapter
        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog!!.setContentView(inflate)
        bottomSheetDialog!!.show()
    }

    private fun sendCode() {
        val phone = et_phone.text.toString().trim()
        // The phone is checked before the operator, so when both are missing the phone message is
        // shown.
        if (TextUtils.isEmpty(phone)) {
            showMessage(getString(R.string.wifi_phone_empty))
            return
        }
        if (operator == null) {
            showMessage(getString(R.string.wifi_operator_empty))
            return
        }
        mPresenter?.sendPhoneCode(phone, operator!!.operacode)
    }

    private fun updatePassword() {
        val phone = et_phone.text.toString().trim()
        val code = et_code.text.toString().trim()
        val password = et_password.text.toString().trim()
        // The order is operator, phone, code, password; the add screen checks the password before
        // the code.
        if (operator == null) {
            showMessage(getString(R.string.wifi_operator_empty))
            return
        }
        if (TextUtils.isEmpty(phone)) {
            showMessage(getString(R.string.wifi_phone_empty))
            return
        }
        if (TextUtils.isEmpty(code)) {
            showMessage(getString(R.string.wifi_phone_code_empty))
            return
        }
        if (TextUtils.isEmpty(password)) {
            showMessage(getString(R.string.wifi_password_empty))
            return
        }
        // No school id is sent here, unlike when adding an account.
        mPresenter?.updatePassword(phone, password, code, operator!!.operacode)
    }

    override fun handleResult(type: String, data: Any) {
        when (type) {
            "wifi_school_operator" -> {
                operators.clear()
                operators.addAll(data as List<SchoolOperator>)
                // The adapter is shared with any open sheet, so that sheet's list refreshes too.
                operatorAdapter!!.notifyDataSetChanged()
            }

            "wifi_phone_code" -> showMessage("验证码已发送")

            "wifi_update_password" -> {
                showMessage("密码修改成功")
                // Fields are read again at answer time. Example: with stored account A under
                // operator code X, changing A's password under X updates wifi_pwd, while changing
                // another phone's password, or A's under another operator, leaves it unchanged.
                if (et_phone.text.toString().trim() == DataHelper.getStringSF(this, "wifi_account")
                    && operator!!.operacode == DataHelper.getStringSF(this, "wifi_account_operator")) {
                    // The password is re-read from the box and trimmed, as it was when sent.
                    DataHelper.setStringSF(this, "wifi_pwd", et_password.text.toString().trim())
                    // Posted only together with the stored-password update.
                    EventBus.getDefault().post("accountRefresh", "wifi_account_manager_refresh")
                }
                // The screen closes after any success, whether the account matched or not.
                finish()
            }
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }

    override fun showLoading() {
        // Created lazily, only once.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils2.createLoadingDialog(this)
        }
        loadingDialog!!.show()
    }

    override fun hideLoading() {
        // Does nothing if showLoading never ran.
        loadingDialog?.dismiss()
    }
}
