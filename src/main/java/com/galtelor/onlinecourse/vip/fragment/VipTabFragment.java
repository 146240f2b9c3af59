/*
 * Shows one VIP tier's page: a four-column grid of the tier's exclusive rights taken from vBean,
 * plus five sections (columns, collection modules, lessons, materials, exam papers) filled from a
 * single request keyed by the tier's vipId. onCreateView inflates the layout, builds every
 * RecyclerView with its adapter and item listener, and wires the "more" and invite buttons to
 * onClick. The base class's loadData hook calls checkLiveColumn, whose callback parses five JSON
 * arrays and passes each to a setter that fills its adapter and hides the section when the list is
 * null or empty. Tapping an exam paper fetches its question list, stores one database row per
 * question, then opens QuestionDetailActivity. vBean must be set before initView and loadData run,
 * and it survives recreation as a JSON string in the saved state.
 */
package com.galtelor.onlinecourse.vip.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.adapter.CollectionModuleAdapter;
import com.galtelor.onlinecourse.collection.adapter.CollectionVideoAdapter;
import com.galtelor.onlinecourse.collection.beans.CollectionModuleBean;
import com.galtelor.onlinecourse.course.LessonSetListActivity;
import com.galtelor.onlinecourse.course.model.LessonSetListBean;
import com.galtelor.onlinecourse.db.DataBaseService;
import com.galtelor.onlinecourse.home.adapter.HomeLessonAdapter;
import com.galtelor.onlinecourse.home.fragment.BaseHomeTabFragment;
import com.galtelor.onlinecourse.material.adapter.MaterialListAdapter;
import com.galtelor.onlinecourse.material.bean.MaterialListBean;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_study.studytab.column.ColumnListAdapter;
import com.galtelor.onlinecourse.module_study.studytab.model.ColumnListBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.question.model.bean.ExamListBean;
import com.galtelor.onlinecourse.question.model.bean.ExamPaperBean;
import com.galtelor.onlinecourse.question.version_1.activity.adapter.LabListAdapter;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.view.ScrollViewExt;
import com.galtelor.onlinecourse.vip.VipCenterMoreListActivity;
import com.galtelor.onlinecourse.vip.adapter.VipRightsAdapter;
import com.galtelor.onlinecourse.vip.model.VipTypeBean;
import com.galtelor.onlinecourse.web.BaseWebviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnClickListener so that one onClick method serves every button registered in
 * initClick.
 */
public class VipTabFragment extends BaseHomeTabFragment implements View.OnClickListener {
    private SwipeRefreshLayout swipelayout;
    private MaxRecyclerView vipGridRecview;
    private MaxRecyclerView columnRecview;
    private MaxRecyclerView collectionRv;
    private MaxRecyclerView lessonRecview;
    private MaxRecyclerView materialRecview;
    private MaxRecyclerView examRecview;

    private ColumnListAdapter mColumnAdapter; // 课程适配器
    private CollectionModuleAdapter mModuleAdapter; // 课程适配器
    private HomeLessonAdapter mLessonAdapter; // 课程适配器

    private MaterialListAdapter materialAdapter;
    private CollectionVideoAdapter videoAdapter;
    private LabListAdapter labListAdapter;

    private LinearLayout no_column, no_collection, no_lesson;
    private VipRightsAdapter mRightAdapter;

    int showPagerIndex = 0;
    boolean isBottom = false;
    private ScrollViewExt scrollViewExt;
    /**
     * Static, so all instances of this class share one main-looper Handler, which getHandler
     * creates on first use.
     */
    private static Handler handler;

    /**
     * The tier this page shows: its vipId keys the detail request and every "more" screen, and its
     * exclusive list fills the rights grid.
     */
    private VipTypeBean vBean;

    /**
     * The system recreates the fragment through this constructor; vBean then comes back from the
     * saved instance state in onCreate.
     */
    public VipTabFragment() {
    }

    public VipTabFragment(VipTypeBean bean) {
        vBean = bean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads back the string written by onSaveInstanceState; Gson turns a null or "null"
            // string into a null bean.
            vBean = new Gson().fromJson(savedInstanceState.getString("vBean"), VipTypeBean.class);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored as Gson JSON so the bean goes into the Bundle as a plain string rather than as a
        // Parcelable.
        outState.putString("vBean", new Gson().toJson(vBean));
    }

