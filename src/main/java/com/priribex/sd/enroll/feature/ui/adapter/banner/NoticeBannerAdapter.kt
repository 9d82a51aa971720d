/*
 * Large-type notice slides. onCreateHolder inflates the fit-old layout, NoticeHolder keeps both
 * title views, and onBindView copies the two titles from each NoticeBannerDTO.
 */
package com.priribex.sd.enroll.feature.ui.adapter.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NoticeBannerDTO
import com.youth.banner.adapter.BannerAdapter

/**
 * The elderly edition's notice banner, in large type: two notice titles per slide.
 */
class NoticeBannerAdapter(datas: List<NoticeBannerDTO>) :
    BannerAdapter<Any, NoticeBannerAdapter.NoticeHolder>(datas) {

    /**
     * The fit-old layout must use these same two title ids, since the holder finds the views by
     * them.
     */
    class NoticeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title1: TextView = view.findViewById(R.id.tv_notice_title_1)
        val title2: TextView = view.findViewById(R.id.tv_notice_title_2)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): NoticeHolder {
        return NoticeHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notice_banner_fit_old, parent, false))
    }

    /**
     * The base class passes items as Any; the cast to NoticeBannerDTO holds for the list the
     * constructor takes.
     */
    override fun onBindView(holder: NoticeHolder, data: Any, position: Int, size: Int) {
        val notice = data as NoticeBannerDTO
        holder.title1.text = notice.title1
        holder.title2.text = notice.title2
    }
}
