/*
 * Shows a course's homework list and opens a chosen exam paper. When the view is created, loadData
 * fetches the homework for courseId, parses the "homeWorkList" array into CourseWorkBean items,
 * and hands them to a CourseWorkAdapter on the UI thread. Tapping an item shows a progress dialog
 * and requests that paper's detail list. It then stores one escaped value row per question through
 * DataBaseService and starts QuestionDetailActivity with the paper, the joined subject ids,
 * courseId and the shelter fields.
 */
package com.galtelor.onlinecourse.course.fragment;

import android.app.Activity;
import android.content.Context;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.adapter.CourseHandoutAdapter;
import com.galtelor.onlinecourse.course.adapter.CourseWorkAdapter;
import com.galtelor.onlinecourse.course.model.CourseWorkBean;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*课程作业*/
public class CourseAssignmentFragment extends BaseFragment{

    /**
     * Hides the view field inherited from BaseFragment. Only this field is filled by onCreateView.
     */
    private View view;
    private RecyclerView item_recview;
    private CourseWorkAdapter adapter;
    /**
     * Only the String constructor sets this. With the other constructors it stays null and is sent
     * as null in the homework request.
     */
    private String courseId;

    public CourseAssignmentFragment(){}
    /**
     * Presets mContext, but onAttach later overwrites it with the attached context.
     */
    public CourseAssignmentFragment(Context mContext) {
        this.mContext =mContext;
    }
    public CourseAssignmentFragment(String courseId) {
        this.courseId = courseId;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Runs from onViewCreated, after onCreateView has already set up item_recview, so setData
        // finds the list ready.
        getCourseInfo(courseId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_course_item_detail,container,false);
        initView();
        initListener();
        return view;
    }

    private void initView() {
        item_recview = view.findViewById(R.id.item_recview);
        item_recview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));

    }

    private void initListener() {

    }

    /**
     * Called from the network callback, so all adapter work is moved onto the UI thread. The
     * adapter is created once and reused, and the data and click listener are set again on every
     * call.
     */
    public void setData(List<CourseWorkBean> homeWorkList) {

        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(adapter==null){
                    adapter = new CourseWorkAdapter(mContext);
                    item_recview.setAdapter(adapter);
                }
                adapter.setData(homeWorkList);
                adapter.setListener(new CourseHandoutAdapter.onClickListener() {
                    @Override
                    public <T> void onClick(T object) {
                        // Only CourseWorkBean clicks open a paper. Any other object passed to the
                        // listener is ignored.
                        if(object instanceof CourseWorkBean){
                            CourseWorkBean bean = (CourseWorkBean)object;
                            getExamDetailById(bean.getExamPaperId(),bean.getExamPaperName());
                        }
                    }
                });
            }
        });

    }

    private void getCourseInfo(String courseId){
        Map<String,Object> map = new HashMap<>();
        map.put("courseId",courseId);
        NetRequestHelper.request(map, NetFunctionIdUtil.GET_COURSE_HOMEWORK, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject object = gson.fromJson(response.toString(),JsonObject.class);
                // The TypeToken keeps the element type, so Gson builds CourseWorkBean objects
                // rather than generic maps.
                List<CourseWorkBean> beans = gson.fromJson(object.get("homeWorkList"), new TypeToken<List<CourseWorkBean>>(){}.getType());
                setData(beans);
            }

            @Override
            public void onFailed(Object error) {
            }
        });
    }


    private void getExamDetailById(int exampaperid,String exampaperName){
        LinkedHashMap<String,Object> map = new LinkedHashMap<>();
        map.put("exampaperid",exampaperid);
        /*显示Loading dialog*/
        DialogMaker.showProgressDialog(mContext,"正在加载试卷...",false);
        NetRequestHelper.questionGet(map, NetFunctionIdUtil.QUESTION_GET_EXAMLIST, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject object = gson.fromJson(response.toString(),JsonObject.class);
                List<ExamListBean> listBeans = gson.fromJson(object.get("examPaperDetailList"), new TypeToken<List<ExamListBean>>(){}.getType());
                List<String> values = new ArrayList<>();
                String IDIDS = "";
                // Each question becomes a value of three SQL-quoted literals. For example, paper
                // 7, subject "12" and sort "3" give '7','12','3'. IDIDS collects subject ids with
                // a trailing comma each, such as "12,15,". An empty list yields no rows and an
                // empty IDIDS.
                for(int i = 0; i<listBeans.size(); i++) {
                    String id = listBeans.get(i).getSubjectId();
                    String sortId = listBeans.get(i).getSortId();
                    String exampaperId = DatabaseUtils.sqlEscapeString(String.valueOf(exampaperid));
                    String subjectId = "," + DatabaseUtils.sqlEscapeString(String.valueOf(id));
                    String sortid = "," + DatabaseUtils.sqlEscapeString(String.valueOf(sortId));
                    String value = exampaperId + subjectId + sortid;
                    IDIDS = IDIDS + id+",";
                    values.add(value);
                }
                // A failed insert is only printed, so the dialog is still dismissed and the
                // question screen still opens.
                try {
                    DataBaseService.getInstance().insertMyAnswerInfos(values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String shelterVideo = gson.fromJson(object.get("shelterVideo"), String.class);
                String shelterText = gson.fromJson(object.get("shelterText"), String.class);
                // The dialog is dismissed before control moves to the UI thread to start the next
                // screen.
                DialogMaker.dismissProgressDialog();
                // Copied into a final local because the anonymous Runnable can only capture
                // effectively final variables.
                String finalIDIDS = IDIDS;
                ((Activity)mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        QuestionDetailActivity.startWithType(mContext,exampaperName, String.valueOf(exampaperid), finalIDIDS,courseId,"1",shelterVideo,shelterText);
                    }
                });
            }

            @Override
            public void onFailed(Object error) {
                // On failure a toast is shown and the dialog closed, and no screen is started.
                ToastHelper.showToast(mContext,"题目加载失败");
                DialogMaker.dismissProgressDialog();
            }
        });
    }
}
