/*
 * Binds each ApplyInfoDTO to an item_lobby_new_fit_old row, putting the app name into a text view
 * and the logo into an image view. The constructor gets one image loader from the app component
 * behind the given context and stores that context, which convert uses for every load and clear.
 * It also stores a location integer.
 */
package com.priribex.sd.enroll.lobby.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfoDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;

import java.util.List;

public final class LobbyNewFitAdapter extends BaseQuickAdapter<ApplyInfoDTO, BaseViewHolder> {

    private Context context;
    private ImageLoader imageLoader;
    private int currentLocation;

    public LobbyNewFitAdapter(Context context, List<ApplyInfoDTO> data, int currentLocation) {
        super(R.layout.item_lobby_new_fit_old, data);
        // Fetched once per adapter so that convert does not repeat the app-component lookup for
        // every row it binds.
        ImageLoader imageLoader = ArmsUtils.obtainAppComponentFromContext(context).imageLoader();
        this.imageLoader = imageLoader;
        this.context = context;
        this.currentLocation = currentLocation;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyInfoDTO item) {
        helper.setText(R.id.tv_iln_one_name, item.getAppName());

        String logoUrl = item.getLogoUrl();
        boolean noLogo = true;
        // noLogo stays true for a null or empty logoUrl, e.g. "" or null; such rows make no image
        // request and the ImageView is cleared of a recycled row's icon.
        if (logoUrl != null && logoUrl.length() != 0) {
            noLogo = false;
        }
        if (!noLogo) {
            ImageView image = helper.getView(R.id.iv_oln_one);
            // The config ties the URL to this holder's iv_oln_one, so a recycled view gets the new
            // row's logo.
            this.imageLoader.loadImage(this.context, ImageConfigImpl.builder().url(logoUrl).imageView(image).build());
        } else {
            this.imageLoader.clear(this.context, ImageConfigImpl.builder().imageView(helper.getView(R.id.iv_oln_one)).build());
        }
    }
}
