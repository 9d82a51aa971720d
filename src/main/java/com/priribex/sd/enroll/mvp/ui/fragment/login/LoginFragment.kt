/*
 * Runs the login screen. On start it fills the phone field from stored preferences and clears the
 * saved token. Tapping login checks the input, asks for the phone-state permission, collects
 * device identifiers when it is granted and hands everything to the injected presenter. The
 * presenter answers through onSuccess, showMessage, showLoading and hideLoading. Register and
 * forgot-password taps go to the host LoginActivity's fragment switch or to a separate activity.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.login

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.OnClick
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.app.security.MacUtils
import com.priribex.sd.enroll.app.security.SimUtils
import com.priribex.sd.enroll.component.LoginComponentImpl
import com.priribex.sd.enroll.util.DialogUtils2
import com.priribex.sd.enroll.util.EditionSwitcher
import com.priribex.sd.enroll.api.LoginContract
import com.priribex.sd.enroll.mvp.presenter.LoginPresenter
import com.priribex.sd.enroll.mvp.ui.activity.login.LoginActivity
import com.priribex.sd.enroll.mvp.ui.activity.login.UpdatePwdActivity
import com.priribex.sd.enroll.mvp.ui.customerWidget.LoadingDialog
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.jess.arms.utils.DeviceUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.fragment_login.*

/**
 * A simple [BaseFragment] subclass.
 * Use the [LoginFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class LoginFragment : BaseFragment<LoginPresenter>(), LoginContract.LoginView {

    private var param1: String? = null
    private var param2: String? = null

    // Created lazily by showLoading and then reused, so repeated show and hide calls share one
    // dialog.
    private var loadingDialog: LoadingDialog? = null
    private var phone: String? = null

    // Only the "login_success" flag is handled; other flags and mObject are ignored. The edition
    // switch runs before finish, while the host activity is still attached.
    override fun onSuccess(mFlag: String, mObject: Any) {
        when (mFlag) {
            "login_success" -> {
                activity?.let { EditionSwitcher.switchEdition(it) }
                activity?.finish()
            }
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Reads the last stored account name, so a returning user only has to type the password.
        phone = DataHelper.getStringSF(activity, "app_account_name")
        et_fl_phone.setText(phone)
        // Removing "user_token" drops any stored session whenever this screen initialises, so
        // reaching it always requires a fresh login.
        DataHelper.removeSF(activity, "user_token")
    }

    @OnClick(R.id.btn_fl_login, R.id.tv_fl_register, R.id.tv_fl_forget)
    fun handlerClick(view: View) {
        when (view.id) {
            R.id.btn_fl_login -> {
                // This local phone shadows the field and holds what is typed now, not the stored
                // value.
                val phone = et_fl_phone.getText().toString()
                val password = et_fl_password.getText().toString()
                // If either field is empty, a prompt is shown and nothing is sent.
                if (phone.isEmpty() || password.isEmpty()) {
                    ArmsUtils.makeText(activity, "请输入账号或密码")
                    return
                } else {
                    // These stay empty strings when the permission is denied, so login still goes
                    // ahead with blank identifiers.
                    var imei = ""
                    var imsi = ""
                    var mac = ""
                    var rxPermissions = RxPermissions(this)
                    // The subscriber runs once the permission result arrives. The login call sits
                    // inside it so it sees the identifiers assigned there; Kotlin lambdas can
                    // modify these captured vars.
                    rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                        .subscribe { granted ->
                            if (granted) {
                                imei = DeviceUtils.getIMEI(activity)
                                imsi =SimUtils.getSimIMSI(activity)
                                 mac = MacUtils.getMacAddr()
                            }
                        // The presenter receives only this MD5 digest of the password, never the
                        // raw text.
                        val password_MD5 = ArmsUtils.encodeToMD5(password)

                        val versionCode = DeviceUtils.getVersionCode(activity).toString()

                        val OsVersion = Build.VERSION.SDK_INT.toString()

                        val phoneModel = Build.MODEL
                        // Arguments are positional and must match the presenter's login signature
                        // exactly; the two empty strings fill slots between the phone model and
                        // the IMEI.
                        mPresenter?.login(phone, password_MD5, versionCode, OsVersion, "ANDROID", phoneModel, "", "", imei, imsi, mac)
                        }
                    }
            }
            // The cast assumes the host is LoginActivity; any other host throws
            // ClassCastException.
            R.id.tv_fl_register -> {
                (activity as LoginActivity).switchFragment(1)
            }
            R.id.tv_fl_forget -> {
                ArmsUtils.startActivity(UpdatePwdActivity::class.java)
            }
        }
    }

    override fun hideLoading() {
        loadingDialog?.let { it.dismiss() }
    }

    override fun showLoading() {
        if (loadingDialog == null)
            // activity!! throws if the fragment is detached the first time loading is shown.
            loadingDialog = DialogUtils2.createLoadingDialog(activity!!)

        loadingDialog?.show()
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys missing from the arguments leave param1 and param2 null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

        // The inject call sets mPresenter; until then the mPresenter?.login call does nothing.
        LoginComponentImpl
           .builder()
            .appComponent(appComponent)
            .module(this)
            .build()
            .inject(this)
    }

    override fun initView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login, container, false)
    }


    override fun setData(data: Any?) {

    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment LoginFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): LoginFragment {
            // Passing values through the arguments bundle keeps them when the system recreates the
            // fragment, which constructor parameters would not.
            val fragment = LoginFragment()
            val args = Bundle()
            args.putString("param1", param1)
            args.putString("param2", param2)
            fragment.setArguments(args)
            return fragment
        }
    }

}