    @Override
    protected int getLayout() {
        return R.layout.vipcenter_lab_fragment_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is the base-class field that every init method, click binding and section setter
        // reads, so inflation must come first; attachToRoot is false because the fragment manager
        // attaches the view itself.
        view = inflater.inflate(getLayout(), container, false);
        initView();
        initClick();
        reLoadData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // vBean is set by the one-argument constructor, or read back from the saved instance
        // state when the system recreates the fragment through the empty constructor.
        checkLiveColumn(vBean.getVipId());
    }

    private void initView() {
        swipelayout = view.findViewById(R.id.swipelayout);
        // Pull-to-refresh is bound to reLoadData, but the gesture stays off until something calls
        // setEnabled(true).
        swipelayout.setOnRefreshListener(this::reLoadData);
        swipelayout.setEnabled(false);

        // Each init call looks up its own views and adapter; the rights grid reads vBean here, so
        // a null bean fails at this point.
        initVipGrid();
        initColumnRecView();
        initCollectionRv();
        initLessonRecView();
        initMaterialRecView();
        initExamRecView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void initClick() {
        view.findViewById(R.id.more_columns).setOnClickListener(this);
        view.findViewById(R.id.more_collection).setOnClickListener(this);
        view.findViewById(R.id.more_lesson).setOnClickListener(this);
        view.findViewById(R.id.more_columns_txt).setOnClickListener(this);
        view.findViewById(R.id.more_collection_txt).setOnClickListener(this);
        view.findViewById(R.id.more_lesson_txt).setOnClickListener(this);
        view.findViewById(R.id.vip_invite).setOnClickListener(this);
        view.findViewById(R.id.more_data).setOnClickListener(this);
        view.findViewById(R.id.more_exam).setOnClickListener(this);
    }

    private void initVipGrid() {
        vipGridRecview = view.findViewById(R.id.vip_grid_recview);
        // Four items per row, laid out from top to bottom.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext.get(), 4, LinearLayoutManager.VERTICAL, false);
        vipGridRecview.setLayoutManager(mLayoutManager);
        mRightAdapter = new VipRightsAdapter(mContext.get());
        vipGridRecview.setAdapter(mRightAdapter);
        // The grid data comes from the bean already held, not from the network, so it is shown as
        // soon as the view is built.
        mRightAdapter.setData(vBean.getExclusiveList());
    }

    private void initColumnRecView() {
        no_column = view.findViewById(R.id.no_column);
        columnRecview = view.findViewById(R.id.column_recview);
        columnRecview.setLayoutManager(new LinearLayoutManager(mContext.get(), LinearLayoutManager.VERTICAL, false));
        mColumnAdapter = new ColumnListAdapter(mContext.get());
        columnRecview.setAdapter(mColumnAdapter);

        // A column tap opens the course guide for the item's bjyCourseId, with the fixed string
        // "12" as the third argument.
        mColumnAdapter.setListener(bean -> {
            NewCourseGuideActivity.start(mContext.get(), bean.getBjyCourseId(), "12");
        });
    }

    private void initCollectionRv() {
        no_collection = view.findViewById(R.id.no_collection);
        collectionRv = view.findViewById(R.id.comment_recyclerView);
        collectionRv.setLayoutManager(new LinearLayoutManager(mContext.get(), LinearLayoutManager.VERTICAL, false));
        mModuleAdapter = new CollectionModuleAdapter(mContext.get());
        collectionRv.setAdapter(mModuleAdapter);
    }

    private void initLessonRecView() {
        no_lesson = view.findViewById(R.id.no_lesson);
        lessonRecview = view.findViewById(R.id.goodlesson_recview);
        lessonRecview.setLayoutManager(new LinearLayoutManager(mContext.get(), LinearLayoutManager.VERTICAL, false));
        mLessonAdapter = new HomeLessonAdapter(mContext.get());
        lessonRecview.setAdapter(mLessonAdapter);
        mLessonAdapter.setListener(bean -> {
            // The null check comes before equals so that a missing hierarchyId falls through to
            // the else branch. For example, hierarchyId "0" opens CourseDetailV3Activity with
            // lessonId as courseId, while null or "2" opens the lesson set list with the name, id
            // and product type.
            if (null != bean.getHierarchyId() && bean.getHierarchyId().equals("0")) {
                startActivity(new Intent(mContext.get(), CourseDetailV3Activity.class).putExtra("courseId", bean.getLessonId()));
            } else
                LessonSetListActivity.start(mContext.get(), bean.getLessonName(), bean.getLessonId(), bean.getProductType());
        });
    }

    private void initMaterialRecView() {
        materialRecview = view.findViewById(R.id.data_recview);
        materialRecview.setLayoutManager(new LinearLayoutManager(mContext.get(), LinearLayoutManager.VERTICAL, false));
        materialAdapter = new MaterialListAdapter(mContext.get());
        materialRecview.setAdapter(materialAdapter);
    }

    private void initExamRecView() {
        examRecview = view.findViewById(R.id.exam_recview);
        examRecview.setLayoutManager(new LinearLayoutManager(mContext.get(), LinearLayoutManager.VERTICAL, false));

        labListAdapter = new LabListAdapter(mContext.get());
        // Selects the adapter's second display type before any data is set.
        labListAdapter.showType2();
        labListAdapter.setListener(new LabListAdapter.IExamClickListener() {
            @Override
            public void onClick(ExamPaperBean bean) {
                // Tapping a paper loads its questions by id before anything opens; the name is
                // only passed on as the title argument.
                getExamDetailById(bean.getExamPaperId(), bean.getExamPaperName());
            }

            @Override
            public void onBuyAction(ExamPaperBean paperBean) {
            }
        });
        examRecview.setAdapter(labListAdapter);
    }


    private void reLoadData() {

    }

    private void showSwipeLayout(boolean show) {
        runOnMainThread(() -> swipelayout.setRefreshing(show));
    }

    /**
     * Fetches the question list of one paper, records a row for each question, and then opens the
     * paper. A modal progress dialog stays up until the empty-result check, the normal end or the
     * failure callback dismisses it.
     */
    private void getExamDetailById(String exampaperid, String exampaperName) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("exampaperid", exampaperid);
        String functionId = NetFunctionIdUtil.QUESTION_GET_EXAMLIST;
        // The false argument makes the dialog non-cancelable, so each exit path below has to
        // dismiss it.
        DialogMaker.showProgressDialog(mContext.get(), "正在加载试卷...", false);
        NetRequestHelper.questionGet(map, functionId, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                Gson gson = new Gson();
                JsonObject json = gson.fromJson(response.toString(), JsonObject.class);
                JsonElement element = json.get("examPaperDetailList");
                // If the key is absent Gson yields null, which is reported as a load failure.
                List<ExamListBean> beans = gson.fromJson(element, new TypeToken<List<ExamListBean>>() {
                }.getType());
                if (beans == null) {
                    ToastHelper.showToast(mContext.get(), "题目加载失败");
                    DialogMaker.dismissProgressDialog();
                    return;
                }

                // Builds the comma-joined subject ids with a trailing comma; for example, subjects
                // 11 and 12 give "11,12,", which is passed on as the type argument.
                String ids = "";
                List<String> idSum = new ArrayList<>();
                // Each row holds the quoted paper id, subject id and sort id
                for (ExamListBean bean : beans) {
                    ids += bean.getSubjectId() + ",";
                    // sqlEscapeString wraps each value in single quotes and doubles any inner
                    // quote. Paper "p1", subject 11 and sort 3 give the row text 'p1','11','3'.
                    String id = DatabaseUtils.sqlEscapeString(String.valueOf(exampaperid));
                    String childId = "," + DatabaseUtils.sqlEscapeString(String.valueOf(bean.getSubjectId()));
                    String sortId = "," + DatabaseUtils.sqlEscapeString(String.valueOf(bean.getSortId()));
                    idSum.add(id + childId + sortId);
                }

                try {
                    // A failed insert is only logged, so the paper still opens and the dialog is
                    // still dismissed.
                    DataBaseService.getInstance().insertMyAnswerInfos(idSum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                enterPaperDetail(exampaperid, exampaperName, ids);
                DialogMaker.dismissProgressDialog();
            }

            @Override
            public void onFailed(Object error) {
                ToastHelper.showToast(mContext.get(), "题目加载失败");
                DialogMaker.dismissProgressDialog();
            }
        });
    }

