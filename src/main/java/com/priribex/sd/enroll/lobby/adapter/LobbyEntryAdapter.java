/*
 * Binds each ApplyInfoDTO to an item_lobby_entry row: the app name goes into a text view, and the
 * logo URL is loaded into the row's icon. The constructor gets one image loader from the app
 * component and keeps the activity as the context. Every load or clear in convert uses that loader
 * and context.
 */
package com.priribex.sd.enroll.lobby.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfoDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public final class LobbyEntryAdapter extends BaseQuickAdapter<ApplyInfoDTO, BaseViewHolder> {

    private Context context;
    private ImageLoader imageLoader;

    public LobbyEntryAdapter(FragmentActivity context, List<ApplyInfoDTO> data) {
        super(R.layout.item_lobby_entry, data);
        // The loader is looked up once here rather than on each bind, so all rows of this adapter
        // share it.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
        this.imageLoader = imageLoader;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyInfoDTO item) {
        helper.setText(R.id.tv_rle_name, item.getAppName());
        String logoUrl = item.getLogoUrl();
        boolean noLogo = true;
        // noLogo stays true when logoUrl is null or has length 0, so those rows skip the image request
        // and clear iv_rle_icon of a recycled row's icon.
        if (logoUrl != null && logoUrl.length() != 0) {
            noLogo = false;
        }
        if (!noLogo) {
            ImageView iv_rle_icon = helper.getView(R.id.iv_rle_icon);
            // The built config pairs the URL with this row's ImageView, so the image lands in the
            // holder being bound.
            this.imageLoader.loadImage(this.context, ImageConfigImpl.builder().url(logoUrl).imageView(iv_rle_icon).build());
        } else {
            this.imageLoader.clear(this.context, ImageConfigImpl.builder().imageView(helper.getView(R.id.iv_rle_icon)).build());
        }
    }
}
