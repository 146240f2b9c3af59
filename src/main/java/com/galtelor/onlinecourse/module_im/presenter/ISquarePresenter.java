/*
 * Declares the square's server calls for members, labels and groups; as in IIMPresenter, each
 * result comes back through a typed DataRequestCallBack. Paged calls take pageNo and pageSize.
 */
package com.galtelor.onlinecourse.module_im.presenter;

import com.galtelor.onlinecourse.module_im.bean.GroupEntity;
import com.galtelor.onlinecourse.module_im.bean.LabelItemEntity;
import com.galtelor.onlinecourse.module_im.bean.LabelListRsp;
import com.galtelor.onlinecourse.module_im.bean.MemberEntity;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.params.LabelBindDTO;

import java.util.List;

/**
 * 广场的服务端请求：成员、标签、群
 */
public interface ISquarePresenter {
    void getMemberListByTab(int type, String tabName, int pageNo, int pageSize, DataRequestCallBack<List<MemberEntity>> dataRequestCallBack);

    void getLabelList(String memberId, DataRequestCallBack<LabelListRsp> dataRequestCallBack);

    void getMyLabel(String memberId, DataRequestCallBack<List<LabelItemEntity>> dataRequestCallBack);

    void getRecommendMemberList(int pageNo, int pageSize, List<String> ids, DataRequestCallBack<List<MemberEntity>> dataRequestCallBack);

    void addOrModifyLabel(String id, String name, int type, String memberId, DataRequestCallBack<LabelItemEntity> dataRequestCallBack);

    void bindLabel(String memberId, List<LabelBindDTO> list, DataRequestCallBack<String> dataRequestCallBack);

    void deleteLabel(String labelId, DataRequestCallBack<String> dataRequestCallBack);

    /**
     * Takes the ids as Long, unlike the String member ids used elsewhere, so callers must convert
     * them before calling.
     */
    void getContactsMemberList(List<Long> list, DataRequestCallBack<List<MemberEntity>> dataRequestCallBack);

    void getLabelListByType(int pageNo, int pageSize, String typeName, int type, int labelType, DataRequestCallBack<List<LabelItemEntity>> dataRequestCallBack);

    /**
     * Overloaded below. The second form adds a String roomType, so a call that passes only the int
     * groupType resolves to this one.
     */
    void getRecommendGroupList(int pageNo, int pageSize, String labelId, int groupType, DataRequestCallBack<List<GroupEntity>> dataRequestCallBack);

    void getAllGroupList(int pageNo, int pageSize, int searchType, String tabName, int groupType, DataRequestCallBack<List<GroupEntity>> dataRequestCallBack);

    /**
     * Takes both a record id and a chat group id, the same pair GroupEntity carries. Here roomType
     * is an int, while the second getRecommendGroupList takes roomType as a String.
     */
    void addOrModifyGroup(String id, String groupId, String groupName, int memNum, String examLabelId, String teachLabelId, boolean status, int roomType, String masterId, DataRequestCallBack<String> dataRequestCallBack);

    /**
     * Group ids here are long, while GroupEntity keeps its id as a String, so a caller must
     * convert before deleting a group or updating its count.
     */
    void deleteGroup(long id, DataRequestCallBack<String> dataRequestCallBack);

    void updateGroupNum(long chatId, int operateType, DataRequestCallBack<String> dataRequestCallBack);

    void getDzMemberList(int pageNo, int pageSize, String cityName, String labelId, String memberName, DataRequestCallBack<List<MemberEntity>> dataRequestCallBack);

    void getRecommendGroupList(int pageNo, int pageSize, String labelId, String roomType, int groupType, DataRequestCallBack<List<GroupEntity>> dataRequestCallBack);

    void getRecommendDzMemberList(DataRequestCallBack<List<MemberEntity>> dataRequestCallBack);
}
