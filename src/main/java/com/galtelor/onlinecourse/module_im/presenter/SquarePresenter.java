/*
 * Sends user-center requests for members, labels and chat groups through APIManager and hands each
 * result to a DataRequestCallBack. Each method builds a request body: a DTO or list goes through
 * Gson, and a Map goes through getStrByMap. The call runs on a new thread and the result is
 * delivered on the Android main thread. Member-list calls add a map step on the background thread
 * that joins each member with IM state from ChatManager: portrait, friend status and whether a
 * verification is pending. Public group-list methods wrap an unfiltered query and drop groups
 * whose openFlag is 2. The Gson instance and the lazily parsed media type are the only state
 * shared between calls.
 */
package com.galtelor.onlinecourse.module_im.presenter;

import android.text.TextUtils;

import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.module_im.bean.GroupEntity;
import com.galtelor.onlinecourse.module_im.bean.LabelItemEntity;
import com.galtelor.onlinecourse.module_im.bean.LabelListRsp;
import com.galtelor.onlinecourse.module_im.bean.MemberEntity;
import com.galtelor.onlinecourse.module_im.bean.MemberListRsp;
import com.galtelor.onlinecourse.module_im.bean.RecommendGroupListRsp;
import com.galtelor.onlinecourse.module_partner.bean.DzMemberListRsp;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.params.BaseResponse;
import com.galtelor.onlinecourse.net.params.GroupListReqDTO;
import com.galtelor.onlinecourse.net.params.GroupReqDTO;
import com.galtelor.onlinecourse.net.params.LabelBindDTO;
import com.galtelor.onlinecourse.net.params.LabelBindRequestDTO;
import com.galtelor.onlinecourse.net.params.LabelEntityDTO;
import com.galtelor.onlinecourse.net.params.LabelReqDTO;
import com.galtelor.onlinecourse.net.params.MemberDTO;
import com.galtelor.onlinecourse.net.params.MemberRequestDTO;
import com.galtelor.onlinecourse.net.params.PageQueryDTO;
import com.galtelor.onlinecourse.request_bean.GroupDataReq;
import com.galtelor.onlinecourse.result.LabelListByTypeBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Holds no per-request state; every method creates its own body and subscriber, so overlapping
 * calls do not share results.
 */
public class SquarePresenter implements ISquarePresenter{
    /**
     * Used both to serialize whole request objects and, in getStrByMap, to quote single keys and
     * string values.
     */
    private final Gson mGson;
    /**
     * Stays null until the first getJsonRaw call parses it; both overloads check it and reuse it
     * after that.
     */
    private MediaType mediaType;

    public SquarePresenter(){
        mGson = new Gson();
    }

