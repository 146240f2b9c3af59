/*
 * Wraps user-center and store backend calls. Each public method builds a request (a map, a request
 * object or plain arguments), asks the APIManager singleton for the service chosen by a
 * NetFunctionIdUtil key, and subscribes to the returned stream with an anonymous Subscriber. That
 * Subscriber turns the BaseHttpResult into at most one call on the caller's DataRequestCallBack.
 * Work starts on a new thread and results arrive on the Android main thread. No state is kept
 * between calls, so the methods can be called in any order and may overlap. Calls that only
 * confirm an action hand back the server message, while queries hand back the data payload.
 */
package com.galtelor.onlinecourse.data.user;

import android.text.TextUtils;

import cn.wildfire.chat.kit.ChatManagerHolder;

import com.galtelor.onlinecourse.data.user.bean.AdminStatusEntity;
import com.galtelor.onlinecourse.data.user.bean.BackgroundImageEntity;
import com.galtelor.onlinecourse.data.user.bean.IMRetryEntity;
import com.galtelor.onlinecourse.data.user.bean.MyCourseEntity;
import com.galtelor.onlinecourse.data.user.bean.PersonCenterEntity;
import com.galtelor.onlinecourse.data.user.bean.TableTimeEntity;
import com.galtelor.onlinecourse.module_me.model.MyPersonInfoBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.BasePresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.params.AddAdminReqDTO;
import com.galtelor.onlinecourse.net.params.ApplyShopReqDTO;
import com.galtelor.onlinecourse.net.params.MyCourseRequestDTO;
import com.galtelor.onlinecourse.net.params.UploadBackImgReq;
import com.galtelor.onlinecourse.request_bean.LoginRequest;
import com.galtelor.onlinecourse.request_bean.UpdateMemberReq;
import com.galtelor.onlinecourse.result.LoginBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Extends BasePresenter for the inherited getJsonRaw helper that the map-based calls use. It
 * declares no fields of its own, so each method depends only on its arguments.
 */
public class UserCenterPresenter extends BasePresenter {

