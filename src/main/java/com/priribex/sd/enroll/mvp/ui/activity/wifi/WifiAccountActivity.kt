/*
 * Shows the user's WiFi accounts in two lists: a selectable list where tapping a row makes it the
 * default, and a delete list swapped in by the header button. Work is sent to the presenter, and
 * results come back through handleResult, keyed by a type string. The "wifi_account_list" result
 * rebuilds both backing lists and refreshes both adapters. The chosen default's name, password and
 * operator are kept in shared preferences, which autoConnect, the token step and logout later read
 * back. defaultPosition is set before setDefaultAccount is called and is read when
 * "wifi_account_default" returns, so the list must not be rebuilt in between.
 */
package com.priribex.sd.enroll.mvp.ui.activity.wifi

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import butterknife.OnClick

import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.app.security.AndroidUtils
import com.priribex.sd.enroll.component.DaggerWifiComponent
import com.priribex.sd.enroll.api.WifiContract
import com.priribex.sd.enroll.wifi.adapter.WifiAccountMultiAdapter
import com.priribex.sd.enroll.wifi.adapter.WifiAccountSimpleAdapter
import com.priribex.sd.enroll.util.DialogUtils
import com.priribex.sd.enroll.util.DialogUtils2
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiAccountListResult
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiAccountMultipleEntity
import com.priribex.sd.enroll.mvp.presenter.WifiPresenter
import com.priribex.sd.enroll.mvp.ui.customerWidget.LoadingDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper

