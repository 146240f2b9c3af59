// Stand-in for EasyPhotos' picker request (com.huantansheng.easyphotos.builder.AlbumBuilder): no album or
// camera opens; start() answers with the photos a test handed to EasyPhotos.answerNextPick, else cancelled.
package com.huantansheng.easyphotos.builder;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class AlbumBuilder {
    private final boolean camera;
    private int count = 1;
    private String fileProviderAuthority;

    public AlbumBuilder(boolean camera) {
        this.camera = camera;
    }

    public AlbumBuilder setCount(int selectorMaxCount) {
        count = selectorMaxCount;
        return this;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        fileProviderAuthority = authority;
        return this;
    }

    /**
     * The camera flag and the file-provider authority play no part here, whereas EasyPhotos uses
     * them to open the camera and store the shot it takes.
     */
    public void start(SelectCallback callback) {
        ArrayList<Photo> photos = EasyPhotos.takeNextPick();
        if (photos == null || photos.isEmpty()) {
            callback.onCancel();
            return;
        }
        ArrayList<Photo> picked = new ArrayList<>(photos.subList(0, Math.min(Math.max(count, 1), photos.size())));
        callback.onResult(picked, false);
    }
}
