/*
 * Shows one of three paged lists, picked by the relateType extra ("2", "3" or "4"): notes, wrong
 * questions or answer records. The lists can be filtered by exam type and by year-month, and an
 * edit mode lets the user tick items one by one or all at once, then delete them in a batch after
 * a confirmation panel. onResume calls initData, which fetches the type filter and page 1 of the
 * matching list; scrolling to the end asks for the next page. The filter fields examTypeId,
 * catalog and dateStr, and the state fields page, isBottom, isEdit and checkCount, are shared by
 * the loaders, click handlers and delete calls. Every fresh load goes back to page 1 and leaves
 * edit mode, and every network call runs on a new thread and delivers its result on the main
 * thread.
 */
package com.galtelor.onlinecourse.collect;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.byrun.pickerview.builder.TimePickerBuilder;
import com.galtelor.byrun.pickerview.listener.CustomListener;
import com.galtelor.byrun.pickerview.listener.OnTimeSelectListener;
import com.galtelor.byrun.pickerview.view.TimePickerView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collect.adapter.ExamTypeAdapter;
import com.galtelor.onlinecourse.collect.adapter.NoteListAdapter;
import com.galtelor.onlinecourse.collect.bean.ExamTypeBean;
import com.galtelor.onlinecourse.collect.bean.NoteListBean;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.question.report.ExamReportActivity;
import com.galtelor.onlinecourse.question.report.NewQuestionReportActivity;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.result.NoteDetailBean;
import com.galtelor.onlinecourse.result.NoteExamtypeBean;
import com.galtelor.onlinecourse.result.SubjectRecordListBean;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.PickerTool;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MyNoteActivity extends BaseActivity implements View.OnClickListener {
    private TextView delete;
    private LinearLayout LL_check;
    private TextView tv_delete;
    private ImageView img_all;
    private TextView tv_allCheck;
    private NoteListAdapter noteListAdapter;
    /**
     * Selects the screen's behaviour: "2" and "3" go through the note endpoints and the detail
     * screen, and "4" goes through the subject-record endpoints and the report screens. It is read
     * with equals() throughout, so the launching intent must supply it.
     */
    private String relateType = "";
    private RecyclerView recyclerView;
    private ImageView img_type;
    private TextView type_tv;
    private TextView time_tv;
    private LinearLayout edit_ll;
    private TextView edit_tv;
    private LinearLayout select_type;
    private LinearLayout select_time;
    private List<ExamTypeBean> examTypeList = new ArrayList<>();
    private ExamTypeAdapter typeAdapter;
    /**
     * Filters sent with every list request. An empty examTypeId comes from the prepended "全部"
     * entry, and an empty dateStr means no month was picked or the picker was cancelled.
     */
    private String examTypeId = "";
    private String catalog = "";
    private String dateStr = "";
    private FlowTagLayout flowTagLayout;
    /**
     * Static, and replaced by each call to initTimePicker; the picker's own Submit and Cancel
     * buttons reach the current picker through this field.
     */
    private static TimePickerView pvCustomLunar;
    private TextView title;
    private boolean isOpenTime;
    private boolean isOpenType;
    private List<NoteListBean> noteListBeans = new ArrayList<>();
    /**
     * Paging state: page is 1-based and reset to 1 by each fresh load, and isBottom turns true
     * once a load-more request returns an empty page, which stops further load-more calls until
     * the next fresh load.
     */
    private int page = 1;
    private int pageSize = 20;
    private boolean isBottom;
    /**
     * Number of ticked items in noteListBeans; the delete button does nothing while it is 0.
     */
    private int checkCount = 0;
    /**
     * True while the list is in edit (tick) mode. changeEditStatus flips it, so code that wants to
     * force browsing mode sets it to true first and then calls changeEditStatus.
     */
    private boolean isEdit;
    /**
     * Only passed on to NewQuestionReportActivity. It stays null when the activity is opened
     * through the three-argument start().
     */
    private String catelogid1;

    /**
     * Opens this screen without a catelogid1 extra.
     */
    public static void start(Context context, String RelateType, String catalog) {
        Intent intent = new Intent();
        intent.setClass(context, MyNoteActivity.class);
        intent.putExtra("relateType", RelateType);
        intent.putExtra("catalog", catalog);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument start(), but also passes catelogid1 for the answer-record report
     * screen.
     */
    public static void start(Context context, String RelateType, String catalog,String catelogId1) {
        Intent intent = new Intent();
        intent.setClass(context, MyNoteActivity.class);
        intent.putExtra("relateType", RelateType);
        intent.putExtra("catelogid1", catelogId1);
        intent.putExtra("catalog", catalog);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HelpToolsUtil.showFullScreen(this);
        // On API 23 and above, lays content out under the status bar and asks for dark status-bar
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_my_note);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // The extras must be read before initView, because initView builds the adapter with
        // relateType and picks the title from it. No data is loaded here; onResume does that.
        relateType = getIntent().getStringExtra("relateType");
        catalog = getIntent().getStringExtra("catalog");
        catelogid1 = getIntent().getStringExtra("catelogid1");

        initView();
        initClick();
    }

    private void initClick() {
        delete.setOnClickListener(this);
        select_type.setOnClickListener(this);
        select_time.setOnClickListener(this);
        edit_ll.setOnClickListener(this);

        findViewById(R.id.delete_dialog).setOnClickListener(this);

        findViewById(R.id.rl_select_type).setOnClickListener(this);
        findViewById(R.id.ll_select_all).setOnClickListener(this);

        findViewById(R.id.button_dismiss).setOnClickListener(this);
        findViewById(R.id.button_yes).setOnClickListener(this);
    }

    private void initData() {
        // Both branches make the same exam-type request. The list itself comes from the
        // subject-record endpoint for "4" and from the note endpoint for every other value.
        if (relateType.equals("2") || relateType.equals("3")) {
            getTypeListOld();
        } else {
            getTypeList();
        }

        if (relateType.equals("4")) {
            getRecordList();
        } else {
            getNoteList();
        }
    }

    /**
     * Load-more for answer records. page has already been incremented by the scroll listener, so
     * the same filters are sent with the next page number and the items are appended to the
     * adapter.
     */
    private void getMoreRecordList() {
        DialogMaker.showProgressDialog(mContext, "");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();


        Map<String, Object> map = new HashMap<>();
        map.put("examTypeId", examTypeId);
        map.put("catelog", catalog);
        map.put("dateStr", dateStr);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("examPaperName", "");

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onSubjectRecordList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectRecordListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Each endpoint gives a single response, so only one item is requested;
                        // all the result handling happens in onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectRecordListBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            List<NoteListBean> examList = baseHttpResult.getData().getExamList();
                            if (examList != null && examList.size() > 0) {
                                noteListAdapter.addData(examList);
                            } else {
                                // An empty or null page marks the end of the list. A failed
                                // response (isSuccess false) neither appends items nor rolls page
                                // back.
                                isBottom = true;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        // Undoes the scroll listener's page++ so that the next scroll asks for the
                        // same page again.
                        page--;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fresh load of answer records. Setting isEdit to true before changeEditStatus makes the
     * toggle end in browsing mode with the ticks cleared; then paging restarts at page 1.
     */
    private void getRecordList() {
        isEdit = true;
        changeEditStatus();
        page = 1;
        isBottom = false;
        DialogMaker.showProgressDialog(mContext, "");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();


        Map<String, Object> map = new HashMap<>();
        map.put("examTypeId", examTypeId);
        map.put("catelog", catalog);
        map.put("dateStr", dateStr);
        map.put("page", page);
        map.put("pageSize", pageSize);
        map.put("examPaperName", "");

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onSubjectRecordList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<SubjectRecordListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<SubjectRecordListBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            // The response list replaces noteListBeans, so ticking, select-all and
                            // delete work on the items from this fresh load.
                            noteListBeans = baseHttpResult.getData().getExamList();
                            if (noteListBeans == null || noteListBeans.size() <= 0) {
                                findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                // A null list is swapped for an empty one, because the click
                                // handler, checkAll, changeEditStatus and the delete methods loop
                                // over noteListBeans without a null check.
                                if (noteListBeans == null) {
                                    noteListBeans = new ArrayList<>();
                                }
                                noteListBeans.clear();
                                noteListAdapter.setData(noteListBeans);

                            } else {
                                noteListAdapter.setData(noteListBeans);
                                findViewById(R.id.ll_no_data).setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // On a failed response the old items are cleared and the no-data view
                            // is shown, so results from a previous filter are not left on screen.
                            findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            noteListBeans.clear();
                            noteListAdapter.setData(noteListBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Load-more for notes and wrong questions, mirroring getMoreRecordList but sending relateType
     * and calling onGetNoteList. On a failed response it shows the server message.
     */
    private void getMoreNoteList() {
        DialogMaker.showProgressDialog(mContext, "");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("relateType", relateType);
        map.put("catelog", catalog);
        map.put("examTypeId", examTypeId);
        map.put("dateStr", dateStr);
        map.put("page", page);
        map.put("pageSize", pageSize);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onGetNoteList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<com.galtelor.onlinecourse.result.NoteListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<com.galtelor.onlinecourse.result.NoteListBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            List<com.galtelor.onlinecourse.collect.bean.NoteListBean> examList = baseHttpResult.getData().getExamList();
                            if (examList != null && examList.size() > 0) {
                                noteListAdapter.addData(examList);
                            } else {
                                isBottom = true;
                            }

                        } else {
                            ToastHelper.showToast(MyNoteActivity.this.mContext, baseHttpResult.getMessage().toString());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        page--;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fresh load for relateType "2" and "3" (and any other value except "4"): it leaves edit mode,
     * resets paging and replaces the whole list, with the same empty and failure handling as
     * getRecordList.
     */
    private void getNoteList() {
        isEdit = true;
        changeEditStatus();
        page = 1;
        isBottom = false;
        DialogMaker.showProgressDialog(mContext, "");
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        Map<String, Object> map = new HashMap<>();
        map.put("relateType", relateType);
        map.put("catelog", catalog);
        map.put("examTypeId", examTypeId);
        map.put("dateStr", dateStr);
        map.put("page", page);
        map.put("pageSize", pageSize);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onGetNoteList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<com.galtelor.onlinecourse.result.NoteListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<com.galtelor.onlinecourse.result.NoteListBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            noteListBeans = baseHttpResult.getData().getExamList();
                            if (noteListBeans == null || noteListBeans.size() <= 0) {
                                findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                if (noteListBeans == null) {
                                    noteListBeans = new ArrayList<>();
                                }
                                noteListBeans.clear();
                                noteListAdapter.setData(noteListBeans);

                            } else {
                                noteListAdapter.setData(noteListBeans);
                                findViewById(R.id.ll_no_data).setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            noteListBeans.clear();
                            noteListAdapter.setData(noteListBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        // Unlike getRecordList, a network error here also shows the "加载失败" toast.
                        ToastHelper.showToast(MyNoteActivity.this.mContext, "加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Makes the same onNoteExamtype request, with the same handling, as getTypeList.
     */
    private void getTypeListOld() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onNoteExamtype()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<NoteExamtypeBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<NoteExamtypeBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();

                        if (baseHttpResult.isSuccess()) {
                            examTypeList = baseHttpResult.getData().getTypeList();
                            ExamTypeBean typeBean = new ExamTypeBean();
                            typeBean.setExamTypeId("");
                            typeBean.setExamtypeName("全部");
                            // A synthetic "全部" entry with an empty id is put at the front, so
                            // picking it sends an empty examTypeId. Because onResume runs initData
                            // again, a fresh list is fetched each time and the entry is prepended
                            // once per response.
                            examTypeList.add(0, typeBean);
                            typeAdapter.clearAndAddAll(examTypeList);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Loads the exam-type filter choices into typeAdapter; errors are ignored, which leaves the
     * previous choices in place.
     */
    private void getTypeList() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onNoteExamtype()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<NoteExamtypeBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<NoteExamtypeBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();

                        if (baseHttpResult.isSuccess()) {
                            examTypeList = baseHttpResult.getData().getTypeList();
                            ExamTypeBean typeBean = new ExamTypeBean();
                            typeBean.setExamTypeId("");
                            typeBean.setExamtypeName("全部");
                            examTypeList.add(0, typeBean);
                            typeAdapter.clearAndAddAll(examTypeList);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    private void initView() {
        tv_delete = findViewById(R.id.tv_delete);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // onLoadMoreListener calls onLoading when the scroll nears the end. The page bump is
        // posted with a 500 ms delay, and isBottom is checked only when the delayed runnable runs.
        recyclerView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("Test", "loadmore");

                        if (isBottom) {
                            return;
                        }
                        // Incremented before the request. A failed request rolls it back.
                        page++;
                        if (relateType.equals("4")) {
                            getMoreRecordList();
                        } else {
                            getMoreNoteList();
                        }
                    }
                }, 500);
            }
        });


        noteListAdapter = new NoteListAdapter(mContext, relateType);
        noteListAdapter.setClickListener(new NoteListAdapter.NoteClickListener() {
            @Override
            public void onClick(com.galtelor.onlinecourse.collect.bean.NoteListBean noteListBean, int position) {
                // In edit mode a tap toggles the item's tick and recounts every ticked item in
                // noteListBeans. For example, with 3 items of which 2 are ticked, the button reads
                // "删除(2)" and the all-check label stays "全选"; ticking the third makes the count
                // equal the adapter's item count and switches it to "取消全选".
                if (isEdit) {
                    checkCount = 0;

                    noteListBean.setCheck(!noteListBean.isCheck());
                    noteListAdapter.notifyItemChanged(position);


                    for (NoteListBean bean : noteListBeans) {
                        if (bean.isCheck()) {
                            checkCount++;
                        }
                    }
                    if (checkCount != 0) {
                        delete.setText("删除(" + checkCount + ")");
                    } else {
                        delete.setText("删除");
                    }
                    if (checkCount != noteListAdapter.getItemCount()) {
                        tv_allCheck.setText("全选");
                        img_all.setBackgroundResource(R.drawable.feedback_unselected_type1);

                    } else if (checkCount == noteListAdapter.getItemCount()) {
                        tv_allCheck.setText("取消全选");
                        img_all.setBackgroundResource(R.drawable.comment_gou);

                    }
                } else {
                    // In browsing mode, notes and wrong questions open the detail screen after
                    // fetching their subjects. Answer records go to ExamReportActivity when
                    // examTypeId is "995" and to NewQuestionReportActivity otherwise, the latter
                    // also getting catelogid1.
                    if (relateType.equals("2")) {
                        toExamDetail(noteListBean);
                    } else if (relateType.equals("3")) {
                        toExamDetail(noteListBean);
                    } else if (relateType.equals("4")) {
                        if (String.valueOf(noteListBean.getExamTypeId()).equals("995")) {
                            ExamReportActivity.start(mContext, noteListBean.getExamPaperId(), noteListBean.getSeRelationId(), catalog);
                        } else {
                            NewQuestionReportActivity.start(mContext, catelogid1,noteListBean.getExamPaperId(), noteListBean.getSeRelationId(), catalog);
                        }
                    }

                }

            }
        });
        recyclerView.setAdapter(noteListAdapter);


        // These views are looked up after the adapter's listener is attached; this is fine because
        // the listener only touches them when an item is clicked.
        delete = findViewById(R.id.delete);
        tv_allCheck = findViewById(R.id.tv_allCheck);

        img_all = findViewById(R.id.img_all);
        LL_check = findViewById(R.id.LL_check);

        img_type = findViewById(R.id.img_type);
        type_tv = findViewById(R.id.type_tv);
        time_tv = findViewById(R.id.time_tv);

        // The title view id comes from another module's R class. relateType values other than "2",
        // "3" and "4" leave the title as it is in the layout.
        title = findViewById(com.baijiayun.live.ui.R.id.title_tv);

        switch (relateType) {
            case "2":
                title.setText("我的笔记");
                break;
            case "3":
                title.setText("错题本");
                break;
            case "4":
                title.setText("答题记录");
                break;
            default:
                break;
        }


        edit_ll = findViewById(R.id.edit_ll);
        edit_tv = findViewById(R.id.edit_tv);

        select_type = findViewById(R.id.select_type);
        select_time = findViewById(R.id.select_time);

        flowTagLayout = findViewById(R.id.flowTagLayout);

        typeAdapter = new ExamTypeAdapter(mContext);
        typeAdapter.setClickListener(new ExamTypeAdapter.ClickListener() {
            @Override
            public void onClick(ExamTypeBean bean) {
                for (ExamTypeBean typeBean : examTypeList) {
                    typeBean.setChecked(false);
                }
                bean.setChecked(true);
                examTypeId = bean.getExamTypeId();
                type_tv.setText(bean.getExamtypeName());
                typeAdapter.notifyDataSetChanged();
                hideSelectType();

                if (relateType.equals("4")) {
                    getRecordList();
                } else {
                    getNoteList();
                }
            }
        });

        flowTagLayout.setAdapter(typeAdapter);

    }


    /**
     * Fetches the tapped item's subject list for relateType and opens the question detail for it.
     * Nothing opens if the list comes back empty.
     */
    private void toExamDetail(NoteListBean bean) {
        DialogMaker.showProgressDialog(mContext, "");
        // This request goes to the STORE_WEB_NEW_HTTP service, unlike the list and delete calls,
        // which use QUESTIONBANK_HTTP.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onNoteDetail(relateType, bean.getExamPaperId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<NoteDetailBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<NoteDetailBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            List<NoteListBean.subjectList> subjectList = baseHttpResult.getData().getSubjectList();
                            if (subjectList != null && subjectList.size() > 0) {
                                // The fetched subjects are attached to the tapped bean before it
                                // is handed to QuestionDetailActivity. A failed response shows no
                                // message.
                                bean.setSubjectList(subjectList);
                                QuestionDetailActivity.startForCollNew_2(mContext, bean,relateType);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(MyNoteActivity.this.mContext, "加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showSelectType() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opening the type panel forces browsing mode. changeEditStatus itself calls
                // hideSelectType; since this runs on the UI thread, that nested call runs at once,
                // before the VISIBLE below, so the panel still ends up shown.
                isEdit = true;
                changeEditStatus();
                findViewById(R.id.rl_select_type).setVisibility(View.VISIBLE);
                type_tv.setTextColor(Color.parseColor("#3C7BFC"));
                img_type.setBackgroundResource(R.drawable.select_up);
            }
        });
    }

    private void hideSelectType() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.rl_select_type).setVisibility(View.GONE);
                type_tv.setTextColor(Color.parseColor("#333333"));
                img_type.setBackgroundResource(R.drawable.select_down);

            }
        });
    }

    private void showSelectTime() {
        // The type panel is closed first so that the two filter selectors are never open together.
        hideSelectType();

        initTimePicker(new PickerTool.onTimePickerListener() {
            @Override
            public void onTimeSelect(Date date) {
                String timeyyyyMM = HelpToolsUtil.getTimeyyyyMM(date);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMM");
                // dateStr is sent as six digits, a four-digit year followed by a zero-padded month
                // (for example, month 3 ends in "03"). The label uses HelpToolsUtil's own format.
                dateStr = simpleDateFormat.format(date);
                time_tv.setText(timeyyyyMM);
                if (relateType.equals("4")) {
                    getRecordList();
                } else {
                    getNoteList();
                }
            }
        });


    }

    private void initTimePicker(PickerTool.onTimePickerListener listener) {
        int year;
        // The picker starts on the current date and allows from the same moment four years ago up
        // to now. setType below shows only the year and month columns.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        year = selectedDate.get(Calendar.YEAR);//当前年份

        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.YEAR, year - 4);
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR, year);

        TimePickerView build = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (listener != null) {
                    listener.onTimeSelect(date);
                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_note_foryearandmonth, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final Button btnSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        Button btnCancel = (Button) v.findViewById(R.id.btnCancel);


                        btnSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the OnTimeSelectListener above, which passes
                                // the date to the caller's listener; that listener stores dateStr
                                // and reloads.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel does more than close the picker: it clears the month
                                // filter and reloads the list unfiltered.
                                time_tv.setText("时间不限");
                                dateStr = "";
                                pvCustomLunar.dismiss();
                                if (relateType.equals("4")) {
                                    getRecordList();
                                } else {
                                    getNoteList();
                                }
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})

                .isCenterLabel(false)
                .build();
        pvCustomLunar = build;
        if (pvCustomLunar != null) {
            pvCustomLunar.show();
        }
    }


    /**
     * Flips isEdit and lays out the screen for the new mode. Entering edit mode (isEdit false to
     * true) shows the check bar and sets the button to "取消"; leaving it hides the bar, sets "编辑"
     * and unticks every item. Both directions reset the delete label, the all-check state and
     * checkCount.
     */
    private void changeEditStatus() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideSelectType();
                delete.setText("删除");
                img_all.setBackgroundResource(R.drawable.feedback_unselected_type1);
                tv_allCheck.setText("全选");

                edit_tv.setText(isEdit ? "编辑" : "取消");
                LL_check.setVisibility(isEdit ? View.GONE : View.VISIBLE);
                isEdit = !isEdit;
                noteListAdapter.setEditStatus(isEdit);

                // Ticks are cleared only on leaving edit mode; on entering, they are already clear
                // from the last exit or from a fresh list.
                if (!isEdit) {
                    for (NoteListBean bean : noteListBeans) {
                        bean.setCheck(false);
                    }
                }
                checkCount = 0;

                noteListAdapter.notifyDataSetChanged();
            }
        });


    }

    private void checkAll() {
        // The current label decides the direction: "全选" ticks every item and sets checkCount to
        // the adapter's item count, and any other label unticks everything and sets it to 0.
        if (tv_allCheck.getText().equals("全选")) {
            for (NoteListBean bean : noteListBeans) {
                bean.setCheck(true);
            }
            checkCount = noteListAdapter.getItemCount();
            delete.setText("删除(" + checkCount + ")");

            noteListAdapter.notifyDataSetChanged();
            tv_allCheck.setText("取消全选");
            img_all.setBackgroundResource(R.drawable.comment_gou);

        } else {
            for (NoteListBean bean : noteListBeans) {
                bean.setCheck(false);
            }
            checkCount = 0;

            noteListAdapter.notifyDataSetChanged();
            tv_allCheck.setText("全选");
            delete.setText("删除");
            img_all.setBackgroundResource(R.drawable.feedback_unselected_type1);
        }
    }


    private void deleteNote() {
        // Builds a comma-separated list of the ticked examPaperIds and strips the trailing comma.
        // For example, ids 11 and 12 give "11,12"; with nothing ticked the string stays empty.
        String ids = "";
        for (NoteListBean bean : noteListBeans) {
            if (bean.isCheck()) {
                ids += bean.getExamPaperId() + ",";
            }
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onNoteExam(relateType, ids)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            // A successful delete reloads page 1, which also leaves edit mode.
                            // Network errors are ignored, so the list stays as it was.
                            getNoteList();
                            ToastHelper.showToast(MyNoteActivity.this.mContext, "删除成功");
                        } else {
                            ToastHelper.showToast(MyNoteActivity.this.mContext, baseHttpResult.getMessage().toString());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void deleteRecord() {
        String ids = "";
        for (NoteListBean bean : noteListBeans) {
            if (bean.isCheck()) {
                // Each ticked record is sent as seRelationId-examTypeId; for example, relations 5
                // and 6 with types 1 and 2 give "5-1,6-2". The request goes with catalog instead
                // of relateType.
                ids += bean.getSeRelationId() + "-" + bean.getExamTypeId() + ",";
            }
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onSubjectRecord(catalog, ids)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            getRecordList();
                            ToastHelper.showToast(MyNoteActivity.this.mContext, "删除成功");
                        } else {
                            ToastHelper.showToast(MyNoteActivity.this.mContext, baseHttpResult.getMessage().toString());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the same onNoteExam request as deleteNote, with relateType "3" as the distinguishing
     * parameter, and reloads through getNoteList on success.
     */
    private void deleteError() {
        String ids = "";
        for (NoteListBean bean : noteListBeans) {
            if (bean.isCheck()) {
                ids += bean.getExamPaperId() + ",";
            }
        }
        if (ids.length() > 0) {
            ids = ids.substring(0, ids.length() - 1);
        }
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onNoteExam(relateType, ids)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            getNoteList();
                            ToastHelper.showToast(MyNoteActivity.this.mContext, "删除成功");
                        } else {
                            ToastHelper.showToast(MyNoteActivity.this.mContext, baseHttpResult.getMessage().toString());

                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void showDeleteDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The confirmation text depends on relateType; any other value keeps the layout's
                // text.
                if (relateType.equals("2")) {
                    tv_delete.setText("确认删除所选笔记");
                } else if (relateType.equals("3")) {
                    tv_delete.setText("确认删除所选错题");

                } else if (relateType.equals("4")) {
                    tv_delete.setText("确认删除所选答题记录");

                }
                findViewById(R.id.delete_dialog).setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideDeleteDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                findViewById(R.id.delete_dialog).setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_ll:
                changeEditStatus();

                break;

            case R.id.select_type:
                showSelectType();

                break;
            case R.id.select_time:
                showSelectTime();
                break;
            // Tapping the dialog's backdrop closes it, the same as the dismiss button.
            case R.id.delete_dialog:
                hideDeleteDialog();
                break;

            case R.id.ll_select_all:
                checkAll();
                break;

            case R.id.rl_select_type:
                hideSelectType();
                break;

            case R.id.delete:
                // The confirmation panel opens only when at least one item is ticked.
                if (checkCount == 0) {
                    return;
                }
                showDeleteDialog();
                break;
            case R.id.button_dismiss:
                hideDeleteDialog();
                break;

            case R.id.button_yes:
                // The delete request is started and the panel is hidden at once, without waiting
                // for the response.
                if (relateType.equals("2")) {
                    deleteNote();

                } else if (relateType.equals("3")) {
                    deleteError();

                } else if (relateType.equals("4")) {
                    deleteRecord();
                }
                hideDeleteDialog();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a detail or report screen refetches the type
        // list and page 1 of the current filter, and leaves edit mode.
        initData();
    }
}
