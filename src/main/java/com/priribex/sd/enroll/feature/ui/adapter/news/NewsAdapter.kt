/*
 * Shows NewsEntity items whose mObject payload is a NewsDTO, with the multi-item base choosing the
 * row layout by itemType. convert sets the title on every row. For picture rows it also loads the
 * first image through the app-wide image loader into the row's image view.
 */
package com.priribex.sd.enroll.feature.ui.adapter.news

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsDTO
import com.priribex.sd.enroll.mvp.model.entity.news.NewsEntity

/**
 * The Home tab's news: item type 0 shows the title, type 1 the title beside the article's first
 * picture.
 */
class NewsAdapter(private val activity: FragmentActivity, mDatas: MutableList<NewsEntity>) :
    BaseMultiItemQuickAdapter<NewsEntity, BaseViewHolder>(mDatas) {
    /**
     * Taken once from the activity's app component and reused for every row.
     */
    private val imageLoader = ArmsUtils.obtainAppComponentFromContext(activity).imageLoader()

    init {
        // Item type 0 maps to the text layout and type 1 to the image layout; no other itemType
        // has a layout registered.
        addItemType(0, R.layout.item_home_news_text)
        addItemType(1, R.layout.item_home_news_image)
    }

    override fun convert(holder: BaseViewHolder, item: NewsEntity) {
        val newsDTO = item.mObject as NewsDTO
        holder.setText(R.id.tv_news_title, newsDTO.articleTitle)
        if (item.itemType == 1) {
            // articleImg holds comma-separated URLs, so "a,b" gives "a". A picture row with a null
            // articleImg throws at the !!, and an empty string yields an empty URL.
            val url = newsDTO.articleImg!!.split(",")[0]
            imageLoader.loadImage(activity, ImageConfigImpl.builder().url(url)
                .imageView(holder.getView<ImageView>(R.id.iv_news_image)).placeholder(R.drawable.ic_photo_default).build())
        }
    }
}
