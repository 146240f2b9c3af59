/*
 * Strategy that Banner calls once per created page to fill that page's ImageView from its item.
 */
package com.galtelor.byrun.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts a banner item's picture into the page's image view.
 */
public interface ImageLoaderInterface {
    void displayImage(Context context, Object path, ImageView imageView);
}
