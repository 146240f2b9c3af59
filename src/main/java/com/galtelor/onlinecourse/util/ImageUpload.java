/*
 * Uploads a picture to one of several addresses, then saves the returned picture URL to the user's
 * profile and reports the outcome to the caller's Handler. One shared instance holds the handler,
 * activity and result Message of the latest call, plus the fallback address list. The last working
 * address is cached in the application object. Each attempt uses that cached address, else the
 * head of the list, and fetches the list when it is empty; a failed upload retries with the next
 * address. Success sends the Message with what 0, arg1 1 and the URL in obj.
 */
package com.galtelor.onlinecourse.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.data.user.UserCenterPresenter;
import com.galtelor.onlinecourse.data.utils.UtilsPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.request_bean.UpdateMemberReq;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片上传
 */
public class ImageUpload {
    /**
     * Eagerly created single instance shared by every caller, so a second upload started before
     * the first ends replaces the handler, activity and Message that the first reports to.
     */
    private static ImageUpload imageUpload = new ImageUpload();
    private Activity activity;
    private Handler handler;
    private Message message;
    /**
     * Addresses not yet tried, in the order the server returned them; each attempt removes the one
     * it uses.
     */
    private List<String> uploadDomainList = new LinkedList<>();
    private boolean isGetUploadUrl = false;//判断是否获取了上传图片的地址列表

    public static ImageUpload getInstance() {
        return imageUpload;
    }


    public void uploadImage(Handler handler, File photo, Activity activity) {
        this.handler = handler;
        this.activity = activity;
        // A new Message for each upload. It is filled in and sent by the path that ends the
        // upload: what stays 0, and arg1 tells success (1) from failure (0).
        message = new Message();
        message.what = 0;
        // A non-empty address cached from an earlier successful upload skips the list entirely.
        if (!StringUtils.isEmpty(OnlineCourseApplication.getInstance().uploadUrl)) {
            requestUpload(OnlineCourseApplication.getInstance().uploadUrl, photo);
        } else {
            if (uploadDomainList.isEmpty()) {
                getUploadDomainList(photo);
            } else {
                requestUpload(uploadDomainList.get(0), photo);
                // Each address is removed once tried, so a failure moves on to the next one. After
                // the list is used up, getUploadDomainList reports failure instead of fetching it
                // again for this upload.
                uploadDomainList.remove(0);
            }
        }
    }

    /**
     * Uploads a picture held in memory (e.g. a compressed crop): it is written to a file in the
     * app's cache first, then sent like uploadImage(handler, file, activity). Null bytes or a
     * failed write report failure (what 0, arg1 0) to the handler.
     */
    public void uploadImage(Handler handler, byte[] photo, Activity activity) {
        // The millisecond timestamp gives calls made at different moments different cache file
        // names.
        File file = new File(activity.getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        boolean written = false;
        if (photo != null) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(photo);
                written = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (written) {
            uploadImage(handler, file, activity);
        } else if (handler != null) {
            Message failure = new Message();
            failure.what = 0;
            failure.arg1 = 0;
            handler.sendMessage(failure);
        }
    }

    /**
     * 上传用户信息
     *
     * @param mImgUrl 图片地址
     */
    public void onUploadUserInfo(String mImgUrl) {
        // Receives the URL the server returned for the uploaded picture and stores it as the
        // member's picture through the user center presenter.
        UpdateMemberReq updateMemberReq = new UpdateMemberReq();
        updateMemberReq.setImageUrl(mImgUrl);
        UserCenterPresenter userCenterPresenter = new UserCenterPresenter();
        userCenterPresenter.updateMember(updateMemberReq, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                // The handler and Message come from the latest uploadImage call; without them the
                // success cannot be delivered, so onFailed shows a toast instead.
                if (handler != null && message != null) {
                    message.arg1 = 1;
                    message.obj = mImgUrl;
                    handler.sendMessage(message);
                } else {
                    onFailed("上传失败");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // A failed member update is shown only as a toast; the handler receives no message
                // in this case.
                ToastHelper.showToastCenterLong(activity, errorMsg);
            }
        });
    }

    /**
     * 选择上传地址并上传图片
     */
    private void uploadImage(File photo) {
        // Retry entry after a failed attempt, reusing the handler and Message already stored.
        // Example with no cached address and a fetched list [A, B]: A is tried and removed and
        // fails, then B is tried and removed and fails. The list is now empty, so
        // getUploadDomainList ends the upload as a failure.
        if (!StringUtils.isEmpty(OnlineCourseApplication.getInstance().uploadUrl)) {
            requestUpload(OnlineCourseApplication.getInstance().uploadUrl, photo);
        } else {
            if (uploadDomainList.isEmpty()) {
                getUploadDomainList(photo);
            } else {
                requestUpload(uploadDomainList.get(0), photo);
                uploadDomainList.remove(0);
            }
        }
    }

    /**
     * 上传图片
     *
     * @param requestUrl 上传地址
     * @param photo      图片文件
     */
    private void requestUpload(String requestUrl, File photo) {
        UtilsPresenter utilsPresenter = new UtilsPresenter();
        utilsPresenter.upload(requestUrl, photo, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String data) {
                // Caches the address that worked so later uploads go straight to it.
                OnlineCourseApplication.getInstance().uploadUrl = requestUrl;
                DialogMaker.dismissProgressDialog();
                // data is the picture URL from the upload response; the progress dialog is already
                // closed while the member update runs.
                onUploadUserInfo(data);
            }

            @Override
            public void onFailed(String errorMsg) {
                // The cache is cleared only when it still points at this failing address, so the
                // retry falls through to the list instead of the same address.
                if (requestUrl.equals(OnlineCourseApplication.getInstance().uploadUrl)) {
                    OnlineCourseApplication.getInstance().uploadUrl = "";
                }
                uploadImage(photo);
            }
        });
    }

    private void getUploadDomainList(File photo) {
        // Running out of the addresses of a loaded list ends this upload as a failure rather than
        // fetching the list again. This stops endless retries; the next upload fetches it anew.
        if (isGetUploadUrl) {
            isGetUploadUrl = false;
            if (handler != null && message != null) {
                message.arg1 = 0;
                message.obj = "";
                handler.sendMessage(message);
            }
            DialogMaker.dismissProgressDialog();
            return;
        }
        UtilsPresenter utilsPresenter = new UtilsPresenter();
        utilsPresenter.getUploadDomainList(new DataRequestCallBack<List<String>>() {
            @Override
            public void onSuccessful(List<String> data) {
                if (!data.isEmpty()) {
                    isGetUploadUrl = true;
                    // Any leftover addresses are dropped, and the retry starts from the first
                    // address in the new list.
                    uploadDomainList.clear();
                    uploadDomainList.addAll(data);
                    uploadImage(photo);
                } else {
                    // An empty list counts as a failed fetch and is reported through onFailed with
                    // that message.
                    onFailed("获取失败");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // Clearing the flag lets the next upload fetch the list again.
                isGetUploadUrl = false;
                ToastHelper.showToastCenterLong(activity, errorMsg);
                if (handler != null && message != null) {
                    message.arg1 = 0;
                    message.obj = "";
                    handler.sendMessage(message);
                }
                DialogMaker.dismissProgressDialog();
            }
        });
    }
}
