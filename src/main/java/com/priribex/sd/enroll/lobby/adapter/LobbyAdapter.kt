/*
 * Binds the lobby list for a RecyclerView, choosing one of five row layouts from each
 * LobbyEntity's item type. Title rows show the entity's object as text. Entry rows cast that
 * object to ApplyInfoDTO, show its name and load its logo through the app image loader. The edit
 * flag decides whether each entry shows its add icon.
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

class LobbyAdapter(context: Context, mDatas: MutableList<LobbyEntity>) :
    BaseMultiItemQuickAdapter<LobbyEntity, BaseViewHolder>(mDatas) {
    /**
     * This is read only when a row is bound, and setting it refreshes nothing, so visible rows
     * change only after the adapter rebinds them.
     */
    private var editMode: Boolean = false
    fun setEditModel(editMode: Boolean) {
        this.editMode = editMode
    }

    /**
     * Taken from the app component once at construction and reused for every entry row's icon.
     */
    private val imageLoader: ImageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader()

    init {
        // Item types: 1 search, 3 title space, 2 title, 4 entry, 5 bottom space
        addItemType(1, R.layout.recycle_lobby_search)
        addItemType(3, R.layout.recycle_lobby_title_space)
        addItemType(2,R.layout.recycle_lobby_title)
        addItemType(4, R.layout.item_lobby_entry_need_add)
        addItemType(5, R.layout.recycle_lobby_bottom_space_edition)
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
                // Rows of type 4 must carry an ApplyInfoDTO in mObject, or this cast throws.
                val applyInfo: ApplyInfoDTO = item.mObject as ApplyInfoDTO
                helper.setText(R.id.tv_rle_name, applyInfo.appName)

                val iconSv = helper.getView<ImageView>(R.id.iv_rle_icon)
                // With edit mode off the add icon is gone, and with it on the icon is shown.
                helper.setGone(R.id.iv_apply_add ,!editMode)
                // Row views are recycled, so clearing the icon stops an entry with no logo from
                // keeping the logo of the row the view showed before.
                imageLoader?.let {
                    // A null or empty logoUrl makes no image request for this row and clears it.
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
