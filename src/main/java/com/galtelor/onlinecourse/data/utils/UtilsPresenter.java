/*
 * Wraps the app's utility and store-web HTTP endpoints (batch and single uploads, device reports,
 * web config, notices, bank list, upload domains) in fire-and-report methods. Each method builds
 * its request through APIManager, subscribes on a new thread and observes on the Android main
 * thread, so every callback, including errors, reaches the caller on the UI thread. All
 * subscribers share one pattern: request a single item, route a successful BaseHttpResult to
 * onSuccessful and an unsuccessful result or thrown error to onFailed. The only call between
 * methods is uploadVideoError, which collects device details and hands them to uploadDeviceInfo.
 */
package com.galtelor.onlinecourse.data.utils;

import android.content.Context;

import com.galtelor.onlinecourse.data.utils.bean.ActivityNoticeEntity;
import com.galtelor.onlinecourse.data.utils.bean.BankInfoRsp;
import com.galtelor.onlinecourse.data.utils.bean.WebConfigEntity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.BasePresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.DeviceInfoCollector;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Declares no fields of its own, so one instance can serve many concurrent calls; each call builds
 * an independent subscriber that holds only the caller's callback.
 */
public class UtilsPresenter extends BasePresenter {

  public void uploadBatch(String url, Map<String, RequestBody> params,
      DataRequestCallBack<List<String>> dataRequestCallBack) {
    // The gateway path is appended to whatever base the caller passes, so a base ending in a slash
    // produces a doubled slash before "upload-gateway".
    url = url + "/upload-gateway/utils/";
    APIManager.getInstance()
        .getAPIService(url)
        .uploadBatch(params)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseHttpResult<List<String>>>() {
          @Override public void onSubscribe(Subscription s) {
            // Reactive Streams emits nothing until demand is signalled, so without this request
            // onNext would never run; one item is enough because each API call answers with a
            // single response.
            s.request(1);
          }

          @Override public void onNext(BaseHttpResult<List<String>> baseHttpResult) {
            // Only isSuccess is checked, so a successful response with no data passes null to
            // onSuccessful.
            if (baseHttpResult.isSuccess()) {
              dataRequestCallBack.onSuccessful(baseHttpResult.getData());
            } else {
              dataRequestCallBack.onFailed(baseHttpResult.getMessage());
            }
          }

          @Override public void onError(Throwable t) {
            // Covers network and parsing failures; Throwable.getMessage can be null, so onFailed
            // may receive null here.
            dataRequestCallBack.onFailed(t.getMessage());
          }

          // Left empty because the single result has already been delivered in onNext.
          @Override public void onComplete() {

          }
        });
  }

  /**
   * Fetches an integer status from the utils host; like uploadBatch it does not null-check the
   * data, so a success with no body delivers null.
   */
  public void checkUserIsAttention(DataRequestCallBack<Integer> dataRequestCallBack) {
    APIManager.getInstance()
        .getAPIService(NetFunctionIdUtil.UTILS_HTTP)
        .checkUserIsAttention()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseHttpResult<Integer>>() {
          @Override public void onSubscribe(Subscription s) {
            s.request(1);
          }

          @Override public void onNext(BaseHttpResult<Integer> baseHttpResult) {
            if (baseHttpResult.isSuccess()) {
              dataRequestCallBack.onSuccessful(baseHttpResult.getData());
            } else {

              dataRequestCallBack.onFailed(baseHttpResult.getMessage());
            }
          }

          @Override public void onError(Throwable t) {
            dataRequestCallBack.onFailed(t.getMessage());
          }

          @Override public void onComplete() {

          }
        });
  }

  public void uploadDeviceInfo(String message, DataRequestCallBack<String> dataRequestCallBack) {
    // The server expects the device text under the "deviceInfo" key, serialized to a JSON body by
    // the inherited getJsonRaw.
    Map<String, Object> p = new HashMap<>();
    p.put("deviceInfo", message);
    APIManager.getInstance()
        .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
        .addUserDevice(getJsonRaw(p))
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseHttpResult>() {
          @Override public void onSubscribe(Subscription s) {
            s.request(1);
          }

          @Override public void onNext(BaseHttpResult baseHttpResult) {
            if (baseHttpResult.isSuccess()) {
              // The response is untyped, so success is reported with the server's message rather
              // than any data payload.
              dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
            } else {
              dataRequestCallBack.onFailed(baseHttpResult.getMessage());
            }
          }

          @Override public void onError(Throwable t) {
            dataRequestCallBack.onFailed(t.getMessage());
          }

          @Override public void onComplete() {

          }
        });
  }

  /**
   * Unwraps the response to just the content string of the WebConfigEntity.
   */
  public void getOfficialWebConfig(DataRequestCallBack<String> dataRequestCallBack) {
    APIManager.getInstance()
        .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
        .getOfficialWebConfig()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseHttpResult<WebConfigEntity>>() {
          @Override public void onSubscribe(Subscription s) {
            s.request(1);
          }

          @Override public void onNext(BaseHttpResult<WebConfigEntity> webConfigEntityBaseHttpResult) {
            // Both conditions are needed before getContent is called: a success with null data
            // goes to onFailed with the server message instead of throwing.
            if (webConfigEntityBaseHttpResult.isSuccess() && webConfigEntityBaseHttpResult.getData() != null) {
              dataRequestCallBack.onSuccessful(webConfigEntityBaseHttpResult.getData().getContent());
            } else {

              dataRequestCallBack.onFailed(webConfigEntityBaseHttpResult.getMessage());
            }
          }

          @Override public void onError(Throwable t) {
            dataRequestCallBack.onFailed(t.getMessage());
          }

          @Override public void onComplete() {

          }
        });
  }

  /**
   * The null guard treats a missing list as failure, while an empty list still counts as success
   * and is passed through unchanged.
   */
  public void getActivityNotice(DataRequestCallBack<List<ActivityNoticeEntity>> dataRequestCallBack) {
    APIManager.getInstance()
        .getAPIService(NetFunctionIdUtil.UTILS_HTTP)
        .getActivityNotice()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseHttpResult<List<ActivityNoticeEntity>>>() {
          @Override public void onSubscribe(Subscription s) {
            s.request(1);
          }

          @Override public void onNext(BaseHttpResult<List<ActivityNoticeEntity>> listBaseHttpResult) {
            if (listBaseHttpResult.isSuccess() && listBaseHttpResult.getData() != null) {
              dataRequestCallBack.onSuccessful(listBaseHttpResult.getData());
            } else {
              dataRequestCallBack.onFailed(listBaseHttpResult.getMessage());
            }
          }

          @Override public void onError(Throwable t) {
            dataRequestCallBack.onFailed(t.getMessage());
          }

          @Override public void onComplete() {

          }
        });
  }

  /**
   * Sends no parameters; as in uploadDeviceInfo the outcome is carried only by isSuccess and the
   * message text.
   */
  public void checkPhoneNum(DataRequestCallBack<String> dataRequestCallBack) {
    APIManager.getInstance()
        .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
        .checkPhoneNum()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseHttpResult>() {
          @Override public void onSubscribe(Subscription s) {
            s.request(1);
          }

          @Override public void onNext(BaseHttpResult baseHttpResult) {
            if (baseHttpResult.isSuccess()) {
              dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
            } else {
              dataRequestCallBack.onFailed(baseHttpResult.getMessage());
            }
          }

          @Override public void onError(Throwable t) {
            dataRequestCallBack.onFailed(t.getMessage());
          }

          @Override public void onComplete() {

          }
        });
  }

  /**
   * Unwraps BankInfoRsp to its inner list; only the wrapper is null-checked, so the list itself
   * may still arrive as null.
   */
  public void getBankInfoList(DataRequestCallBack<List<String>> dataRequestCallBack) {
    APIManager.getInstance()
        .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
        .getBankInfoList()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseHttpResult<BankInfoRsp>>() {
          @Override public void onSubscribe(Subscription s) {
            s.request(1);
          }

          @Override public void onNext(BaseHttpResult<BankInfoRsp> baseHttpResult) {
            if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
              dataRequestCallBack.onSuccessful(baseHttpResult.getData().getBankInfoList());
            } else {
              dataRequestCallBack.onFailed(baseHttpResult.getMessage());
            }
          }

          @Override public void onError(Throwable t) {
            dataRequestCallBack.onFailed(t.getMessage());
          }

          @Override public void onComplete() {

          }
        });
  }

  /**
   * Same success and null-data guard as getActivityNotice, delivering the raw list of strings from
   * the store-web host.
   */
  public void getUploadDomainList(DataRequestCallBack<List<String>> dataRequestCallBack) {
    APIManager.getInstance()
        .getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
        .getUploadDomainList()
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseHttpResult<List<String>>>() {
          @Override public void onSubscribe(Subscription s) {
            s.request(1);
          }

          @Override public void onNext(BaseHttpResult<List<String>> listBaseHttpResult) {
            if (listBaseHttpResult.isSuccess() && listBaseHttpResult.getData() != null) {
              dataRequestCallBack.onSuccessful(listBaseHttpResult.getData());
            } else {

              dataRequestCallBack.onFailed(listBaseHttpResult.getMessage());
            }
          }

          @Override public void onError(Throwable t) {

            dataRequestCallBack.onFailed(t.getMessage());
          }

          @Override public void onComplete() {

          }
        });
  }

  /**
   * Single-file variant of uploadBatch that posts to the caller-supplied base plus the gateway
   * path and reports the server's string data.
   */
  public void upload(String baseUrl, File file, DataRequestCallBack<String> dataRequestCallBack) {
    String url = baseUrl + "/upload-gateway/utils/";
    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    // The part is sent under form field "file" with a generated name
    // "correct_<memberId>_<millis>_<15 random chars>.jpg"; for member 42 at millis 1000 that is
    // "correct_42_1000_" plus 15 characters and ".jpg". The timestamp and random suffix keep
    // repeated uploads by one member from sharing a name, and the ".jpg" extension is fixed
    // whatever the file's real type.
    MultipartBody.Part part =
        MultipartBody.Part.createFormData("file",
            "correct_"
                + ACacheDataUtil.getInstance().getMemberId()
                + "_"
                + System.currentTimeMillis()
                + "_"
                + StringUtils.getRandomStr(15)
                + ".jpg", requestBody);
    // The combined URL becomes the service base for this call only, unlike the other methods,
    // which use a fixed host constant.
    APIManager.getInstance()
        .getAPIService(url)
        .onUpload(part)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseHttpResult<String>>() {

          @Override public void onSubscribe(Subscription s) {
            s.request(1);
          }

          @Override public void onNext(BaseHttpResult<String> stringBaseHttpResult) {
            // As in uploadBatch, success is decided by isSuccess alone and the data, possibly
            // null, is forwarded.
            if (stringBaseHttpResult.isSuccess()) {
              dataRequestCallBack.onSuccessful(stringBaseHttpResult.getData());
            } else {
              dataRequestCallBack.onFailed(stringBaseHttpResult.getMessage());
            }
          }

          @Override public void onError(Throwable t) {
            dataRequestCallBack.onFailed(t.getMessage());
          }

          @Override public void onComplete() {

          }
        });
  }

  /**
   * Fire-and-forget report: the caller gets no callback, and the outcome is only written to the
   * log.
   */
  public void uploadVideoError(Context context, String mPlayUrl) {

    // The collector is given the context and play URL; whatever its collect result's toString
    // yields is the text sent as deviceInfo.
    Object uploadContent = new DeviceInfoCollector(context, mPlayUrl).collect();

    // Reuses uploadDeviceInfo so the report travels through the same JSON body and store-web
    // endpoint as other device reports.
    uploadDeviceInfo(uploadContent.toString(), new DataRequestCallBack<String>() {
      @Override public void onSuccessful(String data) {
        LogUtil.e("上传视频报错日志成功");
      }

      @Override public void onFailed(String message) {
        LogUtil.e("上传视频报错日志失败");
      }
    });
  }

  /**
   * Same naming scheme as upload but with a ".zip" extension, and sent to the fixed utils host
   * instead of a caller-supplied base.
   */
  public void uploadLogFile(File file, DataRequestCallBack<String> dataRequestCallBack) {
    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    MultipartBody.Part part =
        MultipartBody.Part.createFormData("file",
            "correct_"
                + ACacheDataUtil.getInstance().getMemberId()
                + "_"
                + System.currentTimeMillis()
                + "_"
                + StringUtils.getRandomStr(15)
                + ".zip", requestBody);
    // Runs on a new thread with results on the main thread, matching every other call here, so the
    // callback can update UI directly.
    APIManager.getInstance()
        .getAPIService(NetFunctionIdUtil.UTILS_HTTP)
        .onUpload(part)

        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseHttpResult<String>>() {

          @Override public void onSubscribe(Subscription s) {
            s.request(1);
          }

          @Override public void onNext(BaseHttpResult<String> stringBaseHttpResult) {
            // A success with null data is still passed to onSuccessful; only an unsuccessful flag
            // or a thrown error reaches onFailed.
            if (stringBaseHttpResult.isSuccess()) {
              dataRequestCallBack.onSuccessful(stringBaseHttpResult.getData());
            } else {
              dataRequestCallBack.onFailed(stringBaseHttpResult.getMessage());
            }
          }

          @Override public void onError(Throwable t) {
            dataRequestCallBack.onFailed(t.getMessage());
          }

          @Override public void onComplete() {

          }
        });
  }
}
