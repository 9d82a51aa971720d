/*
 * Shows the remaining or used time of a WiFi account and lets the user switch accounts from a
 * bottom sheet. On start it restores the last account from shared preferences, shows its operator
 * label, asks WifiPresenter for the time and prefetches the account list. The presenter answers
 * through handleResult, keyed by name, which either fills the time text or replaces the contents
 * of wifiAccountListResults. The adapter shares that list, so the list must be changed in place.
 * The adapter must also exist before any list result arrives.
 */
package com.priribex.sd.enroll.mvp.ui.activity.wifi

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.OnClick
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.component.DaggerWifiComponent
import com.priribex.sd.enroll.api.WifiContract
import com.priribex.sd.enroll.wifi.adapter.WifiAccountOperatorAdapter
import com.priribex.sd.enroll.util.DialogUtils2
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiAccountListResult
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiAccountTimeNewResult
import com.priribex.sd.enroll.mvp.presenter.WifiPresenter
import com.priribex.sd.enroll.mvp.ui.customerWidget.LoadingDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper

class WifiTimeActivity : BaseActivity<WifiPresenter>(), WifiContract.WifiView {

    private var loadingDialog: LoadingDialog? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var wifiAccountAdapter: WifiAccountOperatorAdapter? = null
    /**
     * This same list instance is handed to the adapter; reassigning it would stop the adapter from
     * seeing updates.
     */
    private var wifiAccountListResults: MutableList<WifiAccountListResult> = ArrayList()

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this activity as the view and injects the presenter.
        DaggerWifiComponent.builder().appComponent(appComponent).module(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_wifi_time

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before loadSavedWifi, because the list request made there ends in handleResult
        // calling wifiAccountAdapter!!.
        initAccountAdapter()
        loadSavedWifi()
    }

    /**
     * 加载上次保存的WiFi
     */
    private fun loadSavedWifi() {
        // Any exception is swallowed, so a failure leaves the screen without a restored account.
        try {
            val account = DataHelper.getStringSF(this, "wifi_account")
            val pwd = DataHelper.getStringSF(this, "wifi_pwd")
            val operator = DataHelper.getStringSF(this, "wifi_account_operator")

            // Both account and password are required; an empty operator still passes and is shown
            // as the staff label.
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
                val tvAccount = findViewById<TextView>(R.id.tvAccount)
                tvAccount.text = account
                showOperatorLabel(operator)
                connectWifi(account, pwd, operator)
                // Prefetches the list with false, unlike the tap handler, which passes true.
                mPresenter?.loadAccountList(false)
            }
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    // 初始化Wi-Fi账号adapter
    private fun initAccountAdapter() {
        wifiAccountAdapter = WifiAccountOperatorAdapter(R.layout.item_wifi_account, wifiAccountListResults)
        // position indexes the shared list, and the as String casts throw if a field is null. The
        // dismiss assumes the sheet was created, which is true because items are only shown inside
        // it.
        wifiAccountAdapter!!.setOnItemClickListener { adapter, view, position ->
            val result = wifiAccountListResults[position]
            val tvAccount = findViewById<TextView>(R.id.tvAccount)
            tvAccount.text = result.npno_netaccount
            showOperatorLabel(result.npno_netoperator as String)
            connectWifi(result.npno_netaccount as String, result.npno_netpwd as String, result.npno_netoperator as String)
            bottomSheetDialog!!.dismiss()
        }
    }

    // 显示选择框
    private fun showAccountPicker() {
        val inflate = LayoutInflater.from(this).inflate(R.layout.dialog_recycleview, null)
        val recyclerViewSelect: RecyclerView = inflate.findViewById(R.id.recyclerViewSelect)
        DialogUtils2.setupRecyclerView(recyclerViewSelect, this)
        recyclerViewSelect.adapter = wifiAccountAdapter

        bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog!!.setContentView(inflate)
        bottomSheetDialog!!.show()
    }

    @OnClick(R.id.llChooseAccount)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.llChooseAccount -> {
                // An empty list only sends a request on this tap; the picker opens on a later tap
                // once handleResult has filled the list.
                if (wifiAccountListResults.size == 0) {
                    // 请求账号列表
                    mPresenter?.loadAccountList(true)
                } else {
                    showAccountPicker()
                }
            }
        }
    }

    //展示运营商标签
    private fun showOperatorLabel(operator: String) {
        val tv_operator = findViewById<TextView>(R.id.tv_operator)
        // For example, "CUCC" maps to 联通用户, and any other value, including an empty one, falls
        // through to 教职工.
        val str_operator = when (operator) {
            "CMCC" -> "移动用户"
            "CUCC" -> "联通用户"
            "CTCC" -> "电信用户"
            else -> "教职工"
        }
        tv_operator.text = str_operator
    }

    // 请求该账号的时长信息
    private fun connectWifi(wifiAccount: String, password: String, operator: String) {
        try {
            // The school id comes from preferences; a NullPointerException is only printed, and no
            // request is sent.
            val schoolId = DataHelper.getIntergerSF(this, "school_id")
            mPresenter?.loadTimeSurplus(wifiAccount, password, schoolId, operator)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun handleResult(name: String, data: Any) {
        when (name) {
            "wifi_time_surplus" -> {
                val timeSurplus = data as WifiAccountTimeNewResult
                // The usedTime value is written into the tv_wifi_name view.
                val tv_wifi_time_surplus = findViewById<TextView>(R.id.tv_wifi_name)
                tv_wifi_time_surplus.text = timeSurplus.usedTime
            }
            "wifi_account_list" -> {
                val result = data as MutableList<WifiAccountListResult>
                // Clearing and then adding replaces the contents in place; an empty result leaves
                // the list empty, so the next tap requests it again.
                if (wifiAccountListResults.size != 0) {
                    wifiAccountListResults.clear()
                }
                wifiAccountListResults.addAll(result)
                wifiAccountAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }


    override fun showLoading() {
        // Created on first use and reused for every later show.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils2.createLoadingDialog(this);
        }
        loadingDialog!!.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