    /**
     * Fetches one page of members filtered by a single field chosen by type, then tags each member
     * with IM data before delivery. Type 1 puts tabName in the member name, 2 in the member id, 3
     * in the address and 4 in the label name. Any other type sends only the paging block with no
     * entity.
     */
    @Override
    public void getMemberListByTab(int type, String tabName, int pageNo, int pageSize, DataRequestCallBack<List<MemberEntity>> dataRequestCallBack) {
        MemberRequestDTO request = new MemberRequestDTO();
        // pageNo and pageSize are passed through unchanged; this method does no range checking.
        request.setPage(new PageQueryDTO(pageNo, pageSize));
        if (type == 1){
            MemberDTO member = new MemberDTO();
            member.setMemberName(tabName);
            request.setEntity(member);
        } else if (type == 2){
            MemberDTO member = new MemberDTO();
            member.setMemberId(tabName);
            request.setEntity(member);
        } else if (type == 3){
            MemberDTO member = new MemberDTO();
            member.setAddress(tabName);
            request.setEntity(member);
        } else if (type == 4){
            MemberDTO member = new MemberDTO();
            member.setLabelName(tabName);
            request.setEntity(member);
        }
        // The map step sits between subscribeOn and observeOn, so the ChatManager lookups for
        // every member run on the background thread, not on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).getMemberList(getJsonRaw(request))
                .subscribeOn(Schedulers.newThread())
                .map(memberListRspBaseResponse -> {
                    // Stays null when isSuccess is false, so the callback then receives null
                    // through onSuccessful rather than an error.
                    List<MemberEntity> list = null;
                    if (memberListRspBaseResponse.isSuccess()){
                        list = memberListRspBaseResponse.getData().getDataList();
                        if (list != null && list.size() > 0){
                            List<String> verifyList = ACacheDataUtil.getInstance().getVerifyAccountList();
                            // Walks from the last index down; nothing is removed in this loop, so
                            // the order has no effect here, unlike the recommended list where
                            // entries are deleted.
                            for (int i = list.size() - 1; i >= 0; i--){
                                // IM user ids are the member id prefixed with IM_HEAD; the same
                                // key is built for the friend check and for the user info lookup.
                                boolean isFriend = ChatManager.Instance().isMyFriend(NetFunctionIdUtil.IM_HEAD + list.get(i).getMemberId());
                                String memberId = NetFunctionIdUtil.IM_HEAD + list.get(i).getMemberId();
                                UserInfo userInfo = ChatManager.Instance().getUserInfo(memberId, false);
                                if (userInfo != null){
                                    list.get(i).setImageUrl(userInfo.portrait);
                                }
                                if (isFriend){//已添加好友
                                    list.get(i).setFriendStatus(2);
                                }
                                // Runs after the friend check, so a pending verification wins. A
                                // member who is both a friend and listed in the cached verify
                                // accounts ends with status 1, not 2. The member id is turned into
                                // text with + "" to match the String entries of that list.
                                if (verifyList.contains(list.get(i).getMemberId() + "")){
                                    list.get(i).setFriendStatus(1);
                                }
                            }
                        }
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<MemberEntity>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Asks upstream for a single item; the response arrives in one onNext and nothing
                // more is requested.
                s.request(1);
            }

            @Override
            public void onNext(List<MemberEntity> memberEntities) {
                dataRequestCallBack.onSuccessful(memberEntities);
            }

            // Network errors, and exceptions thrown inside the map step, arrive here and are
            // passed on as the throwable's message, which may be null.
            @Override
            public void onError(Throwable t) {
                dataRequestCallBack.onFailed(t.getMessage());
            }

            // Left empty because the result has already been handed over in onNext.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads the label list for memberId with no map step, so the response is unwrapped on the main
     * thread in onNext.
     */
    @Override
    public void getLabelList(String memberId, DataRequestCallBack<LabelListRsp> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).getLabelList(memberId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse<LabelListRsp>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseResponse<LabelListRsp> labelListRspBaseResponse) {
                // When isSuccess is false, neither onSuccessful nor onFailed runs; only transport
                // or parsing errors reach onFailed.
                if (labelListRspBaseResponse.isSuccess()){
                    LabelListRsp labelListRsp = labelListRspBaseResponse.getData();
                    dataRequestCallBack.onSuccessful(labelListRsp);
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
     * Same shape as getLabelList, but the payload is a plain list of labels. It is passed on as it
     * arrives and may be null if the response carries no data.
     */
    @Override
    public void getMyLabel(String memberId, DataRequestCallBack<List<LabelItemEntity>> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).getMyLabel(memberId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse<List<LabelItemEntity>>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseResponse<List<LabelItemEntity>>  labelItemEntityRspBaseResponse) {
                if (labelItemEntityRspBaseResponse.isSuccess()){
                    List<LabelItemEntity>  labelItemEntities = labelItemEntityRspBaseResponse.getData();
                    dataRequestCallBack.onSuccessful(labelItemEntities);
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
     * Requests members recommended for the current user, combining the cached member id with the
     * given label ids. Unlike the other member lists, people who are already IM friends are
     * removed from the result rather than marked.
     */
    @Override
    public void getRecommendMemberList(int pageNo, int pageSize, List<String> ids, DataRequestCallBack<List<MemberEntity>> dataRequestCallBack) {
        MemberRequestDTO request = new MemberRequestDTO();
        request.setPage(new PageQueryDTO(pageNo, pageSize));
        MemberDTO member = new MemberDTO();
        // The member id is read from the ACacheDataUtil cache, not taken from the caller.
        member.setMemberId(ACacheDataUtil.getInstance().getMemberId());
        member.setLabelIds(ids);
        request.setEntity(member);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).getRecommendMemberList(getJsonRaw(request))
                .subscribeOn(Schedulers.newThread())
                .map(memberListRspBaseResponse -> {
                    List<MemberEntity> list = null;
                    if (memberListRspBaseResponse.isSuccess()){
                        list = memberListRspBaseResponse.getData().getDataList();
                        if (list != null && list.size() > 0){
                            List<String> verifyList = ACacheDataUtil.getInstance().getVerifyAccountList();
                            // The backward walk matters here because entries are removed: deleting
                            // index i only shifts later elements, which were already visited.
                            // Example: with members A, B and C where B is a friend, i=2 keeps C,
                            // i=1 removes B and i=0 keeps A, leaving A and C.
                            for (int i = list.size() - 1; i >= 0; i--){
                                boolean isFriend = ChatManager.Instance().isMyFriend(NetFunctionIdUtil.IM_HEAD + list.get(i).getMemberId());
                                if (isFriend){
                                    list.remove(i);
                                } else {
                                    String memberId = NetFunctionIdUtil.IM_HEAD + list.get(i).getMemberId();
                                    UserInfo userInfo = ChatManager.Instance().getUserInfo(memberId, false);
                                    if (userInfo != null){
                                        list.get(i).setImageUrl(userInfo.portrait);
                                    }
                                    // Friends never reach this branch, so the status can only
                                    // become 1 for pending verifications; no member in this list
                                    // ends with status 2.
                                    if (verifyList.contains(list.get(i).getMemberId() + "")){
                                        list.get(i).setFriendStatus(1);
                                    }
                                }

                            }
                        }
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<MemberEntity>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(List<MemberEntity> memberEntities) {
                dataRequestCallBack.onSuccessful(memberEntities);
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
     * The id key is sent only when id is non-empty, while labelName, labelType and memberId are
     * always sent. The map goes through getStrByMap, so type is written as a bare number and the
     * strings are quoted. Example: name "math" with type 1 gives "labelName":"math" and
     * "labelType":1, in HashMap key order.
     */
    @Override
    public void addOrModifyLabel(String id, String name, int type, String memberId, DataRequestCallBack<LabelItemEntity> dataRequestCallBack) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(id)){
            params.put("id", id);
        }
        params.put("labelName", name);
        params.put("labelType", type);
        params.put("memberId", memberId);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).addOrModifyLabel(getJsonRaw(params))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse<LabelItemEntity>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseResponse<LabelItemEntity> labelItemEntityBaseResponse) {
                // A failed response, or a successful one with no data, is reported through
                // onFailed with the server message. So once a response arrives, exactly one of the
                // two callbacks runs.
                if (labelItemEntityBaseResponse.isSuccess() && labelItemEntityBaseResponse.getData() != null){
                    dataRequestCallBack.onSuccessful(labelItemEntityBaseResponse.getData());
                } else {
                    dataRequestCallBack.onFailed(labelItemEntityBaseResponse.getMessage());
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
     * Wraps memberId and the list in LabelBindRequestDTO, which Gson serializes whole through the
     * Object overload of getJsonRaw.
     */
    @Override
    public void bindLabel(String memberId, List<LabelBindDTO> list, DataRequestCallBack<String> dataRequestCallBack) {
        LabelBindRequestDTO labelBindRequestDTO = new LabelBindRequestDTO(memberId, list);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).bindLabel(getJsonRaw(labelBindRequestDTO))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // On success the callback receives the server message, not data; a non-success
                // response produces no callback at all.
                if (baseResponse.isSuccess()){
                    dataRequestCallBack.onSuccessful(baseResponse.getMessage());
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
     * labelId is passed straight to the service rather than in a JSON body; success delivers the
     * server message.
     */
    @Override
    public void deleteLabel(String labelId, DataRequestCallBack<String> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).deleteLabel(labelId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Only transport or parsing failures reach onFailed; a response with isSuccess
                // false is dropped here.
                if (baseResponse.isSuccess()){
                    dataRequestCallBack.onSuccessful(baseResponse.getMessage());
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
     * Sends the id list as a JSON array through the Object overload of getJsonRaw. Friend status
     * is marked as in getMemberListByTab, but portraits are not copied from IM user info.
     */
    @Override
    public void getContactsMemberList(List<Long> list, DataRequestCallBack<List<MemberEntity>> dataRequestCallBack) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).getContactsMemberList(getJsonRaw(list))
                .subscribeOn(Schedulers.newThread())
                .map(memberListRspBaseResponse -> {
                    List<MemberEntity> entityList = null;
                    if (memberListRspBaseResponse.isSuccess()){
                        // Here the response data is the member list itself, not a page wrapper
                        // read with getDataList as in the paged member calls.
                        entityList = memberListRspBaseResponse.getData();
                        if (entityList != null && entityList.size() > 0){
                            List<String> verifyList = ACacheDataUtil.getInstance().getVerifyAccountList();
                            for (int i = entityList.size() - 1; i >= 0; i--){
                                boolean isFriend = ChatManager.Instance().isMyFriend(NetFunctionIdUtil.IM_HEAD + entityList.get(i).getMemberId());
                                if (isFriend){//已添加好友
                                    entityList.get(i).setFriendStatus(2);
                                }
                                // Checked after the friend flag, so a pending verification
                                // overrides status 2 with 1, the same precedence as in the other
                                // member lists.
                                if (verifyList.contains(entityList.get(i).getMemberId() + "")){
                                    entityList.get(i).setFriendStatus(1);
                                }
                            }
                        }
                    }
                    return entityList;
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<MemberEntity>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(List<MemberEntity> memberEntities) {
                dataRequestCallBack.onSuccessful(memberEntities);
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
     * Builds a GroupDataReq that carries groupType in its entity plus page and limit, and passes
     * that object directly to getAllGroupList instead of a getJsonRaw body. The list is delivered
     * unfiltered; the six-argument getRecommendGroupList applies the openFlag filter on top.
     */
    public void getRecommendOpenGroupList(int pageNo, int pageSize, String labelId, String roomType, int groupType, DataRequestCallBack<List<GroupEntity>> dataRequestCallBack) {
        GroupDataReq req = new GroupDataReq();
        //entity
        GroupDataReq.EntityDTO entityDTO = new GroupDataReq.EntityDTO();
        // groupType is sent as text, so 3 becomes "3".
        entityDTO.setGroupType(groupType + "");
        //page
        GroupDataReq.PageDTO pageDTO = new GroupDataReq.PageDTO();
        pageDTO.setPage(pageNo);
        pageDTO.setLimit(pageSize);
        req.setEntity(entityDTO);
        req.setPage(pageDTO);

        GroupReqDTO request = new GroupReqDTO();
        request.setPage(new PageQueryDTO(pageNo, pageSize));
        request.setExamLabelId(labelId);
        request.setGroupType(groupType);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).getAllGroupList(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse<RecommendGroupListRsp>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseResponse<RecommendGroupListRsp> recommendGroupListRspBaseResponse) {
                // Delivery depends only on data being present; isSuccess is not checked here,
                // unlike most methods in this class.
                if (recommendGroupListRspBaseResponse.getData() != null){
                    LogUtil.e("获取群聊数据-onNext：" + recommendGroupListRspBaseResponse.getData().getDataList().size());
                    dataRequestCallBack.onSuccessful(recommendGroupListRspBaseResponse.getData().getDataList());
                }
            }

            @Override
            public void onError(Throwable t) {
                LogUtil.e("获取群聊数据-onError：" + t.getMessage());
                dataRequestCallBack.onFailed(t.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Sends a LabelReqDTO with paging and a LabelEntityDTO built from typeName, type and
     * labelType. The reply is a BaseHttpResult that holds the labels in getRows rather than
     * getDataList.
     */
    @Override
    public void getLabelListByType(int pageNo, int pageSize, String typeName, int type, int labelType, DataRequestCallBack<List<LabelItemEntity>> dataRequestCallBack) {
        LabelReqDTO reqDTO = new LabelReqDTO();
        reqDTO.setPage(new PageQueryDTO(pageNo,pageSize));
        reqDTO.setEntity(new LabelEntityDTO(typeName, type, labelType));

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).getLabelListByType(getJsonRaw(reqDTO))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<LabelListByTypeBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<LabelListByTypeBean> labelListByTypeBeanBaseHttpResult) {
                        LogUtil.e("标签获取onNext：");
                        // Only successful results reach the callback; a non-success result is
                        // logged at the start of onNext and then dropped.
                        if (labelListByTypeBeanBaseHttpResult.isSuccess()){
                            List<LabelItemEntity> list = labelListByTypeBeanBaseHttpResult.getData().getRows();
                            LogUtil.e("标签获取isSuccess：" + list.size());
                            dataRequestCallBack.onSuccessful(list);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtil.e("标签获取onError：" + t.getMessage());
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Delegates to the six-argument overload with an empty roomType, so the same openFlag
     * filtering applies.
     */
    @Override
    public void getRecommendGroupList(int pageNo, int pageSize, String labelId, int groupType, DataRequestCallBack<List<GroupEntity>> dataRequestCallBack) {
        getRecommendGroupList(pageNo, pageSize, labelId, "", groupType, dataRequestCallBack);
    }

    /**
     * 获取公开的搭子群聊列表
     * */
    @Override
    public void getAllGroupList(int pageNo, int pageSize, int searchType, String tabName, int groupType, DataRequestCallBack<List<GroupEntity>> dataRequestCallBack) {
        // Wraps the unfiltered query in a callback that removes non-public groups, so callers only
        // see groups whose openFlag is not 2. This matches addOrModifyGroup, which writes 2 when
        // status is false.
        getAllOpenGroupList(pageNo, pageSize, searchType, tabName, groupType, new DataRequestCallBack<List<GroupEntity>>() {
            @Override
            public void onSuccessful(List<GroupEntity> groupEntities) {
                LogUtil.e("获取搭子群 onSuccessful- pre：" + (groupEntities == null ? 0 : groupEntities.size()));
                if (groupEntities != null && groupEntities.size() > 0){
                    // Walks backward so removals do not skip items. With flags 1, 2, 2, index 2 is
                    // removed, then index 1, leaving only the first group.
                    for (int i = groupEntities.size() - 1; i >= 0; i--){
                        if (groupEntities.get(i).getOpenFlag() == 2){//未公开
                            groupEntities.remove(i);
                        }
                    }
                }
                // The same list instance is passed on after filtering; it may be empty, or null
                // when the inner call delivered null.
                dataRequestCallBack.onSuccessful(groupEntities);
            }

            @Override
            public void onFailed(String error) {
                // On failure the error is logged and passed to the outer dataRequestCallBack.
                LogUtil.e("获取搭子群 onFailed- pre：" + error);
                // Errors are forwarded unchanged, so the outer caller sees the same message the
                // inner query produced.
                dataRequestCallBack.onFailed(error);
            }
        });
    }

    /**
     * 获取群聊列表，不按公开状态过滤
     * */
    public void getAllOpenGroupList(int pageNo, int pageSize, int searchType, String keyWord, int groupType, DataRequestCallBack<List<GroupEntity>> dataRequestCallBack){
        GroupListReqDTO request = new GroupListReqDTO();
        request.setPage(new PageQueryDTO(pageNo, pageSize));
        GroupDataReq.EntityDTO entityDTO = new GroupDataReq.EntityDTO();
        // searchType 1 matches keyWord against the group name and 2 against the IM group id. Any
        // other value sends no keyword, so only groupType and paging narrow the query.
        if (searchType == 1){//群组名称
            entityDTO.setGroupName(keyWord);
        } else if (searchType == 2){//群组ID
            entityDTO.setImGroupId(keyWord);
        }
        GroupDataReq req = new GroupDataReq();
           //entity
           entityDTO.setOpenFlag("");
        entityDTO.setGroupType(groupType + "");
           //page
        GroupDataReq.PageDTO pageDTO = new GroupDataReq.PageDTO();
        pageDTO.setPage(pageNo);
        pageDTO.setLimit(pageSize);
        req.setEntity(entityDTO);
        req.setPage(pageDTO);

        // As in getRecommendOpenGroupList, the GroupDataReq object is handed to the service
        // directly instead of going through getJsonRaw.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).getAllGroupList(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse<RecommendGroupListRsp>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseResponse<RecommendGroupListRsp> recommendGroupListRspBaseResponse) {
                if (recommendGroupListRspBaseResponse.getData() != null){
                    dataRequestCallBack.onSuccessful(recommendGroupListRspBaseResponse.getData().getDataList());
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
     * Maps the arguments to the server's field names. groupId goes out as imGroupId, examLabelId
     * as labelId, teachLabelId as typeId and roomType as groupType. status becomes openFlag 1 when
     * true and 2 when false, the value the group-list wrappers filter out.
     */
    @Override
    public void addOrModifyGroup(String id, String groupId, String groupName, int memNum, String examLabelId, String teachLabelId, boolean status, int roomType, String masterId, DataRequestCallBack<String> dataRequestCallBack) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(id)){
            params.put("id", id);
        }
        params.put("imGroupId", groupId);
        params.put("groupName", groupName);
        params.put("memNum", memNum);
        params.put("labelId", examLabelId);
        params.put("typeId", teachLabelId);
        params.put("openFlag", status ? 1 : 2);
        params.put("groupType", roomType);
        // masterId must be a decimal integer string. Integer.valueOf throws NumberFormatException
        // on the caller's thread for null or non-numeric text, before any request is sent.
        params.put("masterId", Integer.valueOf(masterId));
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).addOrModifyGroup(getJsonRaw(params))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Both outcomes carry the server message, so a rejected save reaches onFailed with
                // the server's reason.
                if (baseResponse.isSuccess()){
                    dataRequestCallBack.onSuccessful(baseResponse.getMessage());
                } else {
                    dataRequestCallBack.onFailed(baseResponse.getMessage());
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
     * 删除群聊
     * */
    @Override
    public void deleteGroup(long id, DataRequestCallBack<String> dataRequestCallBack){
        // The group id is passed straight to the service. Only a successful response triggers
        // onSuccessful, with the server message as its value.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).deleteGroup(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.isSuccess()){
                    dataRequestCallBack.onSuccessful(baseResponse.getMessage());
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
     * 增减群聊人数
     * */
    @Override
    public void updateGroupNum(long chatId, int operateType, DataRequestCallBack<String> dataRequestCallBack){
        // chatId and operateType go into a Map, so getStrByMap writes both as bare numbers. For
        // example, id 15 and operateType 1 give "id":15 and "operateType":1, in HashMap key order.
        Map<String, Object> params = new HashMap<>();
        params.put("id", Long.valueOf(chatId));
        params.put("operateType", operateType);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).updateGroupNum(getJsonRaw(params))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseResponse>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.isSuccess()){
                    dataRequestCallBack.onSuccessful(baseResponse.getMessage());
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
     * Unlike the DTO-based member queries, paging is put in the map as strings, so getStrByMap
     * quotes it: pageNo 2 goes out as "2". city, labelId and memberName are quoted too. A null
     * among them is not a String and is appended as the bare text null.
     */
    @Override
    public void getDzMemberList(int pageNo, int pageSize, String cityName, String labelId, String memberName, DataRequestCallBack<List<MemberEntity>> dataRequestCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("city", cityName);
        params.put("labelId", labelId);
        params.put("memberName", memberName);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).getDzMemberList(getJsonRaw(params))
                .subscribeOn(Schedulers.newThread())
                .map(memberListRspBaseResponse -> {
                    List<MemberEntity> list = null;
                    if (memberListRspBaseResponse.isSuccess()){
                        // The response is enriched as in getMemberListByTab: portrait from IM user
                        // info, status 2 for friends, then status 1 for pending verifications.
                        list = memberListRspBaseResponse.getData().getDataList();
                        if (list != null && list.size() > 0){
                            List<String> verifyList = ACacheDataUtil.getInstance().getVerifyAccountList();
                            for (int i = list.size() - 1; i >= 0; i--){
                                boolean isFriend = ChatManager.Instance().isMyFriend(NetFunctionIdUtil.IM_HEAD + list.get(i).getMemberId());
                                String memberId = NetFunctionIdUtil.IM_HEAD + list.get(i).getMemberId();
                                UserInfo userInfo = ChatManager.Instance().getUserInfo(memberId, false);
                                if (userInfo != null){
                                    list.get(i).setImageUrl(userInfo.portrait);
                                }
                                if (isFriend){//已添加好友
                                    list.get(i).setFriendStatus(2);
                                }
                                if (verifyList.contains(list.get(i).getMemberId() + "")){
                                    list.get(i).setFriendStatus(1);
                                }
                            }
                        }
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<MemberEntity>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(List<MemberEntity> memberEntities) {
                dataRequestCallBack.onSuccessful(memberEntities);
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
     * Runs the unfiltered recommended-group query and removes groups with openFlag 2 before
     * passing the list on. Errors pass through unchanged.
     */
    @Override
    public void getRecommendGroupList(int pageNo, int pageSize, String labelId, String roomType, int groupType, DataRequestCallBack<List<GroupEntity>> dataRequestCallBack) {
        getRecommendOpenGroupList(pageNo, pageSize, labelId, roomType, groupType, new DataRequestCallBack<List<GroupEntity>>() {
            @Override
            public void onSuccessful(List<GroupEntity> groupEntities) {
                LogUtil.e("获取群聊数据 - onSuccessful" + groupEntities.size());
                if (groupEntities != null && groupEntities.size() > 0){
                    for (int i = groupEntities.size() - 1; i >= 0; i--){
                        // Removing from the end keeps the indices still to be checked valid, the
                        // same reasoning as in getAllGroupList.
                        if (groupEntities.get(i).getOpenFlag() == 2){//未公开
                            groupEntities.remove(i);
                        }
                    }
                }
                dataRequestCallBack.onSuccessful(groupEntities);
            }

            @Override
            public void onFailed(String error) {
                dataRequestCallBack.onFailed(error);
            }
        });
    }

    /**
     * 获取推荐搭子
     * */
    @Override
    public void getRecommendDzMemberList(DataRequestCallBack<List<MemberEntity>> dataRequestCallBack){
        // Takes no request body; the response data is the member list itself rather than a page
        // wrapper.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP).getRecommendDzMemberList()
                .subscribeOn(Schedulers.newThread())
                .map(memberListRspBaseResponse -> {
                    // Unlike the other member lists, a failed response or one without data yields
                    // an empty list, never null, so the callback can use the result without a null
                    // check.
                    List<MemberEntity> list = new ArrayList<>();
                    if (memberListRspBaseResponse.isSuccess() && memberListRspBaseResponse.getData() != null){
                        list = memberListRspBaseResponse.getData();
                        if (list != null && list.size() > 0){
                            List<String> verifyList = ACacheDataUtil.getInstance().getVerifyAccountList();
                            for (int i = list.size() - 1; i >= 0; i--){
                                boolean isFriend = ChatManager.Instance().isMyFriend(NetFunctionIdUtil.IM_HEAD + list.get(i).getMemberId());
                                String memberId = NetFunctionIdUtil.IM_HEAD + list.get(i).getMemberId();
                                UserInfo userInfo = ChatManager.Instance().getUserInfo(memberId, false);
                                if (userInfo != null){
                                    list.get(i).setImageUrl(userInfo.portrait);
                                }
                                if (isFriend){//已添加好友
                                    list.get(i).setFriendStatus(2);
                                }
                                // Runs after the friend flag, so a member who is both a friend and
                                // pending verification ends with status 1.
                                if (verifyList.contains(list.get(i).getMemberId() + "")){
                                    list.get(i).setFriendStatus(1);
                                }
                            }
                        }
                        return list;
                    }
                    return new ArrayList<MemberEntity>();
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<MemberEntity>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1);
            }

            @Override
            public void onNext(List<MemberEntity> memberEntities) {
                dataRequestCallBack.onSuccessful(memberEntities);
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
     * Serializes any object with Gson and logs the JSON at info level before it is sent.
     */
    private String getJsonStr(Object entity) {
        String json = mGson.toJson(entity);
        LogUtil.i("Request Params：" + json);
        return json;
    }

    /**
     * Used for DTOs and lists, where Gson writes the whole structure. The Map overload below is
     * chosen instead for arguments whose static type is Map.
     */
    private RequestBody getJsonRaw(Object entity) {
        if (mediaType == null) mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        return RequestBody.Companion.create(getJsonStr(entity), mediaType);
    }

    /**
     * Java picks between this overload and the Object version by static type, so a Map held in an
     * Object variable would be serialized by Gson instead.
     */
    private RequestBody getJsonRaw(Map<String, Object> params) {
        if (mediaType == null) mediaType = MediaType.Companion.parse("application/json;charset=utf-8");
        return RequestBody.Companion.create(getStrByMap(params), mediaType);
    }

    /**
     * 根据Map的key和value的类型转化成Json字符串
     */
    private String getStrByMap(Map<String, Object> params) {
        // Builds a flat JSON object by hand. Each key is quoted by Gson, String values are quoted
        // and escaped by Gson, and any other value is appended through its toString. Example:
        // memberId "7" and labelType 1 become {"memberId":"7","labelType":1}, with keys in HashMap
        // iteration order.
        StringBuilder strBui = new StringBuilder();
        if (params != null && params.size() != 0) {
            int i = 0;
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                strBui.append(mGson.toJson(entry.getKey())).append(":");
                if (entry.getValue() instanceof String) {
                    strBui.append(mGson.toJson(entry.getValue()));
                } else {
                    strBui.append(entry.getValue());
                }
                // The counter puts a comma after every entry except the last, so three entries get
                // two commas.
                if (i != params.size() - 1) {
                    strBui.append(",");
                }
                i++;
            }
            // Braces are added only for a non-empty map; a null or empty map produces no braces
            // and an empty body.
            strBui.insert(0, "{").append("}");
        }
        LogUtil.i("Request Params：" + strBui);
        return strBui.toString();
    }
}
