/*
 * Plugs Glide into the Matisse picker's ImageEngine interface, so the picker's full-size images
 * and grid thumbnails load through Glide. Each method starts a new Glide request bound to the
 * given context and puts the result into the given ImageView.
 */
package com.priribex.sd.enroll.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideImageEngine implements ImageEngine {
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // override decodes to at most resizeX by resizeY. fitCenter scales the whole image to fit
        // inside that box without cropping. HIGH priority lets this request start ahead of
        // lower-priority ones.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    /**
     * Same request as loadImage, but decoded as an animated GIF.
     */
    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asGif()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // asBitmap decodes a single still frame, even from an animated source. The square override
        // with centerCrop fills a resize-by-resize cell. For example, with resize 200, a 400x300
        // photo is scaled to about 267x200 and its central 200x200 is kept. The placeholder shows
        // until loading finishes.
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    /**
     * Same request as loadThumbnail: square, centre-cropped, first frame only.
     */
    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        Glide.with(context)
                .asBitmap()
                .load(uri)
                .apply(new RequestOptions()
                        .override(resize, resize)
                        .placeholder(placeholder)
                        .centerCrop())
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        // Returning true tells the picker that this engine handles animated GIFs through
        // loadGifImage.
        return true;
    }
}
