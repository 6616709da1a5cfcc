package com.company.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * The banner's image loader, through Glide. With centerCrop each picture fills its page and is
 * cropped at the edges; without it the whole picture shows, fitted inside the page.
 */
public class GlideImageLoader extends ImageLoader {

    private final boolean centerCrop;

    public GlideImageLoader(boolean centerCrop) {
        this.centerCrop = centerCrop;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        if (centerCrop) {
            Glide.with(context).load(path).centerCrop().into(imageView);
        } else {
            Glide.with(context).load(path).fitCenter().into(imageView);
        }
    }
}
