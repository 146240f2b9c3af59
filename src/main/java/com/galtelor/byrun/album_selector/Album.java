/*
 * Starts the system content picker for images and converts its result Intent into file paths.
 * startAlbum saves the application context in a static field that parseResult later uses to
 * resolve URIs, so the two are meant to be called in that order.
 */
package com.galtelor.byrun.album_selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galtelor.onlinecourse.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picking pictures from the phone's gallery: startAlbum opens the picker, parseResult turns its
 * answer into file paths. ANDROIDTYPE uses the system's own picture picker.
 */
public class Album {

    public static final int ANDROIDTYPE = 1;

    private static Context appContext;

    /**
     * Opens the picker for up to maxCount pictures; the answer comes to the activity's
     * onActivityResult with requestCode. columnCount and showCamera apply to the app's own
     * grid, which the system picker replaces.
     */
    public static void startAlbum(Activity activity, int requestCode, int maxCount, int columnCount, int type, boolean showCamera) {
        // Only the application context is kept, so no activity is held after it finishes.
        appContext = activity.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only whether maxCount exceeds 1 reaches the picker, as the allow-multiple flag; type is
        // not read.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
    }

    /** The chosen pictures' file paths (empty when nothing came back). */
    public static List<String> parseResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        // Multiple picks arrive as ClipData and a single pick as the Intent's data URI; ClipData
        // is checked first.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            // Without a saved context the URI's own path is used; null paths are skipped, so the
            // list can be shorter than the picks.
            String path = appContext != null ? FileUtil.getRealPathFromUri(appContext, uri) : uri.getPath();
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }
}