    /**
     * Sends the six profile fields as a plain map straight to the service's updateMember call. The
     * map-based methods further down instead pass their maps through getJsonRaw first. Every key
     * is put on each call, so the server always receives the full set; age is sent as a String,
     * not a number.
     */
    public void updateMember(String memberName, String age, String sex, String detailAddress, String province,
                             String city, DataRequestCallBack<String> callBack) {
        // HashMap accepts null values, so a null argument becomes a key with a null value rather
        // than an error at this point.
        Map<String, Object> params = new HashMap<>();
        params.put("memberName", memberName);
        params.put("age", age);
        params.put("sex", sex);
        params.put("detailAddress", detailAddress);
        params.put("province", province);
        params.put("city", city);

        // USER_CENTER_HTTP picks which service instance APIManager returns. subscribeOn moves the
        // network work off the caller's thread, and observeOn makes every Subscriber method below
        // run on the main thread, so the callback may touch views directly.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).updateMember(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Under Reactive Streams nothing is delivered until demand is signalled,
                        // so without this request onNext would never fire. One item matches the
                        // single HTTP response, and the Subscription is used for nothing else.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // A response that reached the client but reports failure goes to onFailed
                        // with the server's message. Business errors and transport errors
                        // (onError) therefore end on the same callback path.
                        if (baseHttpResult.isSuccess()) {
                            // For this write call the success value is the message text, not
                            // getData().
                            callBack.onSuccessful(baseHttpResult.getMessage());
                        } else {
                            callBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A Throwable's getMessage() may be null, so an onFailed implementation
                        // should accept a null reason.
                        callBack.onFailed(t.getMessage());
                    }

                    // Left empty because onNext has already reported the outcome. If the stream
                    // completes without emitting an item, neither callback is called.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Updates only the user description. A fresh UpdateMemberReq gets just userDesc set and goes
     * to onUpdateMember, the same endpoint the UpdateMemberReq overload uses; no other field of
     * the request is set here.
     */
    public void updateMember(String userDesc, DataRequestCallBack<String> callBack) {
        UpdateMemberReq req = new UpdateMemberReq();
        req.setUserDesc(userDesc);

        // Unlike the six-field overload, this one sends a request object rather than a map,
        // through onUpdateMember instead of updateMember.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onUpdateMember(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            callBack.onSuccessful(baseHttpResult.getMessage());
                        } else {
                            callBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        callBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests IM retry data for a phone number from the user-center service. The chat client id
     * is read from ChatManagerHolder.gChatManager. If that read throws for any reason, including a
     * null gChatManager, the stack trace is printed and the method returns before any network
     * call. Neither onSuccessful nor onFailed is called on that path, so a caller waiting on the
     * callback gets no answer.
     */
    public void imRetryHandler(String phoneNumber, DataRequestCallBack<IMRetryEntity> callBack) {
        Map<String, Object> params = new HashMap<>();
        try {
            params.put("clientId", ChatManagerHolder.gChatManager.getClientId());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // userId is the IM_HEAD prefix joined directly to the phone number with no separator: for
        // a prefix P and number 555 the id is P555. A null phoneNumber is appended as the text
        // null by string concatenation.
        params.put("userId", NetFunctionIdUtil.IM_HEAD + phoneNumber);
        // platform is put as the Integer 2, unlike the String values in the other maps in this
        // class.
        params.put("platform", 2);

        // The service receives the result of getJsonRaw(params), not the map itself.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).imRetryHandler(getJsonRaw(params))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<IMRetryEntity>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<IMRetryEntity> baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            // Only isSuccess is checked here, so a successful response without
                            // data passes null to onSuccessful.
                            callBack.onSuccessful(baseHttpResult.getData());
                        } else {
                            callBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        callBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Logs in with a LoginRequest the caller has already filled in and returns the LoginBean. The
     * request is forwarded unchanged to onLoginWithTokenNew on the user-center service.
     */
    public void loginWithTokenNew(LoginRequest loginRequest, DataRequestCallBack<LoginBean> callBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onLoginWithTokenNew(loginRequest)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<LoginBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<LoginBean> baseHttpResult) {
                        // Success needs both the success flag and a non-null payload, so
                        // onSuccessful never receives null here. A successful response with no
                        // data is reported through onFailed with the server message.
                        if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                            callBack.onSuccessful(baseHttpResult.getData());
                        } else {
                            callBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        callBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends an AddAdminReqDTO to the store service's applyJoinAdmin call and reports the server
     * message on success. The overload taking ApplyShopReqDTO has the same name but calls
     * applyJoinShop; Java picks between them by the argument's declared type at compile time.
     */
    public void applyJoinAdmin(AddAdminReqDTO addAdminReqDTO, DataRequestCallBack<String> callBack) {
        // STORE_WEB_NEW_HTTP selects a different service from the USER_CENTER_HTTP calls above, so
        // this request goes through another APIService instance.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).applyJoinAdmin(addAdminReqDTO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            callBack.onSuccessful(baseHttpResult.getMessage());
                        } else {
                            callBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        callBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the admin status from the store service. This method sends no parameters, and a null
     * payload is reported as a failure rather than passed on.
     */
    public void getAdminStatus(DataRequestCallBack<AdminStatusEntity> callBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getAdminStatus()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<AdminStatusEntity>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<AdminStatusEntity> baseHttpResult) {
                        if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                            callBack.onSuccessful(baseHttpResult.getData());
                        } else {
                            callBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        callBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads the person-center data for memberId. The id goes to getMemberInfo as given, without
     * any null or empty check on this side.
     */
    public void getMemberInfo(String memberId, DataRequestCallBack<PersonCenterEntity> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).getMemberInfo(memberId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<PersonCenterEntity>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<PersonCenterEntity> baseHttpResult) {
                        // Requires a non-null PersonCenterEntity before reporting success;
                        // otherwise the server message goes to onFailed, even when isSuccess is
                        // true.
                        if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Deletes one highlight by id. The id travels under the key highlightId in a one-entry map
     * passed through getJsonRaw, and the outcome is reported as the server message.
     */
    public void deleteHighlight(String highlightId, DataRequestCallBack<String> dataRequestCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("highlightId", highlightId);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).deleteHighlight(getJsonRaw(params))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
                        } else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Saves a highlight's description and time, with or without an id, through the user-center
     * saveHighlight call.
     */
    public void saveHighlight(String highlightId, String description, String highlightTime,
                              DataRequestCallBack<String> dataRequestCallBack) {
        Map<String, Object> params = new HashMap<>();
        // TextUtils.isEmpty treats null and a zero-length string alike, so in either case the
        // highlightId key is left out of the body instead of being sent empty. A non-empty id is
        // included as given.
        if (!TextUtils.isEmpty(highlightId)) {
            params.put("highlightId", highlightId);
        }
        // description and highlightTime are put on every call, even when null. highlightTime is
        // sent in whatever string form the caller supplies, with no parsing or formatting here.
        params.put("description", description);
        params.put("highlightTime", highlightTime);

        // The same getJsonRaw conversion as deleteHighlight, so both highlight calls build their
        // bodies the same way.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).saveHighlight(getJsonRaw(params))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
                        } else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes a fully built UpdateMemberReq, so the caller decides which fields are set. It uses the
     * same onUpdateMember endpoint as the userDesc overload, which fills in only userDesc.
     */
    public void updateMember(UpdateMemberReq req, DataRequestCallBack<String> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).onUpdateMember(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
                        } else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 上传背景图
     * @param req 参数
     * @param dataRequestCallBack 回调
     */
    public void uploadBackImage(UploadBackImgReq req, DataRequestCallBack<List<BackgroundImageEntity>> dataRequestCallBack) {
        // The request object goes to uploadBackImage unchanged. On success the callback gets the
        // list of BackgroundImageEntity from the server; a null list is treated as a failure,
        // while an empty but non-null list still counts as success.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).uploadBackImage(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<BackgroundImageEntity>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<BackgroundImageEntity>> baseHttpResult) {
                        if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 删除背景图
     * @param imageId 背景图Id
     * @param dataRequestCallBack 回调
     */
    public void deleteBackImage(String imageId, DataRequestCallBack<String> dataRequestCallBack) {
        // The id travels under the key imageId in a one-entry map passed through getJsonRaw.
        Map<String, Object> params = new HashMap<>();
        params.put("imageId", imageId);

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).deleteBackImage(getJsonRaw(params))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            // As with the other delete calls, success yields only the server
                            // message and no data.
                            dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
                        } else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Submits a verification code for checking. The phone number goes under the key phoneNum, not
     * phoneNumber, together with verifyCode and msgId. The response's isSuccess flag decides the
     * outcome, and the success value is the server message.
     */
    public void getVerifyCodeResult(String phoneNumber, String verifyCode, String msgId,
                                    DataRequestCallBack<String> dataRequestCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNum", phoneNumber);
        params.put("verifyCode", verifyCode);
        params.put("msgId", msgId);

        // All three values are put without checks, so null entries still reach getJsonRaw and the
        // service.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).getVerifyCodeResult(getJsonRaw(params))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
                        } else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This overload posts the ApplyShopReqDTO to the store service's applyJoinShop call. Only the
     * parameter type separates it from the AddAdminReqDTO overload, so the declared type of the
     * argument decides which endpoint is hit.
     */
    public void applyJoinAdmin(ApplyShopReqDTO applyShopReqDTO, DataRequestCallBack<String> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).applyJoinShop(applyShopReqDTO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
                        } else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the MyPersonInfoBean from the store service via onGetPersonalData, with no
     * parameters from this method. A null payload is reported as a failure.
     */
    public void getPersonalData(DataRequestCallBack<MyPersonInfoBean> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetPersonalData()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MyPersonInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MyPersonInfoBean> baseHttpResult) {
                        if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Queries live-course data for one date and course type. Both strings are passed through
     * unformatted, so the caller must supply whatever form the service expects. The result is a
     * list of strings: a null list fails, and an empty list succeeds.
     */
    public void getLiveCourseOnDate(String date, String courseType, DataRequestCallBack<List<String>> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getLiveCourseOnDate(date, courseType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<String>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<String>> baseHttpResult) {
                        // An empty list passes this check, so onSuccessful can receive a list with
                        // no entries.
                        if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same shape as the date query above, but it sends only the date and returns TableTimeEntity
     * entries, again failing on a null list.
     */
    public void getMyTableTimeByDate(String date, DataRequestCallBack<List<TableTimeEntity>> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getMyTableTimeByDate(date)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<TableTimeEntity>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<TableTimeEntity>> baseHttpResult) {
                        if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The MyCourseRequestDTO is forwarded unchanged, so any values it needs must already be set by
     * the caller. The result is a list of MyCourseEntity, and a null list is reported through
     * onFailed.
     */
    public void getMyCourse(MyCourseRequestDTO myCourseRequestDTO, DataRequestCallBack<List<MyCourseEntity>> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).getMyCourse(myCourseRequestDTO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<MyCourseEntity>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<MyCourseEntity>> baseHttpResult) {
                        if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends courseId, memberType and sortType to the store service's updateCourseTopStatus call
     * and reports the server message on success. The service call receives memberType first and
     * courseId second, which differs from this method's own parameter order. Keep that mapping if
     * either signature changes, or the two values would be swapped.
     */
    public void updateCourseTopStatus(String courseId, String memberType, String sortType,
                                      DataRequestCallBack<String> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).updateCourseTopStatus(memberType, courseId, sortType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
                        } else {
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reads the Boolean result of the store service's checkIfCourseIsPinned call. No course id or
     * other parameter is sent from this method.
     */
    public void checkIfCourseIsPinned(DataRequestCallBack<Boolean> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).checkIfCourseIsPinned()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<Boolean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<Boolean> baseHttpResult) {
                        // Only isSuccess is checked, so a successful response with no data passes
                        // null to onSuccessful. A caller should test for null before unboxing the
                        // Boolean into a boolean.
                        if (baseHttpResult.isSuccess()) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getData());
                        } else {
                            // A response reporting failure still ends here with the server
                            // message, so a false result and a failed request reach the caller by
                            // different callbacks.
                            dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport errors come here, as in every other method, with the
                        // Throwable's message, which may be null.
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
