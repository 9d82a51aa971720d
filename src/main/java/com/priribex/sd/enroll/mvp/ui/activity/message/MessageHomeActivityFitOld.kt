/*
 * Keeps all of MessageHomeActivity's behaviour and swaps in its own screen and row layouts. The
 * parent looks its views up by id, so both layouts must keep the ids the parent reads.
 */
package com.priribex.sd.enroll.mvp.ui.activity.message

import android.os.Bundle
import com.jess.arms.di.component.AppComponent
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.component.MessageComponentImpl

/**
 * The message centre of the elderly edition: the same screen with larger type (its layouts hold the
 * same view ids).
 */
class MessageHomeActivityFitOld : MessageHomeActivity() {

    override fun setupActivityComponent(appComponent: AppComponent) {
        MessageComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_message_home_fit_old

    override val groupLayout: Int = R.layout.item_message_group_fit_old
}
