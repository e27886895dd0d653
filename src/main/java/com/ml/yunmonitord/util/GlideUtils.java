package com.ml.yunmonitord.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures into image views with Glide.
 */
public class GlideUtils {

    /**
     * Options that always read the file again (a snapshot path may be rewritten).
     */
    public static RequestOptions creatRequestOptionsNowCache() {
        return new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Loads path into target, tied to the life of view's screen.
     */
    public static void loadImage(ImageView view, String path, RequestOptions options, ImageView target) {
        Glide.with(view).load(path).apply(options).into(target);
    }
}
