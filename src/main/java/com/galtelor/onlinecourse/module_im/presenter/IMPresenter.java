/*
 * Implements the IM module's presenter by turning each request method into one HTTP call and
 * reporting the result through the caller's DataRequestCallBack. The call goes to a service that
 * APIManager returns for a NetFunctionIdUtil id. Every method except the material upload
 * subscribes to a reactive-streams publisher that runs on a new thread and delivers on the Android
 * main thread. It requests a single item and maps BaseHttpResult's success flag to onSuccessful or
 * onFailed, while signalled errors go to onFailed with the throwable's message. The upload instead
 * enqueues a Retrofit Call carrying a multipart form. Friend, blacklist, new-comment and
 * friend-status requests send JSON bodies built by private helpers that share one Gson instance
 * and a lazily parsed JSON media type.
 */
package com.galtelor.onlinecourse.module_im.presenter;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.module_im.bean.BlackListRsp;
import com.galtelor.onlinecourse.module_im.bean.BlackUserEntity;
import com.galtelor.onlinecourse.module_im.bean.CoursePlanDetailRsp;
import com.galtelor.onlinecourse.module_im.bean.CoursePlanEntity;
import com.galtelor.onlinecourse.module_im.bean.CoursePlanListRsp;
import com.galtelor.onlinecourse.module_im.bean.EvaluateFlagEntity;
import com.galtelor.onlinecourse.module_im.bean.GroupInfoEntity;
import com.galtelor.onlinecourse.module_im.bean.MaterialEntity;
import com.galtelor.onlinecourse.module_im.bean.MaterialListRsp;
import com.galtelor.onlinecourse.module_im.bean.PlanIDRsp;
import com.galtelor.onlinecourse.module_im.bean.PlannerInfoRsp;
import com.galtelor.onlinecourse.module_im.bean.RenewFlagEntity;
import com.galtelor.onlinecourse.module_im.bean.ServiceExpireFlagEntity;
import com.galtelor.onlinecourse.module_im.bean.TeacherServiceRsp;
import com.galtelor.onlinecourse.module_im.bean.UserIdentityEntity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.payment.model.PlannerInfoEntity;
import com.galtelor.onlinecourse.request_bean.ComplainBodyReq;
import com.galtelor.onlinecourse.request_bean.ImAddGroupMemberReq;
import com.galtelor.onlinecourse.request_bean.ImEditGroupReq;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no per-request state: each call builds its own anonymous subscriber or callback around its
 * own DataRequestCallBack, so several requests may be in flight at once and each one answers only
 * the callback it was given. The only fields are the Gson instance and the cached media type used
 * when JSON bodies are built.
 */
public class IMPresenter implements IIMPresenter {

    /**
     * Shared serializer, used both to write whole request objects in getJsonStr and to quote
     * String values in getStrByMap; it is created with the presenter and never reassigned.
     */
    private final Gson mGson = new Gson();

    /**
     * Null until the first JSON body is built, then set by whichever getJsonRaw overload runs
     * first and reused for every later body.
     */
    private MediaType mediaType;

