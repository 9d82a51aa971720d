/*
 * Runs the registration form through LoginPresenter and the LoginView callbacks. initData requests
 * the school list, which arrives in onSuccess under a string flag and is kept for the picker. The
 * organizeId of the picked school is what register() sends. Requests for the SMS code and for
 * registration also go through the presenter, and their results return as onSuccess flags.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import butterknife.OnClick
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.api.LoginContract
import com.priribex.sd.enroll.component.LoginComponentImpl
import com.priribex.sd.enroll.mvp.model.entity.information.MajorInfo
import com.priribex.sd.enroll.mvp.presenter.LoginPresenter
import com.priribex.sd.enroll.mvp.ui.activity.login.LoginActivity
import com.priribex.sd.enroll.mvp.ui.customerWidget.LoadingDialog
import com.priribex.sd.enroll.util.DialogUtils2
import kotlinx.android.synthetic.main.fragment_register.*

/**
 * Registration inside [LoginActivity]: phone, SMS code, password and school; back to the password
 * login when done.
 */
class RegisterFragment : BaseFragment<LoginPresenter>(), LoginContract.LoginView {

    private var loadingDialog: LoadingDialog? = null
    private var schoolAreas: List<MajorInfo> = emptyList()
    // Stays null until a school is picked in the dialog; register() refuses to submit while it is
    // null.
    private var schoolId: String? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        LoginComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mPresenter?.loadSchoolAreas()
    }

    override fun setData(data: Any?) {
    }

    // A single handler covers all five ids. Note that btn_fr_login sends the SMS code here rather
    // than logging in.
    @OnClick(R.id.tv_fr_register, R.id.btn_fr_login, R.id.tv_fr_login, R.id.tv_fr_login_hint, R.id.tv_fr_select_level)
    fun handlerClick(view: View) {
        when (view.id) {
            R.id.btn_fr_login -> {
                val phone = et_fr_phone.text.toString()
                if (phone.isEmpty()) {
                    ArmsUtils.makeText(activity, getString(R.string.wifi_phone_empty))
                    return
                }
                mPresenter?.sendRegisterCode(phone)
            }
            R.id.tv_fr_select_level -> {
                // If the first load failed or has not answered yet, the list is still empty, so a
                // tap retries the load instead of opening an empty picker. The user must tap again
                // once the list arrives.
                if (schoolAreas.isEmpty()) {
                    mPresenter?.loadSchoolAreas()
                } else {
                    showSchoolAreas()
                }
            }
            R.id.tv_fr_register -> register()
            R.id.tv_fr_login, R.id.tv_fr_login_hint -> (activity as LoginActivity).switchFragment(0)
        }
    }

    private fun showSchoolAreas() {
        // The which index matches schoolAreas because the items array is mapped from that list in
        // the same order.
        AlertDialog.Builder(requireActivity())
                .setItems(schoolAreas.map { it.fullName }.toTypedArray()) { _, which ->
                    schoolId = schoolAreas[which].organizeId
                    tv_fr_select_level.text = schoolAreas[which].fullName
                }
                .show()
    }

    // Reads the fields fresh on every tap. The password reaches the presenter only as
    // ArmsUtils.encodeToMD5 output, and schoolId!! cannot throw there because the null case is
    // checked first.
    private fun register() {
        val phone = et_fr_phone.text.toString()
        val code = et_fr_code.text.toString()
        val password = et_fr_password.text.toString()
        // The checks run in order and only the first failure is reported. For example, a filled
        // phone and code with a 5-character password reports the short password even when no
        // school is picked.
        when {
            phone.isEmpty() -> ArmsUtils.makeText(activity, getString(R.string.wifi_phone_empty))
            code.isEmpty() -> ArmsUtils.makeText(activity, getString(R.string.wifi_phone_code_empty))
            password.length < 6 -> ArmsUtils.makeText(activity, getString(R.string.register_password_short))
            schoolId == null -> ArmsUtils.makeText(activity, getString(R.string.register_school_empty))
            else -> mPresenter?.register(phone, ArmsUtils.encodeToMD5(password), code, schoolId!!)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(flag: String, data: Any) {
        // The flag names which request answered. The school list is stored with an unchecked cast,
        // the code flag only shows a toast, and register_code switches the activity to fragment 0.
        // Unknown flags are ignored.
        when (flag) {
            "register_school_area" -> schoolAreas = data as List<MajorInfo>
            "login_register_code" -> ArmsUtils.makeText(activity, getString(R.string.register_code_sent))
            "register_code" -> {
                ArmsUtils.makeText(activity, getString(R.string.register_success))
                (activity as LoginActivity).switchFragment(0)
            }
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(activity, message)
    }

    override fun showLoading() {
        // The loading dialog is created once and reused for every request.
        if (loadingDialog == null) {
            loadingDialog = DialogUtils2.createLoadingDialog(requireActivity())
        }
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
