/*
 * Uploads local images to OSS. Each public upload first fetches a temporary STS token through
 * OSSPresenter, then builds a new OSSClient from it, then starts an asynchronous put. The token
 * callback stores the returned bucket in OSSConfig.BUCKET_NAME before the client is built, so
 * uploadImage writes to the latest token's bucket. mClient is shared state replaced on every
 * token. Results reach the caller through UploadListener, and a separate helper re-encodes an
 * image file as JPEG.
 */
package com.galtelor.onlinecourse.oss;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.StringUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class OSSHelper {
    private static final String TAG = OSSHelper.class.getSimpleName();
    private OSSPresenter ossPresenter = new OSSPresenter();
    /**
     * Null until the first successful token fetch, after which initOSSClient replaces it on every
     * fetch.
     */
    private OSSClient mClient;

    private static OSSHelper instance;

    /**
     * Lazily created on first call; later calls return the same helper and therefore the same
     * mClient.
     */
    public static OSSHelper getInstance() {
        if (instance == null) {
            instance = new OSSHelper();
        }
        return instance;
    }

    /**
     * 普通图片上传
     *
     * @param imgPath
     * @param uploadListener
     */
    public void uploadNormalImage(String imgPath, UploadListener uploadListener) {
        // The upload runs inside the token callback, so the new client and bucket exist before
        // uploadImage reads them.
        initOSSToken(ossTokenEntity -> {
            initOSSClient(ossTokenEntity);
            uploadImage(imgPath, StringUtils.getRandomStr(15) + ".jpg", uploadListener);
        });
    }

    /**
     * 批改图片上传
     *
     * @param imgPath
     * @param uploadListener
     */
    public void uploadCorrectImage(String imgPath, UploadListener uploadListener) {
        // Same token-then-client order as the normal upload; only the object key differs, e.g.
        // correct_<memberId>_<currentMillis>_<random>.jpg.
        initOSSToken(ossTokenEntity -> {
            initOSSClient(ossTokenEntity);
            // 创建objectkey，objectkey有规则定义，这里不多赘述，详情见阿里云文档
            String fileName = "correct_" +
                    ACacheDataUtil.getInstance().getMemberId() +
                    "_" + System.currentTimeMillis() + "_" +
                    StringUtils.getRandomStr(15) + ".jpg";
            // 上传
            uploadImage(imgPath, fileName, uploadListener);
        });
    }

    /**
     * 上传图片到oss
     *
     * @param uploadFilePath
     * @param ossImgName
     * @param uploadListener
     */
    public void uploadImage(String uploadFilePath, String ossImgName, UploadListener uploadListener) {
        // Returns before any request if no token has produced a client yet; neither listener
        // method is called then.
        if (mClient == null) {
            return;
        }
        // 创建上传请求
        PutObjectRequest putObjectRequest = new PutObjectRequest(OSSConfig.BUCKET_NAME, ossImgName, uploadFilePath);
        // Progress is only logged, never forwarded to the listener.
        putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {
            LogUtil.d(TAG, "currentSize: " + currentSize + " totalSize: " + totalSize);
        });
        mClient.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.d(TAG, "upload success-->" + request.getObjectKey());
                uploadListener.onSuccess(request.getObjectKey(), uploadFilePath);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtil.e(TAG, serviceException.getRawMessage() + "    :");
                    LogUtil.e(TAG, "ErrorCode：" + serviceException.getErrorCode());
                    LogUtil.e(TAG, "RequestId：" + serviceException.getRequestId());
                    LogUtil.e(TAG, "HostId：" + serviceException.getHostId());
                    LogUtil.e(TAG, "HostId：" + serviceException.getHostId());
                }
                // Reached for client and service errors alike, so the listener gets one failure
                // call per request whatever the cause.
                uploadListener.onFailed(uploadFilePath);
            }
        });
    }

    /**
     * 加载OSS Token
     *
     * @param ossTokenCallback
     */
    private void initOSSToken(final ILoadOSSTokenCallback ossTokenCallback) {
        // OSSPresenter delivers this callback on the main thread, so client creation and the
        // upload call start there.
        ossPresenter.getOSSToken(new DataRequestCallBack<OSSTokenEntity>() {
            @Override
            public void onSuccessful(OSSTokenEntity dataInfo) {
                // A null callback also skips the bucket update, leaving BUCKET_NAME at its
                // previous value.
                if (ossTokenCallback != null) {
                    OSSConfig.BUCKET_NAME = dataInfo.getBucket(); // 初始化Bucket
                    ossTokenCallback.onDataRefresh(dataInfo);
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * 初始化OSSClient
     *
     * @param ossTokenEntity
     */
    private void initOSSClient(OSSTokenEntity ossTokenEntity) {
        // 移动端建议使用STS方式初始化OSSClient
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                ossTokenEntity.getAccessKeyId(), ossTokenEntity.getAccessKeySecret(), ossTokenEntity.getSecurityToken());
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，2次
        // Replaces the shared mClient with one bound to the application context, the OSSConfig
        // host and this token's credentials.
        mClient = new OSSClient(OnlineCourseApplication.getApplication(), OSSConfig.OSS_BUCKET_HOST, credentialProvider, conf);
    }

    /**
     * heic图片转成jpg
     *
     * @param heicPath
     * @param jpgPath
     */
    public void convertHeicToJpg(String heicPath, String jpgPath) {
        try {
            // 读取 HEIC 文件
            FileInputStream heicInputStream = new FileInputStream(heicPath);
            // decodeStream returns null for a file it cannot decode; then no JPEG is written and
            // no error is reported.
            Bitmap heicBitmap = BitmapFactory.decodeStream(heicInputStream);
            if (heicBitmap != null) {
                // 将 Bitmap 压缩为 JPG
                FileOutputStream jpgOutputStream = new FileOutputStream(jpgPath);
                heicBitmap.compress(Bitmap.CompressFormat.JPEG, 100, jpgOutputStream);
                jpgOutputStream.close();
            }
            heicInputStream.close();
        } catch (IOException e) {
            // I/O errors such as a missing input file are printed and swallowed, so the caller
            // cannot tell from the return whether jpgPath was written.
            e.printStackTrace();
        }
    }

    /**
     * 获取OSS TOKEN回调接口
     */
    public interface ILoadOSSTokenCallback {

        void onDataRefresh(OSSTokenEntity ossTokenEntity);
    }

    /**
     * onSuccess gets the object key and the local path, onFailed only the local path, so callers
     * match results to requests by path.
     */
    public interface UploadListener {

        void onSuccess(String ossImgName, String localImgPath);

        void onFailed(String localImgPath);
    }
}
