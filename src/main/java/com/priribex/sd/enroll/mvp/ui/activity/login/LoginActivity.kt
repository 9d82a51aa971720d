/*
 * Shows login or registration in fl_login_container; switchFragment replaces the container's
 * content, and any index other than 1 gives the login fragment.
 */
package com.priribex.sd.enroll.mvp.ui.activity.login

import android.os.Bundle
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.mvp.ui.fragment.login.LoginFragment
import com.priribex.sd.enroll.mvp.ui.fragment.login.RegisterFragment

/**
 * Password login (index 0) and registration (index 1), one shown at a time.
 */
class LoginActivity : BaseActivity<IPresenter>() {

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_login

    override fun initData(savedInstanceState: Bundle?) {
        // After a recreation the fragment manager restores the fragment that was shown, so only a
        // fresh start adds the login fragment.
        if (savedInstanceState == null) {
            switchFragment(0)
        }
    }

    fun switchFragment(index: Int) {
        val fragment = if (index == 1) RegisterFragment() else LoginFragment()
        supportFragmentManager.beginTransaction().replace(R.id.fl_login_container, fragment).commit()
    }
}
