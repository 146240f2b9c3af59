/*
 * Sends the partner module's requests to three backend services through APIManager and passes each
 * outcome to the caller's DataRequestCallBack. Every public method follows one path: build a
 * service call, run it on a new thread, switch back to the Android main thread, request a single
 * result, then call onSuccessful or onFailed. Write requests send a JSON body built from a HashMap
 * by getStrByMap. Read requests pass their arguments straight to the service method. The only
 * state shared between calls is the Gson instance and the lazily created JSON media type.
 */
package com.galtelor.onlinecourse.module_partner.presenter;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.module_partner.bean.AddDzEntity;
import com.galtelor.onlinecourse.module_partner.bean.DzEntity;
import com.galtelor.onlinecourse.module_partner.bean.DzListRsp;
import com.galtelor.onlinecourse.module_partner.bean.ExamPaperEntity;
import com.galtelor.onlinecourse.module_partner.bean.ExamPaperListRsp;
import com.galtelor.onlinecourse.module_partner.bean.StudyTabListRsp;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.params.BaseResponse;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;
import com.galtelor.onlinecourse.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class PartnerPresenter implements IPartnerPresenter {

    /**
     * One Gson instance is reused for every request, both to serialise whole objects in getJsonStr
     * and to quote string values in getStrByMap.
     */
    private final Gson mGson = new Gson();

    /**
     * Stays null until a body is first needed, is then created by whichever getJsonRaw overload
     * runs first, and is reused afterwards.
     */
    private MediaType mediaType;

    @Override
    public void addDz(String contentDesc, final DataRequestCallBack<String> dataRequestCallBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("contentDesc", contentDesc);
        // The body carries one field, contentDesc; on success the caller receives the response's
        // hasLabel value rather than the text it sent.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
            .addDz(getJsonRaw(map))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BaseHttpResult<AddDzEntity>>() {
                @Override
                public void onSubscribe(Subscription s) {
                    // Asks for one item, the single response of this call; without a request the
                    // response would never be delivered to onNext.
                    s.request(1);
                }

                @Override
                public void onError(Throwable t) {
                    // Network and parsing errors arrive here and reach the caller only as the
                    // throwable's message, which may be null.
                    dataRequestCallBack.onFailed(t.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(BaseHttpResult<AddDzEntity> addDzEntityBaseHttpResult) {
                    if (addDzEntityBaseHttpResult.isSuccess()) {
                        AddDzEntity entityData = addDzEntityBaseHttpResult.getData();
                        // When the server reports success but sends no data, neither callback
                        // method is invoked, so the caller gets no answer.
                        if (entityData != null) {
                            dataRequestCallBack.onSuccessful(entityData.getHasLabel());
                        }
                    } else {
                        dataRequestCallBack.onFailed(addDzEntityBaseHttpResult.getMessage());
                    }
                }
            });
    }

    @Override
    public void getDzList(int pageIndex, int pageSize, final DataRequestCallBack<List<DzEntity>> dataRequestCallBack) {
        // Page index and size go to the service as strings, so 1 and 20 become "1" and "20"; the
        // list handed back is the response's dataList as it arrives.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
            .getDzList(String.valueOf(pageIndex), String.valueOf(pageSize))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BaseHttpResult<DzListRsp>>() {
                @Override
                public void onSubscribe(Subscription s) {
                    s.request(1);
                }

                @Override
                public void onError(Throwable t) {
                    dataRequestCallBack.onFailed(t.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(BaseHttpResult<DzListRsp> dzListRspBaseHttpResult) {
                    if (dzListRspBaseHttpResult.isSuccess()) {
                        DzListRsp dzListRsp = dzListRspBaseHttpResult.getData();
                        if (dzListRsp != null) {
                            dataRequestCallBack.onSuccessful(dzListRsp.getDataList());
                        }
                    } else {
                        dataRequestCallBack.onFailed(dzListRspBaseHttpResult.getMessage());
                    }
                }
            });
    }

    @Override
    public void getMyDzInfoList(int pageIndex, int pageSize, final DataRequestCallBack<List<DzEntity>> dataRequestCallBack) {
        // Uses the same flow and response type as getDzList, but calls the service's getMyDzList.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
            .getMyDzList(String.valueOf(pageIndex), String.valueOf(pageSize))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BaseHttpResult<DzListRsp>>() {
                @Override
                public void onSubscribe(Subscription s) {
                    s.request(1);
                }

                @Override
                public void onError(Throwable t) {
                    dataRequestCallBack.onFailed(t.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(BaseHttpResult<DzListRsp> dzListRspBaseHttpResult) {
                    if (dzListRspBaseHttpResult.isSuccess()) {
                        DzListRsp dzListRsp = dzListRspBaseHttpResult.getData();
                        if (dzListRsp != null) {
                            dataRequestCallBack.onSuccessful(dzListRsp.getDataList());
                        }
                    } else {
                        dataRequestCallBack.onFailed(dzListRspBaseHttpResult.getMessage());
                    }
                }
            });
    }

    @Override
    public void deleteMyDz(String dzId, final DataRequestCallBack<String> dataRequestCallBack) {
        // The id is passed as it is, with no JSON body; the response has no typed data, so only
        // its status and message are used.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
            .deleteMyDz(dzId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BaseHttpResult>() {
                @Override
                public void onSubscribe(Subscription s) {
                    s.request(1);
                }

                @Override
                public void onError(Throwable t) {
                    dataRequestCallBack.onFailed(t.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(BaseHttpResult baseHttpResult) {
                    if (baseHttpResult.isSuccess()) {
                        // On success, the server's message string is the value given to the
                        // caller.
                        dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
                    } else {
                        // A failed status is reported with an empty string, so the server's
                        // message is not passed on here.
                        dataRequestCallBack.onFailed("");
                    }
                }
            });
    }

    @Override
    public void addOrModifyGroup(int groupId, String imGroupId, String groupName, int memNum, int labelId, boolean openFlag, int typeId
        , int masterId, final DataRequestCallBack<String> dataRequestCallBack) {
        Map<String, Object> map = new HashMap<>();
        // A groupId of 0 leaves the id key out of the body entirely; any other value, such as 12,
        // is sent as "id":12.
        if (groupId != 0) {
            map.put("id", groupId);
        }
        map.put("imGroupId", imGroupId);
        map.put("groupName", groupName);
        map.put("memNum", memNum);
        map.put("labelId", labelId);
        // The flag is sent as a number: true becomes 1 and false becomes 2.
        map.put("openFlag", openFlag ? 1 : 2);
        map.put("typeId", typeId);
        map.put("masterId", masterId);
        // This call goes to the user center service, and its response is read as BaseResponse,
        // whose message is returned on both success and failure.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
            .addOrModifyGroup(getJsonRaw(map))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BaseResponse>() {
                @Override
                public void onSubscribe(Subscription s) {
                    s.request(1);
                }

                @Override
                public void onError(Throwable t) {
                    dataRequestCallBack.onFailed(t.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(BaseResponse baseResponse) {
                    if (baseResponse.isSuccess()) {
                        dataRequestCallBack.onSuccessful(baseResponse.getMessage());
                    } else {
                        dataRequestCallBack.onFailed(baseResponse.getMessage());
                    }
                }
            });
    }

    @Override
    public void getStudyTabList(String id, final DataRequestCallBack<List<CategoryBean>> dataRequestCallBack) {
        // Tab lists and exam paper lists both come from the question bank service; each hands back
        // the response's dataList, and a missing data object again leaves the callback silent.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
            .getStudyTabList(id)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BaseHttpResult<StudyTabListRsp>>() {
                @Override
                public void onSubscribe(Subscription s) {
                    s.request(1);
                }

                @Override
                public void onError(Throwable t) {
                    dataRequestCallBack.onFailed(t.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(BaseHttpResult<StudyTabListRsp> studyTabListRspBaseHttpResult) {
                    if (studyTabListRspBaseHttpResult.isSuccess()) {
                        StudyTabListRsp studyTabListRsp = studyTabListRspBaseHttpResult.getData();
                        if (studyTabListRsp != null) {
                            dataRequestCallBack.onSuccessful(studyTabListRsp.getDataList());
                        }
                    } else {
                        dataRequestCallBack.onFailed(studyTabListRspBaseHttpResult.getMessage());
                    }
                }
            });
    }

    @Override
    public void getExamPaperList(String labelId, String specialCode, final DataRequestCallBack<List<ExamPaperEntity>> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
            .getExamPaperList(labelId, specialCode)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BaseHttpResult<ExamPaperListRsp>>() {
                @Override
                public void onSubscribe(Subscription s) {
                    s.request(1);
                }

                @Override
                public void onError(Throwable t) {
                    dataRequestCallBack.onFailed(t.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(BaseHttpResult<ExamPaperListRsp> examPaperListRspBaseHttpResult) {
                    if (examPaperListRspBaseHttpResult.isSuccess()) {
                        ExamPaperListRsp examPaperListRsp = examPaperListRspBaseHttpResult.getData();
                        if (examPaperListRsp != null) {
                            dataRequestCallBack.onSuccessful(examPaperListRsp.getDataList());
                        }
                    } else {
                        dataRequestCallBack.onFailed(examPaperListRspBaseHttpResult.getMessage());
                    }
                }
            });
    }

    @Override
    public void updateDz(String dzId, String contentDesc, final DataRequestCallBack<String> dataRequestCallBack) {
        Map<String, Object> map = new HashMap<>();
        // Sends the id and the new text in one JSON body, for example
        // {"dzId":"5","contentDesc":"hi"}, with the key order set by the HashMap.
        map.put("dzId", dzId);
        map.put("contentDesc", contentDesc);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
            .updateDz(getJsonRaw(map))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BaseHttpResult>() {
                @Override
                public void onSubscribe(Subscription s) {
                    s.request(1);
                }

                @Override
                public void onError(Throwable t) {
                    dataRequestCallBack.onFailed(t.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(BaseHttpResult baseHttpResult) {
                    if (baseHttpResult.isSuccess()) {
                        dataRequestCallBack.onSuccessful(baseHttpResult.getMessage());
                    } else {
                        dataRequestCallBack.onFailed(baseHttpResult.getMessage());
                    }
                }
            });
    }

    /**
     * Serialises any object with Gson and logs the result before returning it; it is called only
     * by the Object overload of getJsonRaw.
     */
    private String getJsonStr(Object postInfoBean) {
        String jsonStr = mGson.toJson(postInfoBean);
        LogUtil.i("Request Params：" + jsonStr);
        return jsonStr;
    }

    /**
     * For the HashMap bodies built in this class, Java picks the Map overload below because it is
     * the more specific parameter type; this overload handles any other object.
     */
    private RequestBody getJsonRaw(Object postInfoBean) {
        // Both overloads repeat this check, so whichever one runs first creates the media type.
        if (mediaType == null) {
            mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        }
        String jsonPostInfo = getJsonStr(postInfoBean);
        return RequestBody.Companion.create(jsonPostInfo, mediaType);
    }

    /**
     * Builds the body with the hand-written serializer getStrByMap instead of Gson, and sends it
     * with the same JSON media type as the other overload.
     */
    private RequestBody getJsonRaw(Map<String, Object> params) {
        if (mediaType == null) {
            mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        }
        String jsonPostInfo = getStrByMap(params);
        return RequestBody.Companion.create(jsonPostInfo, mediaType);
    }

    private String getStrByMap(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        // A null or empty map gets no braces, so the body is empty rather than {}.
        if (params != null && params.size() != 0) {
            int index = 0;
            // Entries come in HashMap iteration order, not insertion order, so field order in the
            // body can differ from the order of the put calls.
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Keys are written between quotes without escaping, so they must not contain
                // quotes or backslashes; the literal keys used in this class contain none.
                sb.append("\"").append(entry.getKey()).append("\":");
                // Only String values go through Gson, so a contentDesc of a"b is written as
                // "a\"b".
                if (entry.getValue() instanceof String) {
                    // quoted and escaped as a JSON string
                    sb.append(mGson.toJson(entry.getValue()));
                } else {
                    // Other values are written with their string form, so a memNum of 30 appears
                    // as 30; a null value is not a String and prints as null, which is valid JSON.
                    sb.append(entry.getValue());
                }
                // index counts the entries written so far, so the comma is left out only after the
                // last one; with three entries, commas follow indexes 0 and 1.
                if (index != params.size() - 1) {
                    //不在最后面添加,
                    sb.append(",");
                }
                index++;
            }
            // Braces are added only after the loop, so a map holding memNum=3 becomes
            // {"memNum":3}.
            sb.insert(0, "{").append("}");
        }
        // The built text is logged on every call, including any user text it contains.
        LogUtil.i("Request Params：" + sb);
        return sb.toString();
    }
}
