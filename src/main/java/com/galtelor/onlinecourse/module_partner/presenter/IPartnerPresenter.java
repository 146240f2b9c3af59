/*
 * Declares the partner module's requests: posting, listing, updating and deleting entries,
 * creating or changing a group, and loading study tabs and exam papers. Every method reports its
 * result asynchronously through a DataRequestCallBack instead of returning it.
 */
package com.galtelor.onlinecourse.module_partner.presenter;

import com.galtelor.onlinecourse.module_partner.bean.DzEntity;
import com.galtelor.onlinecourse.module_partner.bean.ExamPaperEntity;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.question.model.bean.CategoryBean;

import java.util.List;

public interface IPartnerPresenter {

    void addDz(String contentDesc, final DataRequestCallBack<String> dataRequestCallBack);

    void getDzList(int pageIndex, int pageSize, DataRequestCallBack<List<DzEntity>> dataRequestCallBack);

    void getMyDzInfoList(int pageIndex, int pageSize, DataRequestCallBack<List<DzEntity>> dataRequestCallBack);

    void deleteMyDz(String dzId, final DataRequestCallBack<String> dataRequestCallBack);

    /**
     * PartnerPresenter leaves the id field out of the request when groupId is 0, and sends
     * openFlag as 1 for true and 2 for false.
     */
    void addOrModifyGroup(int groupId,String imGroupId, String groupName, int memNum, int labelId, boolean openFlag, int typeId
        , int masterId, final DataRequestCallBack<String> dataRequestCallBack);

    void getStudyTabList(String id, final DataRequestCallBack<List<CategoryBean>> dataRequestCallBack);

    void getExamPaperList(String labelId, String specialCode, final DataRequestCallBack<List<ExamPaperEntity>> dataRequestCallBack);

    void updateDz(String dzId, String contentDesc, final DataRequestCallBack<String> dataRequestCallBack);

}
