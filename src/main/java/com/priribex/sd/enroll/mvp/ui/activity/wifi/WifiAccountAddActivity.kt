/*
 * Collects an operator, a phone, a password and an SMS code, then asks the presenter to add the
 * account under the stored school_id. Operators are loaded when the screen opens and shown in a
 * bottom sheet that reuses one adapter over the operators list. Picking a row sets operator, which
 * both the code request and the submit need. Every presenter answer comes back through
 * handleResult keyed by type. Success posts to the wifi_account_manager_refresh bus tag and closes
 * the screen.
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
import kotlinx.android.synthetic.main.activity_wifi_account_add.*
import org.simple.eventbus.EventBus

/**
 * Adds a network account: the operator (from the school's list), the phone that is the account,
 * its password and the SMS code sent to the phone. The account screen then reloads its list.
 */
class WifiAccountAddActivity : BaseActivity<WifiPresenter>(), WifiContract.WifiView {
    /**
     * Built on the first showLoading and reused after that.
     */
    private var loadingDialog: LoadingDialog? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var operatorAdapter: SchoolOperatorAdapter? = null
    /**
     * Shared with operatorAdapter and refilled in place when the operator list arrives.
     */
    private val operators: MutableList<SchoolOperator> = ArrayList()
    /**
     * Null until the user picks a row; sendCode and addAccount stop with a message while it is
     * null.
     */
    private var operator: SchoolOperator? = null

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWifiComponent.builder().appComponent(appComponent).module(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_wifi_account_add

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
        btn_submit.setOnClickListener { addAccount() }
        mPresenter?.loadSchoolOperators()
    }

    private fun showOperatorPicker() {
        // A new sheet and view are built on every tap, and the same adapter is moved into the new
        // RecyclerView, so picks still go through the listener set in initData.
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

    private fun addAccount() {
        val phone = et_phone.text.toString().trim()
        val password = et_password.text.toString().trim()
        val code = et_code.text.toString().trim()
        // Here the operator is checked first, then phone, password and code; only the first
        // missing one is reported.
        if (operator == null) {
            showMessage(getString(R.string.wifi_operator_empty))
            return
        }
        if (TextUtils.isEmpty(phone)) {
            showMessage(getString(R.string.wifi_phone_empty))
            return
        }
        if (TextUtils.isEmpty(password)) {
            showMessage(getString(R.string.wifi_password_empty))
            return
        }
        if (TextUtils.isEmpty(code)) {
            showMessage(getString(R.string.wifi_phone_code_empty))
            return
        }
        // The school id comes from shared preferences, not from this screen.
        mPresenter?.addAccount(phone, password, code, DataHelper.getIntergerSF(this, "school_id"), operator!!.operacode)
    }

    override fun handleResult(type: String, data: Any) {
        when (type) {
            "wifi_school_operator" -> {
                operators.clear()
                // Unchecked cast of the payload to a list of SchoolOperator.
                operators.addAll(data as List<SchoolOperator>)
                operatorAdapter!!.notifyDataSetChanged()
            }

            "wifi_phone_code" -> showMessage("验证码已发送")

            "wifi_account_add" -> {
                showMessage("添加成功")
                // Subscribers on the wifi_account_manager_refresh tag receive the string
                // accountRefresh and can reload their list.
                EventBus.getDefault().post("accountRefresh", "wifi_account_manager_refresh")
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
