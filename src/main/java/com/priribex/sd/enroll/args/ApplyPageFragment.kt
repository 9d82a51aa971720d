/*
 * Builds one grid page of large-type tiles, four to a page, cut from the full list passed to
 * newInstance. onCreateView slices by page index and fills a four-column RecyclerView whose inline
 * adapter binds each tile's name, logo and click. openApply sends a click either to
 * MainActivityFitOld's tab switch or to a bus message followed by WebLauncher. Only the arguments
 * Bundle carries state.
 */
package com.priribex.sd.enroll.args

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.http.imageloader.glide.ImageConfigImpl
import com.jess.arms.utils.ArmsUtils
import com.priribex.sd.enroll.R
import com.priribex.sd.enroll.app.security.WebLauncher
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfoDTO
import com.priribex.sd.enroll.mvp.ui.activity.MainActivityFitOld
import org.simple.eventbus.EventBus

/**
 * One page of app tiles on the Home tab, 4 to a page. A tile opens its app (and reports the
 * visit through the event bus); the "更多" tile (id "-1") opens the lobby tab.
 */
class ApplyPageFragment : Fragment() {

    companion object {
        /**
         * Four per page in a four-column grid, so each page is a single row of tiles.
         */
        private const val PAGE_SIZE = 4

        @JvmStatic
        fun newInstance(page: Int, applyList: ArrayList<ApplyInfoDTO>): Fragment {
            // The page and list travel in arguments, so a recreated fragment rebuilds the same
            // page.
            return ApplyPageFragment().apply {
                arguments = Bundle().apply {
                    putInt("page", page)
                    putSerializable("apply_list", applyList)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val page = requireArguments().getInt("page")
        @Suppress("UNCHECKED_CAST")
        val applyList = requireArguments().getSerializable("apply_list") as ArrayList<ApplyInfoDTO>
        // For page 1 with 6 apps, drop(4) leaves 2 and take(4) keeps them, giving half a row. An
        // index beyond the list gives an empty grid.
        val pageItems = applyList.drop(page * PAGE_SIZE).take(PAGE_SIZE)
        val imageLoader = ArmsUtils.obtainAppComponentFromContext(requireContext()).imageLoader()
        val grid = RecyclerView(requireContext())
        grid.layoutManager = GridLayoutManager(requireContext(), 4)
        grid.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                // This is the large-type tile layout. It must hold the tv_apply_name and
                // iv_apply_logo ids read in onBindViewHolder, or findViewById returns null and the
                // bind throws.
                return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_apply_tile_fit_old, parent, false)) {}
            }

            override fun getItemCount(): Int = pageItems.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val apply = pageItems[position]
                holder.itemView.findViewById<TextView>(R.id.tv_apply_name).text = apply.appName
                val logo = holder.itemView.findViewById<ImageView>(R.id.iv_apply_logo)
                // With no logo URL, the more tile (id "-1") gets its icon and every other tile
                // gets the default photo. With a URL, the default photo shows only while the image
                // loads.
                if (apply.logoUrl.isNullOrEmpty()) {
                    logo.setImageResource(if (apply.id == "-1") R.drawable.ic_apply_more else R.drawable.ic_photo_default)
                } else {
                    imageLoader.loadImage(requireContext(), ImageConfigImpl.builder().url(apply.logoUrl)
                        .imageView(logo).placeholder(R.drawable.ic_photo_default).build())
                }
                // Set again on every bind, so a recycled tile never keeps an earlier app's click.
                holder.itemView.setOnClickListener { openApply(apply) }
            }
        }
        return grid
    }

    private fun openApply(apply: ApplyInfoDTO) {
        // Only a MainActivityFitOld host switches tabs. Elsewhere the cast gives null and the
        // click is dropped, with no message posted.
        if (apply.id == "-1") {
            (activity as? MainActivityFitOld)?.switchTab(2)
            return
        }
        // This is the same report as in ApplyFragment: what 11, the app id under "applyId", and
        // the tag "tag_event_flag", sent before the page opens.
        val message = Message()
        message.what = 11
        message.data = Bundle().apply { putString("applyId", apply.id) }
        EventBus.getDefault().post(message, "tag_event_flag")
        // Opens the app's URL titled with its name, passing both the activity and this fragment.
        WebLauncher.openUrl(apply.appUrl, apply.appName, activity, this, null)
    }
}
