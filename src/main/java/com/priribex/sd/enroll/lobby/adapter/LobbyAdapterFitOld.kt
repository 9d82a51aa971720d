/*
 * Binds the lobby list the same way as the lobby adapter, but registers only title, entry and
 * bottom-space rows with their fit-old layouts. Title text comes from the entity's object. Entry
 * rows cast that object to ApplyInfoDTO, show its app name, show the add icon only in edit mode,
 * and load or clear the logo through the app image loader.
 */
package com.priribex.sd.enroll.lobby.adapter

import android.content.Context
import android.widget.ImageView
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfoDTO
import com.priribex.sd.enroll.mvp.model.entity.lobby.LobbyEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils

class LobbyAdapterFitOld(context: Context, mDatas: MutableList<LobbyEntity>) :
    BaseMultiItemQuickAdapter<LobbyEntity, BaseViewHolder>(mDatas) {
    /**
     * This is only checked when a row is bound, so a change shows after the adapter rebinds its
     * rows.
     */
    private var editMode: Boolean = false
    fun setEditModel(editMode: Boolean) {
        this.editMode = editMode
    }

    private val imageLoader: ImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader()

    init {
        // Item types: 2 title, 4 entry, 5 bottom space
        addItemType(2,R.layout.recycle_lobby_title_fit_old)
        addItemType(4, R.layout.item_lobby_entry_need_add_fit_old)
        addItemType(5, R.layout.recycle_lobby_bottom_space_edition_fit_old)
    }

    override fun convert(helper: BaseViewHolder, item: LobbyEntity) {
        when (helper.itemViewType) {
            2 -> {
                helper.setText(R.id.tv_rlt_title, item.mObject.toString())
            }
            3 -> {
                helper.setText(R.id.tv_rlts_title, item.mObject.toString())
            }
            4 -> {
                // A row registered as type 4 must hold an ApplyInfoDTO, or this cast fails.
                val applyInfo: ApplyInfoDTO = item.mObject as ApplyInfoDTO
                helper.setText(R.id.tv_rle_name, applyInfo.appName)

                val iconSv = helper.getView<ImageView>(R.id.iv_rle_icon)
                helper.setGone(R.id.iv_apply_add ,!editMode)
                // Clearing on a missing logo stops a recycled view from keeping the logo of the
                // row it showed before.
                imageLoader?.let {
                    // No load is started when logoUrl is null or empty; the icon is cleared.
                    if (!applyInfo.logoUrl.isNullOrEmpty()) {
                        val url = applyInfo.logoUrl
                        val builder = ImageConfigImpl.builder().imageView(iconSv).url(url).build()
                        imageLoader.loadImage(context, builder)
                    } else imageLoader.clear(context, ImageConfigImpl.builder().imageView(iconSv).build())
                }
            }
        }
    }
}
