/*
 * Declares the message module's server calls. Each method takes its inputs plus a
 * DataRequestCallBack typed with what the call yields, so results arrive through the callback
 * rather than a return value. Several calls report only a String, and the evaluation, expiry and
 * renewal queries yield an Integer flag.
 */
package com.galtelor.onlinecourse.module_im.presenter;

import com.galtelor.onlinecourse.module_im.bean.BlackUserEntity;
import com.galtelor.onlinecourse.module_im.bean.CoursePlanDetailRsp;
import com.galtelor.onlinecourse.module_im.bean.CoursePlanEntity;
import com.galtelor.onlinecourse.module_im.bean.MaterialEntity;
import com.galtelor.onlinecourse.module_im.bean.TeacherServiceRsp;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.payment.model.PlannerInfoEntity;
import com.galtelor.onlinecourse.request_bean.ComplainBodyReq;
import com.galtelor.onlinecourse.request_bean.ImAddGroupMemberReq;
import com.galtelor.onlinecourse.request_bean.ImEditGroupReq;

import java.io.File;
import java.util.List;

/**
 * 消息模块的服务端请求：规划师服务、学习计划、资料、投诉评价、好友和黑名单、群
 */
public interface IIMPresenter {
    void getUserIdentity(DataRequestCallBack<String> dataRequestCallBack);

    void getServiceInfo(String memberId, String plannerId, DataRequestCallBack<TeacherServiceRsp> dataRequestCallBack);

    /**
     * Paged by pageIndex and pageSize for one member and one planner; it yields CoursePlanEntity
     * items.
     */
    void getCoursePlanList(String memberId, String plannerId, int pageIndex, int pageSize, DataRequestCallBack<List<CoursePlanEntity>> dataRequestCallBack);

    void getCoursePlanDetail(String planId, DataRequestCallBack<CoursePlanDetailRsp> dataRequestCallBack);

    void updatePlanStatus(String planId, DataRequestCallBack<String> dataRequestCallBack);

    /**
     * Paged like getCoursePlanList, but scoped by a plan id instead of a planner id.
     */
    void getMaterialList(String memberId, String planId, int pageIndex, int pageSize, DataRequestCallBack<List<MaterialEntity>> dataRequestCallBack);

    void deleteMaterialFile(String fileId, DataRequestCallBack<String> dataRequestCallBack);

    /**
     * Sends a local File for the member; the callback gets only a String, so the uploaded file's
     * MaterialEntity is not handed back here.
     */
    void uploadMaterialFile(String memberId, File file, DataRequestCallBack<String> dataRequestCallBack);

    void complaint(ComplainBodyReq req, DataRequestCallBack<String> dataRequestCallBack);

    void comment(String plannerId, String planId, String content, DataRequestCallBack<String> dataRequestCallBack);

    /**
     * This call and the three below it take the other user's chat id rather than a member id.
     */
    void addFriend(String friendImId, DataRequestCallBack<String> dataRequestCallBack);

    void addBlackList(String friendImId, DataRequestCallBack<String> dataRequestCallBack);

    void deleteFriend(String friendImId, DataRequestCallBack<String> dataRequestCallBack);

    void deleteBlackList(String friendImId, DataRequestCallBack<String> dataRequestCallBack);

    /**
     * This query and the two flag queries after it yield a bare Integer whose codes are not
     * defined in this interface.
     */
    void getEvaluateFlag(String plannerId, DataRequestCallBack<Integer> dataRequestCallBack);

    void getServiceExpireFlag(String plannerId, DataRequestCallBack<Integer> dataRequestCallBack);

    void newComment(String plannerId, int star, String evaluateContent, DataRequestCallBack<String> dataRequestCallBack);

    void getRenewFlag(String plannerId, DataRequestCallBack<Integer> dataRequestCallBack);

    void getPlannerInfo(String plannerId, DataRequestCallBack<PlannerInfoEntity> dataRequestCallBack);

    /**
     * Maps a planner id to a plan id, returned as the String result, which the plan-scoped calls
     * above can then take.
     */
    void getPlanIdByPlannerId(String plannerId, DataRequestCallBack<String> dataRequestCallBack);

    void getBlackList(DataRequestCallBack<List<BlackUserEntity>> dataRequestCallBack);

    void updateGroupInfo(ImEditGroupReq req, DataRequestCallBack<String> dataRequestCallBack);

    void applyAddGroup(ImAddGroupMemberReq req, DataRequestCallBack<String> dataRequestCallBack);
}
