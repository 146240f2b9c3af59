// Stand-in for the EasyPhotos picker (com.huantansheng.easyphotos.EasyPhotos): album and camera requests
// that answer "cancelled", unless a test has handed over the photos of the next pick.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;
import java.util.List;

public class EasyPhotos {
    private static ArrayList<Photo> nextPick;

    /**
     * All four arguments are ignored here, whereas EasyPhotos opens its album screen with them.
     */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(false);
    }

    public static AlbumBuilder createCamera(Activity activity, boolean useWidth) {
        return new AlbumBuilder(true);
    }

    /** For tests: the photos the next album or camera request answers with. */
    public static void answerNextPick(List<Photo> photos) {
        nextPick = photos == null ? null : new ArrayList<>(photos);
    }

    public static ArrayList<Photo> takeNextPick() {
        ArrayList<Photo> photos = nextPick;
        nextPick = null;
        return photos;
    }
}