import kotlinx.android.synthetic.main.activity_wifi_account.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class WifiAccountActivity : BaseActivity<WifiPresenter>(), WifiContract.WifiView, DialogUtils.ConfirmListener {
    private lateinit var accountAdapter: WifiAccountMultiAdapter
    private lateinit var wifiAccountDeleteAdapter: WifiAccountSimpleAdapter
    private var loadingDialog: LoadingDialog? = null
    /**
     * True while the delete list is shown in place of the selectable scroll view.
     */
    private var isEdit = false
    /**
     * Online flag taken from the WIFI_STATUS extra; set false once a logout succeeds. It gates the
     * online dialog and blocks deleting the default account.
     */
    private var wifiState = false
    /**
     * Index into accountList of the row last chosen as default; updateDefaultAccount reads it.
     */
    private var defaultPosition = 0

    /**
     * Backs accountAdapter: one itemType 1 row per account, then a single itemType 2 "add" row.
     * After a load with three accounts, its size is four.
     */
    private var accountList: MutableList<WifiAccountMultipleEntity> = mutableListOf()
    /**
     * Backs the delete adapter with the raw results and no trailing row, so delete positions and
     * onConfirm's delIndex index it directly.
     */
    private var wifiAccountListResults: MutableList<WifiAccountListResult> = mutableListOf()

    @OnClick(R.id.tvUpdatePwd, R.id.tvHeadEntry)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.tvUpdatePwd -> {
                ArmsUtils.startActivity(WifiUpdatePwdActivity::class.java)
            }

            R.id.tvHeadEntry -> {
                // Each tap flips between the selectable view and the delete list.
                if (isEdit) {
                    isEdit = false
                    tvHeadEntry.text = "编辑"
                    scroll_view.visibility = View.VISIBLE
                    recyclerViewDelete.visibility = View.GONE
                } else {
                    isEdit = true
                    tvHeadEntry.text = "完成"
                    scroll_view.visibility = View.GONE
                    recyclerViewDelete.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Saves the chosen row's credentials, then clears isDefault on every row and sets it on
     * defaultPosition, so exactly one row is marked. The String casts throw if name, password or
     * operator is null.
     */
    private fun updateDefaultAccount(isChangeState: Boolean) {
        val wifiAccountMultipleEntity = accountList[defaultPosition]
        saveCredentials(
            wifiAccountMultipleEntity.name as String,
            wifiAccountMultipleEntity.password as String,
            wifiAccountMultipleEntity.operator as String
        )
        // Only the server-confirmed change passes true; the local single-account case passes false
        // and posts no refresh event.
        if (isChangeState) {
            EventBus.getDefault().post("changeDefault", "wifi_account_login_refresh")
        }

        for (wifiAccountMultipleEntity in accountList) {
            if (wifiAccountMultipleEntity.isDefault == 1) {
                wifiAccountMultipleEntity.isDefault = 0
            }
        }

        accountList[defaultPosition].isDefault = 1
        accountAdapter.notifyDataSetChanged()
    }

    private fun initRecyclerViews() {

        DialogUtils2.setupRecyclerView(recyclerView, this)
        DialogUtils2.setupRecyclerView(recyclerViewDelete, this)

        accountAdapter = WifiAccountMultiAdapter(accountList)
        accountAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // position counts the trailing add row too, and that row is the itemType 2 case.
                val wifiAccountMultipleEntity = accountList[position]
                when (wifiAccountMultipleEntity.itemType) {
                    1 -> {
                        if (wifiAccountMultipleEntity.isDefault == 1) {
                            ArmsUtils.makeText(this@WifiAccountActivity, "已经是默认账户了")
                            return
                        }
                        // Stored before the request so the later "wifi_account_default" result
                        // knows which row to mark.
                        defaultPosition = position

                        // When online, switching the default affects the logged-in account, so the
                        // user must confirm first.
                        if (wifiState) {
                            showOnlineDialog(wifiAccountMultipleEntity.id)
                        } else {
                            if (null != mPresenter) {
                                mPresenter!!.setDefaultAccount(wifiAccountMultipleEntity.id)
                            }
                        }
                    }

                    2 -> {
                        ArmsUtils.startActivity(WifiAccountAddActivity::class.java)
                    }
                }
            }
        })
        recyclerView.adapter = accountAdapter

        wifiAccountDeleteAdapter =
            WifiAccountSimpleAdapter(R.layout.item_wifi_account_delete, wifiAccountListResults)
        wifiAccountDeleteAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val wifiAccountListResult = wifiAccountListResults[position]
                // A row with npno_isdef 1 is the default, and it cannot be deleted while online.
                if (wifiState && wifiAccountListResult.npno_isdef == 1) {
                    ArmsUtils.makeText(this@WifiAccountActivity, "WiFi账号登录中，不能删除！");
                    return
                }
                // The tapped position travels through the dialog and comes back as onConfirm's
                // delIndex.
                DialogUtils.showConfirmDialog(
                    this@WifiAccountActivity,
                    "WiFi账号删除",
                    "确定要删除该账号吗？",
                    this@WifiAccountActivity,
                    position
                )
            }
        })
        recyclerViewDelete.adapter = wifiAccountDeleteAdapter
    }

    /**
     * Names the currently stored account; confirming runs autoConnect and then setDefaultAccount.
     * The stored credentials are still the old account's here, because saveCredentials only runs
     * when the default result arrives.
     */
    private fun showOnlineDialog(accountId: Int) {
        val wifiAccount = DataHelper.getStringSF(this, "wifi_account")
        val view: View = LayoutInflater.from(this).inflate(R.layout.dialog_wifi_change_confirm, null)
        val dialog = Dialog(this)
        val tvAccountHint: TextView = view.findViewById(R.id.tv_account_hint)
        tvAccountHint.text = "您的账号${wifiAccount}已在线"
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.tv_affirm).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {

                autoConnect()

                if (null != mPresenter) {
                    mPresenter!!.setDefaultAccount(accountId)
                }
                dialog.dismiss()
            }

        })
        dialog.setContentView(view)
        var dialogWindow = dialog.window!!
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        dialogWindow = dialog.window!!
        // Width is 250dp; -2 is WRAP_CONTENT for the height.
        dialogWindow.setLayout(
            ArmsUtils.dip2px(this, 250.0f), -2
        )
        dialog.show()
    }

    /**
     * Does nothing unless a stored account, password and "wifi_url_local" are all non-empty.
     * Otherwise it requests an access token, which comes back as "wifi_token_validity".
     */
    private fun autoConnect() {

        val account = DataHelper.getStringSF(this, "wifi_account")
        val pwd = DataHelper.getStringSF(this, "wifi_pwd")

        if (TextUtils.isEmpty(account)) {
            return
        }

        if (TextUtils.isEmpty(pwd)) {
            return
        }

        val wifiUrlLocal = DataHelper.getStringSF(this, "wifi_url_local")
        if (TextUtils.isEmpty(wifiUrlLocal)) {
            return
        }

        AndroidUtils.updateSchoolDomain(this)
        mPresenter!!.obtainAccessToken()

    }

    private fun saveCredentials(account: String, password: String, operator: String) {
        DataHelper.setStringSF(
            this,
            "wifi_account",
            account
        )
        DataHelper.setStringSF(
            this,
            "wifi_pwd",
            password
        )
        DataHelper.setStringSF(
            this,
            "wifi_account_operator",
            operator
        )
    }

    /**
     * Uses the token to call logout with the stored credentials; schoolId is turned into text, so
     * 12 becomes "12". The outcome arrives as "wifi_logout" or "wifi_logout_error".
     */
    private fun onWifiTokenValidity(wifiToken: String) {

        val name = DataHelper.getStringSF(this, "wifi_account")
        val password = DataHelper.getStringSF(this, "wifi_pwd")
        val operator = DataHelper.getStringSF(this, "wifi_account_operator")
        if (TextUtils.isEmpty(name)) {
            return
        }

        if (TextUtils.isEmpty(password)) {
            return
        }

        val schoolId = DataHelper.getIntergerSF(this, "school_id")

        AndroidUtils.updateSchoolDomain(this)
        mPresenter!!.logout(
            name, password, "", "", wifiToken, operator,
            "" + schoolId, "1"
        )
    }

    /**
     * Mark 1 follows a successful logout and sends an empty message; any other mark forwards msg.
     */
    private fun logoutWifi(mark: Int, msg: String) {

        val name = DataHelper.getStringSF(this, "wifi_account")
        val password = DataHelper.getStringSF(this, "wifi_pwd")
        val operator = DataHelper.getStringSF(this, "wifi_account_operator")
        if (mark == 1) {
            mPresenter!!.quit(name, password, "", mark, operator)
        } else {
            mPresenter!!.quit(name, password, msg, mark, operator)
        }
    }

    /**
     * Single entry point for presenter results; each type string starts one step of the flows
     * above.
     */
    override fun handleResult(type: String, mObject: Any) {
        when (type) {
            "wifi_token_validity" -> {
                // An empty token stops the logout chain here.
                if (!TextUtils.isEmpty(mObject.toString())) {
                    onWifiTokenValidity(mObject.toString())
                }
            }

            "wifi_account_default" -> {
                updateDefaultAccount(true)
            }

            "wifi_account_list" -> {

                // Unchecked cast; the payload is assumed to be the account list.
                val wifiAccountListResults = mObject as List<WifiAccountListResult>

                if (accountList.size != 0) {
                    accountList.clear()
                }

                for (wifiAccountListResult in wifiAccountListResults) {
                    val id = wifiAccountListResult.npno_id
                    val account = wifiAccountListResult.npno_netaccount as String
                    val isDefault = wifiAccountListResult.npno_isdef
                    val password = wifiAccountListResult.npno_netpwd as String
                    val operator = wifiAccountListResult.npno_netoperator as String
                    accountList.add(
                        WifiAccountMultipleEntity(
                            id,
                            1,
                            account,
                            isDefault,
                            "",
                            password,
                            operator
                        )
                    )
                }

                // With no accounts there is nothing to pick or delete, so the header is hidden,
                // the stored account and password are dropped, and edit mode is left.
                if (accountList.size == 0) {
                    tvHeadEntry.visibility = View.GONE
                    DataHelper.removeSF(this, "wifi_account")
                    DataHelper.removeSF(this, "wifi_pwd")
                    if (isEdit) {
                        isEdit = false
                        tvHeadEntry.text = "编辑"
                        scroll_view.visibility = View.VISIBLE
                        recyclerViewDelete.visibility = View.GONE
                    }
                } else {
                    tvHeadEntry.visibility = View.VISIBLE
                }

                // A lone account becomes default locally with no server call. For example, one
                // result gives defaultPosition 0, marks that row and saves its credentials.
                if (accountList.size == 1) {
                    defaultPosition = 0
                    updateDefaultAccount(false)
                }

                // trailing "add account" entry
                accountList.add(
                    WifiAccountMultipleEntity(
                        2
                    )
                )
                accountAdapter.notifyDataSetChanged()


                // The adapters were built with these list objects, so the lists are refilled in
                // place rather than replaced.
                if (this.wifiAccountListResults.size != 0) {
                    this.wifiAccountListResults.clear()
                }
                this.wifiAccountListResults.addAll(wifiAccountListResults)
                wifiAccountDeleteAdapter.notifyDataSetChanged()

            }

            "wifi_account_delete" -> {
                // A successful delete reloads the list with false, unlike the initial load in
                // initData, which passes true.
                mPresenter?.loadAccountList(false)
            }

            "wifi_logout" -> {

                // Logout succeeded, so the screen is treated as offline and quit is reported with
                // mark 1.
                wifiState = false
                logoutWifi(1, "")
            }

            "wifi_logout_error" -> {
                // The error text is shown, then reported through quit with mark 9.
                ArmsUtils.makeText(this, mObject.toString())
                logoutWifi(9, mObject.toString())
            }

            else -> {
            }
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }

    /**
     * The header stays hidden until a load returns accounts. Adapters are set up before loading
     * because handleResult notifies them.
     */
    override fun initData(savedInstanceState: Bundle?) {
        try {
            tvHeadEntry.text = "编辑"
            tvHeadEntry.setTextColor(Color.WHITE)
            tvHeadEntry.visibility = View.GONE

            initRecyclerViews()

            wifiState = intent.getBooleanExtra(WifiAccountActivity.WIFI_STATUS, false)

            if (null != mPresenter) {
                mPresenter!!.loadAccountList(true)
            }

        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {

        }

    }

    /**
     * Reads account and operator through string templates, so a null field becomes "null". An
     * out-of-range delIndex sends nothing.
     */
    override fun onConfirm(delIndex: Int) {
        try {
            val wifiAccountListResult = wifiAccountListResults[delIndex]
            val account = "${wifiAccountListResult.npno_netaccount}"
            val operator = "${wifiAccountListResult.npno_netoperator}"
            mPresenter!!.deleteAccount(account, operator)

        } catch (e: IndexOutOfBoundsException) {

        }

    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerWifiComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .module(this)
            .build()
            .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_wifi_account
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Creates the dialog once and reuses it on later calls.
     */
    override fun showLoading() {
        if (loadingDialog == null) {
            loadingDialog = DialogUtils2.createLoadingDialog(this)
        }
        loadingDialog!!.show()
    }


    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Runs on the main thread for events tagged "wifi_account_manager_refresh", and reloads the
     * list only for "accountRefresh".
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "wifi_account_manager_refresh")
    private fun handlerEventBus(mark: String) {
        when (mark) {

            "accountRefresh" -> {
                if (null != mPresenter) {
                    mPresenter!!.loadAccountList(false)
                }
            }
        }
    }

    companion object {
        /**
         * Intent extra key for the online flag read in initData.
         */
        const val WIFI_STATUS = "wifi_status"

    }
}
