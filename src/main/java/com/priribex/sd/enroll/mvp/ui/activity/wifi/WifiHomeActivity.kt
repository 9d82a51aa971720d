/*
 * Shows the device's WiFi name and campus WiFi login state, and drives login and logout of the
 * stored WiFi account through WifiPresenter. A connectivity subscription keeps the WiFi-name view
 * current, and its first usable event triggers refreshWifiState. That refresh checks the stored
 * account, password and local URL, then asks the presenter for an access token. Results come back
 * through handleResult as type strings: a token leads to a status check or a logout, an offline
 * status leads to a login when the user started the action, and each outcome is reported and
 * redrawn through updateWifiStateView. The flags isOnlyRefreshState, wifiState and isInitMark
 * decide which branch each result takes.
 */
package com.priribex.sd.enroll.mvp.ui.activity.wifi

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import butterknife.OnClick

import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.api.WifiContract
import com.priribex.sd.enroll.app.security.AndroidUtils
import com.priribex.sd.enroll.app.security.DeviceInfoHelper
import com.priribex.sd.enroll.component.DaggerWifiComponent
import com.priribex.sd.enroll.mvp.presenter.WifiPresenter
import com.priribex.sd.enroll.mvp.ui.activity.backup.WapHomeActivity
import com.priribex.sd.enroll.mvp.ui.customerWidget.WifiMalfunctionDialog
import com.priribex.sd.enroll.util.DialogUtils
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ConnectivityPredicate
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class WifiHomeActivity : BaseActivity<WifiPresenter>(), WifiContract.WifiView, DialogUtils.ConfirmListener {
    private var rxPermissions: RxPermissions? = null
    /**
     * When 1, onResume skips its refresh; the first connectivity event only starts the initial
     * refresh while this is 0.
     */
    private var malfunctionSate = 0
    fun getRxPermissions(): RxPermissions? {
        return rxPermissions
    }


    /**
     * Created by initRotateAnimation just before a token request; showLoading only spins the icon
     * once this is set, and hideLoading cancels it without a null check, so it must exist by then.
     */
    internal var animation: RotateAnimation? = null

    /**
     * 账号
     */
    private var wifiAccount: String? = null

    /**
     * 密码
     */
    private var wifiPassword: String? = null
    private var wifiOperator: String? = null
    private var wifiToken: String? = null

    /**
     * Fetched in initData and used for every WiFi-enabled check; refreshWifiState,
     * reconnectAccount and loginByWifi dereference it with !!, so initData must run first.
     */
    private var myWifiManager: WifiManager? = null
    /**
     * Fetched lazily inside the connectivity callback, only on API 28 and later, to read the SSID.
     */
    private var mWifiManager: WifiManager? = null
    private var networkDisposable: Disposable? = null
    /**
     * True while the account is known to be online; set by login and online results, and cleared
     * by updateWifiStateView(2) and by logout or login errors. It decides whether the
     * change-account button offers logout and whether a token leads to logout.
     */
    private var wifiState = false
    /**
     * True for passive refreshes (start-up, resume). Set to false only by the change-account
     * button, so a later token or offline result performs a real login or logout instead of only
     * redrawing the state. onPause sets it back to true.
     */
    private var isOnlyRefreshState = true
    /**
     * Becomes false on the first onPause, so onResume refreshes only on returns after the activity
     * has been paused once.
     */
    private var isFirst = true
    /**
     * Lets the connectivity callback start refreshWifiState(false, true) exactly once.
     */
    private var isInitMark = true

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_wifi_home
    }

    /**
     * Runs after the layout is set. The manager is fetched before the subscription because the
     * callback reads it.
     */
    override fun initData(savedInstanceState: Bundle?) {
        myWifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // 订阅Wifi状态
        subscribeWifiState()
        val tvHeadEntry = findViewById<TextView>(R.id.tvHeadEntry)
        tvHeadEntry.text = "账号"
        val menuAdd = resources.getDrawable(R.drawable.ic_wifi_home_change, null)
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // from the drawable's own size first.
        menuAdd.setBounds(0, 0, menuAdd.intrinsicWidth, menuAdd.minimumHeight)
        findViewById<TextView>(R.id.tvHeadEntry).setCompoundDrawables(menuAdd, null, null, null)
    }

    @OnClick(R.id.flBack, R.id.flChangeAccount, R.id.flOpenWifiMagement, R.id.fl_wifi_logout,
        R.id.fl_wifi_malfunction, R.id.fl_wifi_time, R.id.fl_wifi_appointment)
    /**
     * Handles clicks on the bound views. The change-account button either asks to log out or
     * starts an active refresh; the other buttons open screens.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.flBack -> {
                // The account screen receives the current login flag so it can show the matching
                // state.
                val intent = Intent(this, WifiAccountActivity::class.java)
                intent.putExtra(WifiAccountActivity.WIFI_STATUS, wifiState)
                ArmsUtils.startActivity(intent)
            }

            R.id.flChangeAccount -> {
                // Switches later results from redraw-only to acting on them. When online, the
                // dialog's confirm reaches onConfirm, which refreshes; the token result then goes
                // to loginByWifi because wifiState is true.
                isOnlyRefreshState = false
                if (wifiState) {
                    DialogUtils.showConfirmDialog(this, "WiFi下线", "您确定要下线吗？", this@WifiHomeActivity,
                        -1)
                } else {
                    refreshWifiState(true, false)
                }
            }

            // Opens the system WiFi settings only once the permission is granted. A
            // SecurityException from the start is ignored.
            R.id.flOpenWifiMagement -> RxPermissions(this)
                .request(Manifest.permission.ACCESS_WIFI_STATE)
                .subscribe { aBoolean ->
                    if (!aBoolean) {
                        ArmsUtils.makeText(this@WifiHomeActivity, "权限被拒绝")
                        return@subscribe
                    }
                    try {
                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    } catch (ignored: SecurityException) {
                    }
                }

            R.id.fl_wifi_time -> ArmsUtils.startActivity(WifiTimeActivity::class.java)
            R.id.fl_wifi_logout -> ArmsUtils.startActivity(WifiLogoutActivity::class.java)
            R.id.fl_wifi_appointment -> {
                DataHelper.getIntergerSF(this, "school_id")
                val appointmentUrl = "https://wap.campus.example/customForm/ActiveOrder?agenttype=1"
                // openWapPage appends the stored user token before the web screen opens.
                openWapPage(appointmentUrl)
            }
            else -> {
            }
        }
    }

    /**
     * Starts the token chain when WiFi is on and usable. isSkipAccount sends the user to the
     * account screen when credentials are missing. isFirstOpen stops the method from switching
     * WiFi on. Any exception is swallowed, so a failed step leaves the views unchanged.
     */
    private fun refreshWifiState(isSkipAccount: Boolean, isFirstOpen: Boolean) {
        try {
            if (myWifiManager!!.isWifiEnabled) {
                // With no connection info, asks the user to choose a network and stops.
                if (myWifiManager!!.connectionInfo == null) {
                    val tv_wifi_name = findViewById<TextView>(R.id.tv_wifi_name)
                    tv_wifi_name.text = "请选择WiFi信号"
                    return
                }
                val tv_wifi_name = findViewById<TextView>(R.id.tv_wifi_name)
                val wifiName = tv_wifi_name.text.toString()
                // Stops while the name view still shows one of the two prompts (they contain these
                // words), so the refresh only continues once a real network name is displayed.
                if (wifiName.toLowerCase().contains("开关") || wifiName.toLowerCase().contains("信号")) {
                    return
                }
                wifiAccount = if (DataHelper.getStringSF(this, "wifi_account") == null) "" else DataHelper.getStringSF(this,
                    "wifi_account")
                // Missing account or password ends the refresh. Only user-started refreshes
                // (isSkipAccount true) open the account screen; start-up and resume refreshes stay
                // silent.
                if (wifiAccount == null || wifiAccount!!.isEmpty()) {
                    if (isSkipAccount) {
                        ArmsUtils.startActivity(WifiAccountActivity::class.java)
                    }
                    return
                }
                wifiPassword = if (DataHelper.getStringSF(this, "wifi_pwd") == null) "" else DataHelper.getStringSF(this,
                    "wifi_pwd")
                if (wifiPassword == null || wifiPassword!!.isEmpty()) {
                    if (isSkipAccount) {
                        ArmsUtils.startActivity(WifiAccountActivity::class.java)
                    }
                    return
                }
                wifiOperator = if (DataHelper.getStringSF(this, "wifi_account_operator") == null) "" else DataHelper.getStringSF(this,
                    "wifi_account_operator")
                // Requires network access and a stored local URL. Only then is the school domain
                // updated, the spinner animation built and the access token requested.
                if (!AndroidUtils.checkNetworkAccess(this)) {
                    return
                }

                // 检查本机URL是否存在
                if (TextUtils.isEmpty(DataHelper.getStringSF(this, "wifi_url_local"))) {
                    return
                } else {
                    AndroidUtils.updateSchoolDomain(this)
                }
                // 初始化动画
                initRotateAnimation()
                (mPresenter as WifiPresenter?)?.obtainAccessToken()
            } else {
                // WiFi is off. A passive refresh leaves the views alone. A user-started one
                // switches WiFi on unless isFirstOpen, and always shows the prompt to turn WiFi
                // on.
                if (isOnlyRefreshState) {
                    return
                }
                if (!isFirstOpen) {
                    myWifiManager!!.isWifiEnabled = true
                }
                val tv_wifi_name = findViewById<TextView>(R.id.tv_wifi_name)
                tv_wifi_name.text = "请打开WiFi开关"
            }
        } catch (e: Exception) {
            // 忽略
        }
    }

    /**
     * Subscribes to connectivity changes once the permission is granted and keeps the disposable
     * for onDestroy. Work runs on the io scheduler and results are delivered on the main thread,
     * where the views are touched.
     */
    private fun subscribeWifiState() {
        // 获取wifi名称
        try {
            RxPermissions(this)
                .request(Manifest.permission.ACCESS_WIFI_STATE)
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        // 注册监听
                        networkDisposable = ReactiveNetwork.observeNetworkConnectivity(applicationContext)
                            .subscribeOn(Schedulers.io())
                            .filter(ConnectivityPredicate.hasType(1))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Consumer<Connectivity> {
                                @Throws(Exception::class)
                                override fun accept(connectivity: Connectivity) {
                                    // Starts from the event's extra info. On API 28 and later it
                                    // is replaced by the SSID from WifiManager with its
                                    // surrounding quotes removed, so "Campus" in quotes becomes
                                    // Campus.
                                    var wifiName: String?
                                    if (connectivity.state() == NetworkInfo.State.DISCONNECTED) {
                                        // On disconnect the login state is shown as logged out,
                                        // which also clears wifiState.
                                        updateWifiStateView(2)
                                        if (findViewById<TextView>(R.id.tv_wifi_name) != null) {
                                            val tv_wifi_name = findViewById<TextView>(R.id.tv_wifi_name)
                                            tv_wifi_name.text = "请打开WiFi开关"
                                        }
                                    } else {
                                        // 连接
                                        wifiName = connectivity.extraInfo()
                                        // A connection while not logged in resets the state view
                                        // to logged out.
                                        if (!wifiState) updateWifiStateView(2)
                                        // api >= 28 时从 WifiManager 读取SSID
                                        if (Build.VERSION.SDK_INT >= 28) {
                                            if (mWifiManager == null) {
                                                mWifiManager = applicationContext
                                                    .getSystemService(Context.WIFI_SERVICE) as WifiManager
                                            }
                                            val wifiInfo: WifiInfo? = mWifiManager?.getConnectionInfo()
                                            if (wifiInfo != null) {
                                                wifiName = wifiInfo.getSSID().replace("\"", "")
                                            }
                                        }
                                        // An empty name or "cmnet" shows a prompt that depends on
                                        // whether WiFi is enabled. The early returns here and
                                        // below skip the initial refresh at the end of the
                                        // callback, so that refresh waits for an event with a
                                        // usable name or for a disconnect.
                                        if (TextUtils.isEmpty(wifiName) || wifiName == "cmnet") {
                                            if (myWifiManager!!.isWifiEnabled) {
                                                val tv_wifi_name = findViewById<TextView>(R.id.tv_wifi_name)
                                                tv_wifi_name.text = "请选择WiFi信号"
                                                return
                                            } else {
                                                val tv_wifi_name = findViewById<TextView>(R.id.tv_wifi_name)
                                                tv_wifi_name.text = "请打开WiFi开关"
                                                return
                                            }
                                        } else if (wifiName!!.toLowerCase().contains("unknown")) {
                                            // Covers names containing "unknown", such as the
                                            // placeholder SSID Android returns when it withholds
                                            // the network name.
                                            val tv_wifi_name = findViewById<TextView>(R.id.tv_wifi_name)
                                            tv_wifi_name.text = "请打开WiFi开关"
                                            return
                                        }
                                        if (!TextUtils.isEmpty(wifiName)) {
                                            if (findViewById<TextView>(R.id.tv_wifi_name) != null) {
                                                val tv_wifi_name = findViewById<TextView>(R.id.tv_wifi_name)
                                                tv_wifi_name.text = wifiName
                                            }
                                        } else {
                                            val tv_wifi_name = findViewById<TextView>(R.id.tv_wifi_name)
                                            tv_wifi_name.text = "请选择WiFi信号"
                                        }
                                    }
                                    // Triggers the start-up refresh once, passively, without
                                    // enabling WiFi.
                                    if (isInitMark && malfunctionSate == 0) {
                                        isInitMark = false
                                        refreshWifiState(false,true)
                                    }
                                }
                            })
                    }
                }
        } catch (e: Exception) {
            // An exception thrown while setting up the subscription blanks the WiFi-name view.
            if (findViewById<TextView>(R.id.tv_wifi_name) != null) {
                val tv_wifi_name = findViewById<TextView>(R.id.tv_wifi_name)
                tv_wifi_name.text = ""
            }
        }
    }

    private fun initRotateAnimation() {
        // Spins around the view's centre: 3600000 degrees over 40000000 ms is 0.09 degrees per ms,
        // or one turn every 4 s, repeated indefinitely at a constant rate.
        animation = RotateAnimation(0f, 3600000f,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f) //旋转自己
        animation!!.interpolator = LinearInterpolator()
        animation!!.duration = 40000000
        animation!!.repeatCount = Animation.INFINITE
        animation!!.repeatMode = Animation.RESTART
        animation!!.fillAfter = true
        animation!!.isFillEnabled = true
        animation!!.fillBefore = false
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }

    private fun showMalfunctionDialog() {
        // Builds a dialog from the stored description; its button closes this activity.
        val describe = DataHelper.getStringSF(this, "mailfunctioin_describe")
        val wifiMalfunctionDialog = WifiMalfunctionDialog.Builder(this)
            .setDescribe(describe)
            .setButtonClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    finish()
                }
            })
            .builder()
        wifiMalfunctionDialog.show()
    }

    /**
     * Redraws the status line. 1 shows the account name with the account icon and a logout label.
     * 2 shows logged out, clears wifiState and offers one-tap login. 3 shows logging in. 4 shows
     * logging out. Any other value gets the hint icon and the default text.
     */
    private fun updateWifiStateView(flag: Int) {
        var text: String? = "未登录"
        var drawable: Drawable? = null
        // Chooses only the icon; the next when sets the texts. Flag 3 gets the hint icon through
        // the else branch.
        when (flag) {
            1 ->                     // 已登录
                drawable = resources.getDrawable(R.drawable.ic_wifi_home_account)
            2, 4 ->
                drawable = resources.getDrawable(R.drawable.ic_wifi_home_hint)
            else -> drawable = resources.getDrawable(R.drawable.ic_wifi_home_hint)
        }
        when (flag) {
            3 -> {
                text = "登陆中"
                val tvWifiLoginAbout = findViewById<TextView>(R.id.tv_wifi_login_about)
                tvWifiLoginAbout.text = "一键上网"
            }

            4 -> {
                text = "退出中"
                val tvWifiLoginAbout = findViewById<TextView>(R.id.tv_wifi_login_about)
                tvWifiLoginAbout.text = "退出登录"
            }

            2 -> {
                wifiState = false
                text = "未登录"
                val tvWifiLoginAbout = findViewById<TextView>(R.id.tv_wifi_login_about)
                tvWifiLoginAbout.text = "一键上网"
            }

            1 -> {
                text = wifiAccount
                val tvWifiLoginAbout = findViewById<TextView>(R.id.tv_wifi_login_about)
                tvWifiLoginAbout.text = "退出登录"
            }
            else -> {
            }
        }
        // Bounds are required for setCompoundDrawables to draw the icon; each view is null-checked
        // before it is updated.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        }
        if (findViewById<TextView>(R.id.tv_wifi_result_hint) != null) {
            val tv_wifi_result_hint = findViewById<TextView>(R.id.tv_wifi_result_hint)
            tv_wifi_result_hint.setCompoundDrawables(drawable, null, null, null)
        }
        if (findViewById<TextView>(R.id.tv_wifi_result_hint) != null) {
            val tv_wifi_result_hint = findViewById<TextView>(R.id.tv_wifi_result_hint)
            tv_wifi_result_hint.text = text
        }
    }

    /**
     * EventBus callback for this tag on the main thread; "changeDefault" resets the view to logged
     * out.
     */
    @Subscriber(tag = "wifi_account_login_refresh", mode = ThreadMode.MAIN)
    private fun handlerEventBus(mark: String) {
        when (mark) {
            "changeDefault" -> updateWifiStateView(2)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (animation != null) {
            animation!!.cancel()
        }
        // Disposing stops the connectivity callback from touching views after the activity is
        // destroyed.
        if (networkDisposable != null && !networkDisposable!!.isDisposed()) {
            networkDisposable!!.dispose()
        }
    }

    private fun openWapPage(wapUrl: String) {
        var url = wapUrl
        val intent = Intent()
        val user_token = DataHelper.getStringSF(this, "user_token")
        // Appends the token with & when the URL already has a query, otherwise with ?. For
        // example, a?x=1 becomes a?x=1&token=value.
        if (url.contains("?")) {
            url += "&token=" + user_token
        } else {
            url += "?token=" + user_token
        }
        intent.setClass(this, WapHomeActivity::class.java)
        intent.putExtra("web_url", url)
        intent.putExtra("is_banner", 1)
        ArmsUtils.startActivity(intent)
    }

    /**
     * Marks the activity as paused once and returns later results to redraw-only mode.
     */
    override fun onPause() {
        super.onPause()
        isFirst = false
        isOnlyRefreshState = true
    }

    override fun onResume() {
        super.onResume()
        if (malfunctionSate == 1) { // 故障模式下
            return
        }
        // The first resume is skipped because isFirst is still true; the connectivity callback
        // does the start-up refresh.
        if (!isFirst) {
            isFirst = false
            refreshWifiState(false,true)
        }
    }

    /**
     * 处理Wifi请求结果
     *
     * @param type
     * @param mObject
     */
    override fun handleResult(type: String, mObject: Any) {
        // Maps each result type to a state change and a view update. Login and logout outcomes are
        // also reported to the presenter with mark 1 for success or 9 with the message for an
        // error.
        when (type) {
            "wifi_login" -> {
                updateWifiStateView(1)
                wifiState = true
                sendLoginRequest(1, "")
            }

            "wifi_logout" -> {
                wifiState = false
                sendLogoutRequest(1, "")
                updateWifiStateView(2)
                // 提示
                ArmsUtils.makeText(this, "该账号已成功下线！")
            }

            "wifi_login_error" -> {
                wifiState = false
                updateWifiStateView(2)
                ArmsUtils.makeText(this, mObject.toString())
                // 登录失败
                sendLoginRequest(9, mObject.toString())
            }

            "wifi_logout_error" -> {
                ArmsUtils.makeText(this, mObject.toString())
                // 登出失败
                sendLogoutRequest(9, mObject.toString())
            }

            "wifi_token_error" -> {
                hideLoading()
                updateWifiStateView(2)
            }

            "wifi_token_validity" -> {
                // With a token, passive refreshes only query the account status. An active refresh
                // logs out when online, and otherwise queries the status, whose offline result
                // then triggers reconnectAccount.
                wifiToken = mObject.toString()
                if (isOnlyRefreshState) {
                    loginWithToken(wifiToken!!)
                } else if (wifiState) {
                    loginByWifi(wifiToken!!)
                } else {
                    loginWithToken(wifiToken!!)
                }
                if (TextUtils.isEmpty(wifiToken)) {
                }
            }

            "wifi_account_status_online" -> {
                val ivAni = findViewById<ImageView>(R.id.iv_wifi_animation)
                ivAni.visibility = View.GONE
                wifiState = true // 已经登录
                updateWifiStateView(1)
            }

            "wifi_account_status_offline" -> {
                // Offline during a passive refresh only redraws. After a user action it logs the
                // account in with the saved token, which assumes a token result came first.
                wifiState = false
                if (isOnlyRefreshState) {
                    updateWifiStateView(2)
                    return
                }
                reconnectAccount(wifiToken!!)
            }

            else -> {
            }
        }
    }

    /**
     * 重连账号
     */
    private fun reconnectAccount(wifiToken: String) {
        // Logs the stored account in with the token after checking that WiFi is on. A
        // NullPointerException, for example from a missing stored credential under !!, is printed
        // and the login is skipped.
        try {
            if (!myWifiManager!!.isWifiEnabled) {
                ArmsUtils.makeText(this, getString(R.string.hint_wifi_close))
                return
            }
            val macAddress = DeviceInfoHelper.getMacAddress()
            val ipAddress = DeviceInfoHelper.getIpAddress(this)
            val currentSchoolId = AndroidUtils.getCampusIdByIp(ipAddress)
            DataHelper.setIntergerSF(this, "school_id", currentSchoolId)
            // The campus id derived from the IP is stored as school_id, and its decimal string is
            // passed as the fifth login argument.
            val etWifiPwd = currentSchoolId.toString()
            AndroidUtils.updateSchoolDomain(this)
            (mPresenter as WifiPresenter?)?.login(ipAddress, macAddress, wifiAccount!!, wifiPassword!!, etWifiPwd, wifiToken, wifiOperator!!)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Reports a login outcome with the device's MAC and IP. A reason is sent only when mark is not
     * 1.
     */
    private fun sendLoginRequest(mark: Int, msg: String) {
        var reason = msg
        val macAddress = DeviceInfoHelper.getMacAddress()
        val ipAddress = DeviceInfoHelper.getIpAddress(this)
        (mPresenter as WifiPresenter?)?.reportLogin(wifiAccount!!,
            wifiPassword!!,
            ipAddress,
            macAddress,
            if (mark == 1) "" else reason,
            mark,
            1,
            1,
            wifiOperator!!)
    }

    /**
     * Reports a logout outcome. As with login, mark 1 sends an empty reason.
     */
    private fun sendLogoutRequest(mark: Int, msg: String) {
        var reason = msg
        (mPresenter as WifiPresenter?)?.quit(wifiAccount!!, wifiPassword!!, if (mark == 1) "" else reason, mark, wifiOperator!!)
    }

    /**
     * 显示遮罩
     */
    override fun showLoading() {
        // Shows the shade. The icon spins only if refreshWifiState has already built the
        // animation. The status becomes logging out or logging in only for user-started actions.
        val flShade = findViewById<FrameLayout>(R.id.flShade)
        flShade.visibility = View.VISIBLE
        // 加载动画
        if (animation != null) {
            val ivAni = findViewById<ImageView>(R.id.iv_wifi_animation)
            ivAni.visibility = View.VISIBLE
            val ivAni2 = findViewById<ImageView>(R.id.iv_wifi_animation)
            ivAni2.startAnimation(animation)
        }
        if (!isOnlyRefreshState) {
            updateWifiStateView(if (wifiState) 4 else 3)
        }
    }

    /**
     * 隐藏遮罩
     */
    override fun hideLoading() {
        // Hides the shade and stops the spinning icon.
        val flShade = findViewById<FrameLayout>(R.id.flShade)
        flShade.visibility = View.GONE
        animation!!.cancel()
        val ivAni = findViewById<ImageView>(R.id.iv_wifi_animation)
        ivAni.clearAnimation()
        val ivAni2 = findViewById<ImageView>(R.id.iv_wifi_animation)
        ivAni2.visibility = View.GONE
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Created before injection so getRxPermissions has an instance during setup.
        rxPermissions = RxPermissions(this)
        DaggerWifiComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .module(this)
            .build()
            .inject(this)
    }

    /**
     * Confirming the logout dialog starts a refresh with isOnlyRefreshState already false. Because
     * wifiState is true, the token result goes to loginByWifi.
     */
    override fun onConfirm(delIndex: Int) {
        refreshWifiState(false,false)
    }

    /**
     * 通过token查询账号状态
     *
     * @param wifiToken
     */
    private fun loginWithToken(wifiToken: String) {
        // Queries the account status with the stored school_id cast to Int. The result comes back
        // as an online or offline status.
        val macAddress = DeviceInfoHelper.getMacAddress()
        val ipAddress = DeviceInfoHelper.getIpAddress(this)
        val school_id = DataHelper.getIntergerSF(this, "school_id") as Int
        AndroidUtils.updateSchoolDomain(this)
        (mPresenter as WifiPresenter).checkAccountStatus(wifiAccount!!, macAddress, ipAddress, "" + school_id, wifiOperator!!, wifiToken)
    }

    /**
     * Reached from a token result when a user-started refresh finds the account online. After
     * checking that WiFi is on, it asks the presenter to log the account out with the token,
     * passing "0" as the last argument.
     */
    private fun loginByWifi(wifiToken: String) {
        // 先检测Wifi打开状态
        if (!myWifiManager!!.isWifiEnabled) {
            ArmsUtils.makeText(this, getString(R.string.hint_wifi_close))
            return
        }
        val macAddress = DeviceInfoHelper.getMacAddress()
        val ipAddress = DeviceInfoHelper.getIpAddress(this)
        val school_id = DataHelper.getIntergerSF(this, "school_id")
        AndroidUtils.updateSchoolDomain(this)
        (mPresenter as WifiPresenter).logout(wifiAccount!!,
            wifiPassword!!,
            ipAddress,
            macAddress,
            wifiToken,
            wifiOperator!!,
            "" + school_id,
            "0")
    }
}