    /**
     * Asks the store service for the current user's identity and passes only the identity string
     * taken from UserIdentityEntity to the callback, not the entity itself.
     */
    @Override
    public void getUserIdentity(final DataRequestCallBack<String> dataRequestCallBack) {
        // subscribeOn starts the network call on a freshly created thread and observeOn moves
        // every subscriber method onto the Android main thread, so the DataRequestCallBack methods
        // run on the UI thread. The same chain is repeated in every reactive method below.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getUserIdentity()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<UserIdentityEntity>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests exactly one item, which is all a single HTTP response produces;
                        // with no request at all the response item would never be delivered to
                        // onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<UserIdentityEntity> userIdentityEntityBaseHttpResult) {
                        // A server-side success whose data is null calls neither onSuccessful nor
                        // onFailed, so the caller hears nothing in that case. getServiceInfo and
                        // getCoursePlanDetail behave the same way, while the other data-returning
                        // methods send that case to onFailed.
                        if (userIdentityEntityBaseHttpResult.isSuccess()) {
                            UserIdentityEntity userIdentityEntity = userIdentityEntityBaseHttpResult.getData();
                            if (null != userIdentityEntity) {
                                dataRequestCallBack.onSuccessful(userIdentityEntity.getIdentity());
                            }
                        } else {
                            // A response the server marked as unsuccessful still arrives through
                            // onNext, not onError, so the server's own message is forwarded from
                            // here.
                            dataRequestCallBack.onFailed(userIdentityEntityBaseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onError receives failures signalled by the publisher, such as I/O
                        // failures; Throwable.getMessage can be null, in which case onFailed
                        // receives null.
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    // Nothing runs on completion because the single item has already been handled
                    // in onNext; every outcome is reported from onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the teacher service record for a member and planner pair from the store service and
     * hands the whole TeacherServiceRsp to the callback.
     */
    @Override
    public void getServiceInfo(String memberId, String plannerId, final DataRequestCallBack<TeacherServiceRsp> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getTeacherService(memberId, plannerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<TeacherServiceRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<TeacherServiceRsp> result) {
                        if (result.isSuccess()) {
                            TeacherServiceRsp entity = result.getData();
                            // As in getUserIdentity, a success flag with null data produces no
                            // callback at all.
                            if (null != entity) {
                                dataRequestCallBack.onSuccessful(entity);
                            }
                        } else {
                            dataRequestCallBack.onFailed(result.getMessage());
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
     * Loads one page of course plans for a member and planner; the callback receives only the list
     * held inside CoursePlanListRsp.
     */
    @Override
    public void getCoursePlanList(String memberId, String plannerId, int pageIndex, int pageSize,
                                  final DataRequestCallBack<List<CoursePlanEntity>> dataRequestCallBack) {
        // pageIndex and pageSize are sent as decimal strings, so page 2 with size 20 becomes "2"
        // and "20"; no range check happens here, so zero or negative values reach the server
        // unchanged.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getCoursePlanList(memberId, plannerId, String.valueOf(pageIndex), String.valueOf(pageSize))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<CoursePlanListRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<CoursePlanListRsp> coursePlanListRspBaseHttpResult) {
                        // Both conditions must hold before unwrapping: a success flag with null
                        // data goes to onFailed with the server message, which also keeps
                        // getDataList from being called on a null wrapper.
                        if (coursePlanListRspBaseHttpResult.isSuccess() && coursePlanListRspBaseHttpResult.getData() != null) {
                            List<CoursePlanEntity> entityList = coursePlanListRspBaseHttpResult.getData().getDataList();
                            // Whatever getDataList returns is forwarded unchanged, with no check
                            // on its size.
                            dataRequestCallBack.onSuccessful(entityList);
                        } else {
                            dataRequestCallBack.onFailed(coursePlanListRspBaseHttpResult.getMessage());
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
     * Fetches the detail of a single course plan by its id and passes the full CoursePlanDetailRsp
     * on.
     */
    @Override
    public void getCoursePlanDetail(String planId, final DataRequestCallBack<CoursePlanDetailRsp> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getCoursePlanDetail(planId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<CoursePlanDetailRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<CoursePlanDetailRsp> coursePlanDetailRspBaseHttpResult) {
                        if (coursePlanDetailRspBaseHttpResult.isSuccess()) {
                            CoursePlanDetailRsp entity = coursePlanDetailRspBaseHttpResult.getData();
                            if (null != entity) {
                                dataRequestCallBack.onSuccessful(entity);
                            }
                        } else {
                            dataRequestCallBack.onFailed(coursePlanDetailRspBaseHttpResult.getMessage());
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
     * Asks the store service to update the status of one plan; the response is an untyped
     * BaseHttpResult with no data read from it, so the server message serves as the success value.
     */
    @Override
    public void updatePlanStatus(String planId, final DataRequestCallBack<String> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .updatePlanStatus(planId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult o) {
                        if (o.isSuccess()) {
                            // The message goes to onSuccessful and onFailed alike, so callers tell
                            // the outcomes apart by which method is called, not by the text.
                            dataRequestCallBack.onSuccessful(o.getMessage());
                        } else {
                            dataRequestCallBack.onFailed(o.getMessage());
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
     * Loads one page of materials for a member within a plan, converting the page numbers to
     * strings the same way getCoursePlanList does.
     */
    @Override
    public void getMaterialList(String memberId, String planId, int pageIndex, int pageSize,
                                final DataRequestCallBack<List<MaterialEntity>> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getMaterialList(memberId, planId, String.valueOf(pageIndex), String.valueOf(pageSize))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MaterialListRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MaterialListRsp> materialListRspBaseHttpResult) {
                        if (materialListRspBaseHttpResult.isSuccess() && materialListRspBaseHttpResult.getData() != null) {
                            // Only the material list is handed on; the MaterialListRsp wrapper is
                            // dropped after the null check above.
                            List<MaterialEntity> entityList = materialListRspBaseHttpResult.getData().getMaterialList();
                            dataRequestCallBack.onSuccessful(entityList);
                        } else {
                            dataRequestCallBack.onFailed(materialListRspBaseHttpResult.getMessage());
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
     * Deletes one material file by id on the store service and reports the server message in both
     * outcomes.
     */
    @Override
    public void deleteMaterialFile(String fileId, final DataRequestCallBack<String> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .deleteMaterialFile(fileId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult o) {
                        if (o.isSuccess()) {
                            dataRequestCallBack.onSuccessful(o.getMessage());
                        } else {
                            dataRequestCallBack.onFailed(o.getMessage());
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
     * Uploads a local file as multipart form data to the common utilities service, tagged with the
     * member id. Unlike the other methods it uses a Retrofit Call with enqueue rather than a
     * reactive subscription, so none of the thread scheduling set up elsewhere applies here.
     */
    @Override
    public void uploadMaterialFile(String memberId, File file, final DataRequestCallBack<String> dataRequestCallBack) {
        // FORM gives the body the multipart/form-data type that named form parts need.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file is declared as generic binary whatever its extension; OkHttp reads its bytes
        // from disk when the body is written, not at this point.
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // Adds the part named "file" with the file's own name as filename, so a local notes.pdf is
        // sent under field file with filename notes.pdf.
        builder.addFormDataPart("file", file.getName(), fileBody);
        // Plain text field carrying the member id under the key memberIdIm.
        builder.addFormDataPart("memberIdIm", memberId);

        // enqueue runs the request asynchronously; exactly one of onResponse or onFailure is then
        // called for this call.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.COMMON_UTILS_HTTP)
                .uploadMaterialFile(builder.build())
                .enqueue(new Callback<BaseHttpResult>() {
                    @Override
                    public void onResponse(Call<BaseHttpResult> call, Response<BaseHttpResult> response) {
                        // Success needs both an HTTP 2xx status and a body whose own success flag
                        // is set; the message from that body becomes the success value.
                        if (response.isSuccessful() && response.body().isSuccess()) {
                            dataRequestCallBack.onSuccessful(response.body().getMessage());
                        } else {
                            // On this branch the HTTP reason phrase from the response is passed,
                            // not the body's message, so a 200 response whose body flag is false
                            // reports the status text of that 200 response.
                            dataRequestCallBack.onFailed(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseHttpResult> call, Throwable t) {
                        // Reached when no HTTP response was obtained, such as on a connection
                        // failure or a cancelled call.
                        dataRequestCallBack.onFailed(t.getMessage());
                    }
                });
    }

    /**
     * Submits a complaint by passing the request object straight to the API method, so its
     * serialization is left to the service's own converter; success returns the server message.
     */
    @Override
    public void complaint(ComplainBodyReq req, final DataRequestCallBack<String> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .complaint(req)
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
     * Posts a comment on a plan, sending planner id, plan id and content as three separate
     * arguments of the API method rather than as a JSON body built here.
     */
    @Override
    public void comment(String plannerId, String planId, String content, final DataRequestCallBack<String> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .comment(plannerId, planId, content)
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
     * Sends a friend request for one IM user id to the store service as a JSON body.
     */
    @Override
    public void addFriend(String friendImId, final DataRequestCallBack<String> dataRequestCallBack) {
        // The Map<String, Object> argument selects the map overload of getJsonRaw, so an id abc
        // produces the body {"friendIMId":"abc"}, the value being quoted because it is a String.
        Map<String, Object> map = new HashMap<>();
        map.put("friendIMId", friendImId);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .addFriend(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult o) {
                        if (o.isSuccess()) {
                            dataRequestCallBack.onSuccessful(o.getMessage());
                        } else {
                            dataRequestCallBack.onFailed(o.getMessage());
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
     * Adds the given IM user to the blacklist on the store service, with the same one-key body as
     * addFriend.
     */
    @Override
    public void addBlackList(String friendImId, final DataRequestCallBack<String> dataRequestCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("friendIMId", friendImId);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .addBlackList(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult o) {
                        if (o.isSuccess()) {
                            dataRequestCallBack.onSuccessful(o.getMessage());
                        } else {
                            dataRequestCallBack.onFailed(o.getMessage());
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
     * Removes a friend on the store service, keyed only by friendIMId.
     */
    @Override
    public void deleteFriend(String friendImId, final DataRequestCallBack<String> dataRequestCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("friendIMId", friendImId);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .deleteFriend(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult o) {
                        if (o.isSuccess()) {
                            dataRequestCallBack.onSuccessful(o.getMessage());
                        } else {
                            dataRequestCallBack.onFailed(o.getMessage());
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
     * Removes the given IM user from the blacklist; the body has the same shape as in
     * addBlackList.
     */
    @Override
    public void deleteBlackList(String friendImId, final DataRequestCallBack<String> dataRequestCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("friendIMId", friendImId);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .deleteBlackList(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult o) {
                        if (o.isSuccess()) {
                            dataRequestCallBack.onSuccessful(o.getMessage());
                        } else {
                            dataRequestCallBack.onFailed(o.getMessage());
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
     * Reads the evaluation flag for a planner and passes only the integer value from
     * EvaluateFlagEntity to the callback.
     */
    @Override
    public void getEvaluateFlag(String plannerId, final DataRequestCallBack<Integer> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getEvaluateFlag(plannerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<EvaluateFlagEntity>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<EvaluateFlagEntity> baseHttpResult) {
                        // A success flag with null data is reported through onFailed with the
                        // server message, so the Integer callback is never fed from a null
                        // wrapper.
                        if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getData().getEvaluateFlag());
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
     * Follows the same pattern as getEvaluateFlag, for the service-expiry flag of a planner.
     */
    @Override
    public void getServiceExpireFlag(String plannerId, final DataRequestCallBack<Integer> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getServiceExpireFlag(plannerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<ServiceExpireFlagEntity>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<ServiceExpireFlagEntity> baseHttpResult) {
                        if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                            // The flag value is handed on unchanged; this presenter does not
                            // interpret it.
                            dataRequestCallBack.onSuccessful(baseHttpResult.getData().getServiceExpireFlag());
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
     * Posts a new evaluation for a planner, carrying a star rating and text, as a JSON body built
     * from a three-entry map.
     */
    @Override
    public void newComment(String plannerId, int star, String evaluateContent, final DataRequestCallBack<String> dataRequestCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("plannerId", plannerId);
        map.put("evaluateContent", evaluateContent);
        // star stays an Integer in the map, so getStrByMap writes it unquoted while the two
        // strings are quoted: plannerId p1, content good and star 5 give "plannerId":"p1",
        // "evaluateContent":"good" and "star":5, in the HashMap's iteration order.
        map.put("star", star);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .newComment(getJsonRaw(map))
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
     * Reads the renewal flag for a planner and hands on only its integer value.
     */
    @Override
    public void getRenewFlag(String plannerId, final DataRequestCallBack<Integer> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getRenewFlag(plannerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<RenewFlagEntity>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<RenewFlagEntity> baseHttpResult) {
                        if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                            dataRequestCallBack.onSuccessful(baseHttpResult.getData().getRenewFlag());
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
     * Fetches planner details and unwraps getTeacherInfo from PlannerInfoRsp, so callers receive a
     * PlannerInfoEntity from the payment model package rather than the response wrapper.
     */
    @Override
    public void getPlannerInfo(String plannerId, final DataRequestCallBack<PlannerInfoEntity> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getPlannerInfo(plannerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<PlannerInfoRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<PlannerInfoRsp> baseHttpResult) {
                        if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                            // The PlannerInfoRsp wrapper itself is not passed on, only the teacher
                            // info it holds.
                            dataRequestCallBack.onSuccessful(baseHttpResult.getData().getTeacherInfo());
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
     * Looks up the plan id that belongs to a planner and passes just that id string on.
     */
    @Override
    public void getPlanIdByPlannerId(String plannerId, final DataRequestCallBack<String> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getPlanIdByPlannerId(plannerId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<PlanIDRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<PlanIDRsp> baseHttpResult) {
                        if (baseHttpResult.isSuccess() && baseHttpResult.getData() != null) {
                            // The id string is forwarded as returned, with no check that it is
                            // non-empty.
                            dataRequestCallBack.onSuccessful(baseHttpResult.getData().getPlanId());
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
     * Reads the current user's blacklist; it takes no arguments and passes the inner list of
     * BlackUserEntity items to the callback.
     */
    @Override
    public void getBlackList(final DataRequestCallBack<List<BlackUserEntity>> dataRequestCallBack) {
        // The blacklist read goes to the user center service, while addBlackList and
        // deleteBlackList go to the store service.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .getBlacklist()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<BlackListRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<BlackListRsp> blackListRspBaseHttpResult) {
                        if (blackListRspBaseHttpResult.isSuccess() && blackListRspBaseHttpResult.getData() != null) {
                            // Only the list from getBlackList is forwarded; the BlackListRsp
                            // wrapper is dropped.
                            dataRequestCallBack.onSuccessful(blackListRspBaseHttpResult.getData().getBlackList());
                        } else {
                            dataRequestCallBack.onFailed(blackListRspBaseHttpResult.getMessage());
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
     * Sends an edit request for a group to the user center service and reports the server message.
     */
    @Override
    public void updateGroupInfo(ImEditGroupReq req, final DataRequestCallBack<String> dataRequestCallBack) {
        // Group edits and group member requests both go to the user center service, not the store
        // service used by addFriend and deleteFriend.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .updateGroupInfo(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult o) {
                        if (o.isSuccess()) {
                            dataRequestCallBack.onSuccessful(o.getMessage());
                        } else {
                            dataRequestCallBack.onFailed(o.getMessage());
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
     * Asks to add members to a group through the user center's imAddGroupMember endpoint, passing
     * the request object through as given.
     */
    @Override
    public void applyAddGroup(ImAddGroupMemberReq req, final DataRequestCallBack<String> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .imAddGroupMember(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult o) {
                        if (o.isSuccess()) {
                            dataRequestCallBack.onSuccessful(o.getMessage());
                        } else {
                            dataRequestCallBack.onFailed(o.getMessage());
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
     * Sets a friend relation's status directly through the user center's updateFriendStatus
     * endpoint. The acting user's id is built from the cached member id rather than taken as a
     * parameter, so the cache must hold the member id before this is called.
     */
    public void addFriendNoVerify(String friendUid, final DataRequestCallBack<String> dataRequestCallBack) {
        // A raw Map still reaches the Map<String, Object> overload of getJsonRaw through unchecked
        // conversion, so getStrByMap builds this body.
        Map map = new HashMap();
        map.put("friendUid", friendUid);
        // status is stored as an Integer, so the body carries it unquoted as 0.
        map.put("status", 0);
        // The user id is NetFunctionIdUtil.IM_HEAD followed by the member id read from
        // ACacheDataUtil at call time; being a String, it is quoted in the body.
        map.put("userId", NetFunctionIdUtil.IM_HEAD + ACacheDataUtil.getInstance().getMemberId());
        // Sent to the user center service, whereas addFriend goes to the store service.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .updateFriendStatus(getJsonRaw(map))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult o) {
                        if (o.isSuccess()) {
                            dataRequestCallBack.onSuccessful(o.getMessage());
                        } else {
                            dataRequestCallBack.onFailed(o.getMessage());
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
     * Fetches a group's details from the user center by group id and passes the GroupInfoEntity
     * itself to the callback.
     */
    public void getGroupInfo(String groupId, final DataRequestCallBack<GroupInfoEntity> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .getGroupInfo(groupId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GroupInfoEntity>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GroupInfoEntity> groupInfoEntityBaseHttpResult) {
                        // A success flag with null data goes to onFailed here, unlike
                        // getServiceInfo, which stays silent in that case.
                        if (groupInfoEntityBaseHttpResult.isSuccess() && groupInfoEntityBaseHttpResult.getData() != null) {
                            dataRequestCallBack.onSuccessful(groupInfoEntityBaseHttpResult.getData());
                        } else {
                            dataRequestCallBack.onFailed(groupInfoEntityBaseHttpResult.getMessage());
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
     * Serializes any object with the shared Gson and logs the resulting JSON before returning it,
     * so every object body built this way appears in the log.
     */
    private String getJsonStr(Object body) {
        String json = mGson.toJson(body);
        LogUtil.i("Request Params：" + json);
        return json;
    }

    /**
     * Builds a JSON request body from an arbitrary object through getJsonStr; an argument typed as
     * a Map resolves to the other overload instead, because that signature is more specific.
     */
    private RequestBody getJsonRaw(Object body) {
        // Lazy initialization of the shared media type; the same check appears in both overloads
        // so whichever runs first sets the field.
        if (null == mediaType) {
            mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        }
        // OkHttp encodes the string with the charset named in the media type, here UTF-8.
        return RequestBody.Companion.create(getJsonStr(body), mediaType);
    }

    /**
     * Builds a JSON body from a flat map through getStrByMap instead of Gson, so values must be
     * Strings or types whose string form is already valid JSON, such as numbers and booleans.
     */
    private RequestBody getJsonRaw(Map<String, Object> params) {
        if (null == mediaType) {
            mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        }
        return RequestBody.Companion.create(getStrByMap(params), mediaType);
    }

    // Builds a flat JSON object from the map; String values are quoted, others written as-is
    private String getStrByMap(Map<String, Object> params) {
        // The builder stays empty for a null or empty map, so the body is then an empty string
        // rather than {}.
        StringBuilder sb = new StringBuilder();
        if (params != null && params.size() != 0) {
            Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
            // index counts entries already written and is compared with size minus one, which puts
            // commas between entries but not after the last.
            int index = 0;
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                // The key is placed between quotes exactly as given, without passing through Gson.
                sb.append("\"" + entry.getKey() + "\":");
                if (entry.getValue() instanceof String) {
                    // Gson adds the quotes and escapes the content, so a value containing a quote
                    // or a newline still forms a valid JSON string.
                    sb.append(mGson.toJson(entry.getValue()));
                } else {
                    // Other values go through String.valueOf: Integer 5 becomes 5, Boolean true
                    // becomes true, and a null value becomes null.
                    sb.append(entry.getValue());
                }
                // With three entries a, b and c holding 1, 2 and 3, commas follow indexes 0 and 1
                // only, giving {"a":1,"b":2,"c":3} once the braces are added.
                if (index != params.size() - 1) {
                    sb.append(",");
                }
                index++;
            }
            // The braces are added only after the loop and only inside this branch, which is what
            // leaves an empty map as an empty string.
            sb.insert(0, "{");
            sb.append("}");
        }
        // Logs the built body on every call, including the empty case.
        LogUtil.i("Request Params：" + sb);
        return sb.toString();
    }
}
