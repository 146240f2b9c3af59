/*
 * Lets the user take a photo or choose one from the album, shrinks it with
 * ImageCutTool.compressImage, and uploads it. The listener hears twice: first at once with the
 * local file, then after a successful upload with the first returned address. Upload addresses are
 * tried in order: first the application-wide cached uploadUrl, then the domains this helper
 * fetched from the server, one at a time. Each failure re-enters upload, which takes the next
 * candidate. The address that works is stored back into the application, so later uploads from any
 * helper start with it.
 */
package com.galtelor.onlinecourse.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.module_im.utils.GlideEngine;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 选一张图片（拍照或相册）并上传：选中后先以 (文件, null, true) 告知，上传成功后以 (文件, 图片地址, false) 告知。
 * 上传地址先用缓存的 uploadUrl，失败再依次试服务端给的地址。
 */
public class ImagePickerHelper {

    public interface OnPickListener {
        void onPick(File file, String imgUrl, boolean isLocal);
    }

    private final Activity activity;
    private OnPickListener onPickListener;
    /**
     * Holds the domains still to try; each attempt removes the one it uses.
     */
    private final List<String> uploadDomainList = new LinkedList<>();
    /**
     * Set when a fetched list was put into uploadDomainList. Finding the list empty while this is
     * set means every fetched domain failed. That ends the chain with a toast and clears the flag,
     * so the next pick fetches the list again.
     */
    private boolean isGetUploadUrl = false;

    public ImagePickerHelper(Activity activity) {
        this.activity = activity;
    }

    public void setOnPickListener(OnPickListener onPickListener) {
        this.onPickListener = onPickListener;
    }

    /** 弹出"拍照 / 从相册选择" */
    public void showPopView() {
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) -> {
                    SelectCallback callback = new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            if (photos != null && !photos.isEmpty()) {
                                // Only the first photo is used. The helper works on the compressed
                                // copy, or on the original file when it could not be shrunk.
                                onPicked(ImageCutTool.compressImage(photos.get(0).path));
                            }
                        }

                        @Override
                        public void onCancel() {
                        }
                    };
                    if (which == 0) {
                        EasyPhotos.createCamera(activity, true)
                                .setFileProviderAuthority("com.galtelor.onlinecourse.fileprovider")
                                .start(callback);
                    } else {
                        EasyPhotos.createAlbum(activity, false, true, GlideEngine.getInstance())
                                .setCount(1)
                                .start(callback);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void onPicked(File file) {
        if (onPickListener != null) {
            onPickListener.onPick(file, null, true);
        }
        Map<String, RequestBody> map = new HashMap<>();
        // The key closes the quoted part name and adds a filename attribute. Once it is placed
        // inside name="…", the part carries the local file's name.
        map.put("files\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        upload(file, map);
    }

    private void upload(File file, Map<String, RequestBody> map) {
        String cached = OnlineCourseApplication.getInstance().uploadUrl;
        if (!TextUtils.isEmpty(cached)) {
            requestUpload(cached, file, map);
        } else if (!uploadDomainList.isEmpty()) {
            // Example: the cache is empty and the fetch returns [A, B]. A fails, so B is taken. B
            // also fails, the list is now empty with the flag set, and the timeout toast shows.
            requestUpload(uploadDomainList.remove(0), file, map);
        } else if (isGetUploadUrl) {
            isGetUploadUrl = false;
            ToastHelper.showToastCenterLong(activity, "网络超时");
        } else {
            new UtilsPresenter().getUploadDomainList(new DataRequestCallBack<List<String>>() {
                @Override
                public void onSuccessful(List<String> data) {
                    if (data == null || data.isEmpty()) {
                        // An empty list is handled like a failed fetch: a toast appears and the
                        // flag stays false.
                        onFailed("网络超时");
                        return;
                    }
                    isGetUploadUrl = true;
                    uploadDomainList.addAll(data);
                    upload(file, map);
                }

                @Override
                public void onFailed(String msg) {
                    ToastHelper.showToastCenterLong(activity, msg);
                }
            });
        }
    }

    private void requestUpload(String uploadUrl, File file, Map<String, RequestBody> map) {
        new UtilsPresenter().uploadBatch(uploadUrl, map, new DataRequestCallBack<List<String>>() {
            @Override
            public void onSuccessful(List<String> data) {
                OnlineCourseApplication.getInstance().uploadUrl = uploadUrl;
                if (data != null && !data.isEmpty() && onPickListener != null) {
                    onPickListener.onPick(file, data.get(0), false);
                }
            }

            @Override
            public void onFailed(String msg) {
                // The cache is cleared only if it still holds this address, so an address stored
                // meanwhile by another successful upload is kept. Upload then moves to the next
                // candidate.
                if (uploadUrl.equals(OnlineCourseApplication.getInstance().uploadUrl)) {
                    OnlineCourseApplication.getInstance().uploadUrl = "";
                }
                upload(file, map);
            }
        });
    }
}
