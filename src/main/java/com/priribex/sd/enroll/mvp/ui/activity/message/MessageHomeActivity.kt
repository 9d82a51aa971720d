/*
 * Shows the message groups in a list and opens MessageDetailsActivity for a tapped group, passing
 * on its tag and tag name. initData wires the adapter to messageGroups and asks the presenter for
 * the groups. The answer comes back through onSuccess, which refills that same list in place. An
 * event on the tag_event_flag bus tag makes the screen ask again. Subclasses change only the
 * screen layout, through initView, and the row layout, through groupLayout.
 */
package com.priribex.sd.enroll.mvp.ui.activity.message

import android.content.Intent
import android.os.Bundle
import android.os.Message
import com.jess.arms.base.BaseActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.api.MessageContract
import com.priribex.sd.enroll.component.MessageComponentImpl
import com.priribex.sd.enroll.mvp.model.entity.message.MessageGroupDTO
import com.priribex.sd.enroll.mvp.presenter.MessagePresenter
import com.priribex.sd.enroll.mvp.ui.adapter.message.MessageGroupAdapter
import com.priribex.sd.enroll.util.DialogUtils2
import kotlinx.android.synthetic.main.activity_message_home.*
import org.simple.eventbus.Subscriber

/**
 * The message centre: the user's message groups with their unread counts and latest subjects. A
 * group opens its messages.
 */
open class MessageHomeActivity : BaseActivity<MessagePresenter>(), MessageContract.MessageView {

    /**
     * The list handed to the adapter. It is refilled in place rather than replaced, and the click
     * handler reads rows from it by the adapter's position.
     */
    private val messageGroups: MutableList<MessageGroupDTO> = ArrayList()
    private lateinit var groupAdapter: MessageGroupAdapter

    override fun setupActivityComponent(appComponent: AppComponent) {
        MessageComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_message_home

    /** The layout of one group's row. */
    protected open val groupLayout: Int = R.layout.item_message_group

    override fun initData(savedInstanceState: Bundle?) {
        // groupLayout is read here, after construction, so an override's value is already set when
        // the adapter is built.
        groupAdapter = MessageGroupAdapter(groupLayout, messageGroups)
        // The divider thickness is 1 dp turned into pixels for this device's density.
        DialogUtils2.initRecyclerView(rv_message_group, this, ArmsUtils.dip2px(this, 1f), R.color.message_divider)
        rv_message_group.adapter = groupAdapter
        // Shown while messageGroups is empty, which includes the time before the first answer
        // arrives.
        groupAdapter.setEmptyView(R.layout.layout_empty)
        groupAdapter.setOnItemClickListener { _, _, position ->
            val group = messageGroups[position]
            val intent = Intent(this, MessageDetailsActivity::class.java)
            intent.putExtra(MessageDetailsActivity.GROUP_TAG_EXTRA, group.groupTag)
            intent.putExtra(MessageDetailsActivity.GROUP_TAG_NAME_EXTRA, group.groupTagName)
            startActivity(intent)
        }
        // The ?. skips the request when no presenter has been injected.
        mPresenter?.requestMessageGroups()
    }

    /** A group cleared in its details screen (event 22) changes the counts shown here. */
    @Subscriber(tag = "tag_event_flag")
    fun onEventFlag(message: Message) {
        // Other what codes on this tag are ignored.
        if (message.what == 22) {
            mPresenter?.requestMessageGroups()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(flag: String, data: Any?) {
        // Any other flag, or a null payload, leaves the groups on screen as they were.
        if (flag == "message_group_array" && data != null) {
            messageGroups.clear()
            // The cast of the list itself is unchecked, so a wrong element type would surface only
            // when a row is read.
            messageGroups.addAll(data as List<MessageGroupDTO>)
            groupAdapter.notifyDataSetChanged()
        }
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }
}
