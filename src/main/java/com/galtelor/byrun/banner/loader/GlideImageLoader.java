/*
 * Loads each banner item into its page through Glide, taking a BannerBean's imageUrl and passing
 * any other item to Glide as is.
 */
package com.galtelor.byrun.banner.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.byrun.banner.view.BannerBean;

/**
 * Banner pictures through Glide, centre-cropped, with corners rounded by the given radius in
 * pixels (none by default). An item is a BannerBean (its imageUrl) or the picture's address.
 */
public class GlideImageLoader implements ImageLoaderInterface {

    private final int radius;

    public GlideImageLoader() {
        this(0);
    }

    public GlideImageLoader(int radius) {
        this.radius = radius;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object source = path instanceof BannerBean ? ((BannerBean) path).getImageUrl() : path;
        // A positive radius crops first and then rounds, so the corners are rounded on the final
        // cropped bitmap; zero or less gives a plain centre crop.
        RequestOptions options = radius > 0
                ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))
                : new RequestOptions().centerCrop();
        Glide.with(context).load(source).apply(options).into(imageView);
    }
}
