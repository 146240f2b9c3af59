// Stand-in for EasyPhotos' image loader hook (com.huantansheng.easyphotos.engine.ImageEngine): how the
// album would draw a photo; the app supplies it (module_im/utils/GlideEngine).
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