    private void enterPaperDetail(String id, String name, String type) {
        // The response can arrive after the fragment has been detached; in that case no screen is
        // opened.
        if (!isAdded()) {
            return;
        }

        runOnMainThread(() -> {
            QuestionDetailActivity.startFromHome(mContext.get(), name, id, type);
        });
    }

    /**
     * Each setter posts its work through the inherited runOnMainThread, because network callbacks
     * may run off the UI thread. A null or empty list still goes to the adapter, but the section's
     * container is set to GONE; one or more items make it VISIBLE.
     */
    private void setLessonData(List<LessonSetListBean> temp) {
        runOnMainThread(() -> {
            mLessonAdapter.setData(temp);
            view.findViewById(R.id.goodlesson_ll).setVisibility((temp != null && temp.size() > 0) ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Columns section; container id column_ll.
     */
    private void setColumnData(List<ColumnListBean> temp) {
        runOnMainThread(() -> {
            mColumnAdapter.setData(temp);
            view.findViewById(R.id.column_ll).setVisibility((temp != null && temp.size() > 0) ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Collection modules section; container id collection_ll.
     */
    private void setCollectionData(List<CollectionModuleBean> temp) {
        runOnMainThread(() -> {
            mModuleAdapter.setData(temp);
            view.findViewById(R.id.collection_ll).setVisibility((temp != null && temp.size() > 0) ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Materials section; container id data_ll.
     */
    private void setMaterialData(List<MaterialListBean> temp) {
        runOnMainThread(() -> {
            materialAdapter.setData(temp);
            view.findViewById(R.id.data_ll).setVisibility((temp != null && temp.size() > 0) ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Exam papers section; container id exam_ll. Each row tapped here goes through
     * getExamDetailById.
     */
    private void setExamData(List<ExamPaperBean> temp) {
        runOnMainThread(() -> {
            labListAdapter.setData(temp);
            view.findViewById(R.id.exam_ll).setVisibility((temp != null && temp.size() > 0) ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Creates the shared Handler on the main looper the first time it is needed and returns the
     * same one after that.
     */
    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @Override
    public void onClick(View v) {
        // The icon and text of each section map to the same list type: columns "1", collection
        // "2", lessons "3", data "4", exams "5". Any id not listed falls through and does nothing.
        switch (v.getId()) {
            case R.id.more_collection:
            case R.id.more_collection_txt:
                VipCenterMoreListActivity.start(mContext.get(), vBean.getVipId(), "2");
                break;
            case R.id.more_columns:
            case R.id.more_columns_txt:
                VipCenterMoreListActivity.start(mContext.get(), vBean.getVipId(), "1");
                break;
            case R.id.more_data:
                VipCenterMoreListActivity.start(mContext.get(), vBean.getVipId(), "4");
                break;
            case R.id.more_lesson:
            case R.id.more_lesson_txt:
                VipCenterMoreListActivity.start(mContext.get(), vBean.getVipId(), "3");
                break;
            case R.id.more_exam:
                VipCenterMoreListActivity.start(mContext.get(), vBean.getVipId(), "5");
                break;
            case R.id.vip_invite:
                // Both values come from the local cache and are appended to the invite URL as
                // plain query parameters, with no encoding.
                String oldUserId = ACacheDataUtil.getInstance().getMemberId();
                String oldPhoneNo = ACacheDataUtil.getInstance().getPhoneNum();
                BaseWebviewActivity.startWebView(mContext.get(), NetFunctionIdUtil.INVITE_BASE_URL + "?oldUserId=" + oldUserId + "&oldPhoneNum=" + oldPhoneNo);
                break;
        }
    }

    /**
     * One request returns the content of all five sections, so a single callback refreshes the
     * whole page except the rights grid.
     */
    private void checkLiveColumn(String vipid) {
        Map<String, Object> map = new HashMap<>();
        map.put("vipId", vipid);
        NetRequestHelper.request(map, NetFunctionIdUtil.VIP_GET_VIP_DETAILINFO, new IRequestListener() {
            @Override
            public void onSuccess(Object response) {
                // A null response leaves every section as it was.
                if (response != null) {
                    Gson gson = new Gson();
                    JsonObject json = gson.fromJson(response.toString(), JsonObject.class);

                    System.out.println(12312);
                    // A missing key makes json.get return null, and Gson maps a null element to a
                    // null list, so that section gets hidden.
                    List<ColumnListBean> columns = gson.fromJson(json.get("vipBjyCourseList"), new TypeToken<List<ColumnListBean>>() {
                    }.getType());
                    List<CollectionModuleBean> collection = gson.fromJson(json.get("vipWyCourseList"), new TypeToken<List<CollectionModuleBean>>() {
                    }.getType());
                    List<LessonSetListBean> lessons = gson.fromJson(json.get("courseInfoList"), new TypeToken<List<LessonSetListBean>>() {
                    }.getType());
                    List<MaterialListBean> materials = gson.fromJson(json.get("materialList"), new TypeToken<List<MaterialListBean>>() {
                    }.getType());
                    List<ExamPaperBean> exams = gson.fromJson(json.get("examList"), new TypeToken<List<ExamPaperBean>>() {
                    }.getType());

                    // Each setter posts its own main-thread task; the sections update in this
                    // order.
                    setColumnData(columns);
                    setCollectionData(collection);
                    setLessonData(lessons);
                    setMaterialData(materials);
                    setExamData(exams);
                }
            }

            @Override
            public void onFailed(Object error) {
            }
        });
    }
}
