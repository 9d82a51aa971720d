/*
 * Shows a mixed list of two row types. Type 1 is an existing Wi-Fi account with a photo, name and
 * default marker. Type 2 is a fixed "add account" row. The constructor registers a layout for each
 * type, and convert fills in only the type-1 rows.
 */
package com.priribex.sd.enroll.wifi.adapter;

import android.widget.ImageView;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.util.CarrierNameHelper;
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiAccountMultipleEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import java.util.List;

public class WifiAccountMultiAdapter extends BaseMultiItemQuickAdapter<WifiAccountMultipleEntity, BaseViewHolder> {

    public WifiAccountMultiAdapter(List<WifiAccountMultipleEntity> data) {
        super(data);
        // The numbers must match what WifiAccountMultipleEntity.getItemType() returns, or the rows
        // get the wrong layout.
        addItemType(1, R.layout.item_wifi_account_select);
        addItemType(2, R.layout.item_wifi_account_add);
    }

    @Override
    protected void convert(BaseViewHolder helper, WifiAccountMultipleEntity item) {
        switch (item.getItemType()) {
            case 1:
                String name = CarrierNameHelper.carrierName(item.getOperator());
                // An item counts as the default only when isDefault() returns 1. Such an item gets
                // the normal font colour and a visible ivHint. Any other value greys the text and
                // hides the hint.
                helper.setText(R.id.tv_iwa_account, item.getName() + "-" + name)
                        .setTextColor(R.id.tv_iwa_account, item.isDefault() == 1 ? getContext().getResources().getColor(R.color.colorFont) : getContext().getResources().getColor(R.color.colorFontGray))
                        .setVisible(R.id.ivHint, item.isDefault() == 1 ? true : false);
                ImageView photoImg = helper.getView(R.id.ivPhoto);
                // The photo is cropped to a circle. If loading the URL fails, the add-photo
                // drawable is shown instead.
                Glide.with(getContext()).load(item.getPhotoUrl())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.drawable.ic_wifi_account_add_photo))
                        .into(photoImg);
                break;
            // The add row's layout is static, so nothing is bound. Any other type also binds
            // nothing.
            case 2:
                break;
        }
    }
}
