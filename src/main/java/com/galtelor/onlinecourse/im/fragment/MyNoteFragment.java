/*
 * Shows the notes for the catalog and subject held by the host StudentNoteActivity, in a
 * RecyclerView wrapped in a SmartRefreshLayout, loading pages of 10 from the question-bank
 * service. The fields list and page are shared by pull-to-refresh, load-more, external reloads and
 * deletion. Each of these changes page, then calls a loader, and the response is merged into list
 * before the adapter is notified. getDateFromNet appends the page it gets, while getDateFromNetNew
 * always starts again from page 1 and replaces the list. Deleting a note needs a confirmation
 * dialog and then reloads from page 1. The empty placeholder is shown only when page 1 comes back
 * empty.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.MyNoteAdapter;
import com.galtelor.onlinecourse.beans.MyAllNoteBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.StudentNoteActivity;
import com.galtelor.onlinecourse.util.NormalUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class MyNoteFragment extends BaseFragment {

    /**
     * Built once in initView over list; every later load changes list in place and calls
     * notifyDataSetChanged instead of making a new adapter.
     */
    private MyNoteAdapter adapter;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartrefresh;
    /**
     * Data behind the adapter: load-more appends to it, while refresh, deletion and
     * getDateFromNetNew clear it first.
     */
    private List<MyAllNoteBean.NoteListBean> list = new ArrayList<>();
    public boolean isRefresh = false;
    /**
     * 1-based page number sent with each request. Load-more increments it before requesting, and
     * refresh, deletion and getDateFromNetNew reset it to 1. For example, after two load-mores it
     * is 3, so the request asks for page 3 with page size 10.
     */
    public int page = 1;
    public String content = "";
    private StudentNoteActivity activity;
    private RelativeLayout RL_noCacheCourse;
    private TextView noCacheCourse_img;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view is inherited from BaseFragment; initView reads it, so it must be assigned before
        // initView runs.
        view = inflater.inflate(R.layout.fragment_home_course, container, false);
        // Must run before initData: initData uses mSmartrefresh and adapter, and the request reads
        // activity, which initView assigns.
        initView();
        initData();
        return view;
    }

    private void initView() {
        // The host must be a StudentNoteActivity, or this cast throws; its catelogid1 and
        // subjectid fields supply the request parameters.
        activity = (StudentNoteActivity) getActivity();
        mSmartrefresh = view.findViewById(R.id.mSmartrefresh);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        RL_noCacheCourse = view.findViewById(R.id.RL_noCacheCourse);
        noCacheCourse_img = view.findViewById(R.id.noCacheCourse_img);
        noCacheCourse_img.setText("暂无笔记");

        adapter = new MyNoteAdapter(list, mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // The adapter only reports which note to delete; nothing is removed until the user
        // confirms in the dialog.
        adapter.setOnDeleteListener(new MyNoteAdapter.OnDeleteListener() {
            @Override
            public void onDeleteListener(String catelogid, String noteid) {
                showRecoverCourseDialog(catelogid, noteid);
            }
        });
    }

    private void initData() {
        // The first page loads immediately, before the refresh and load-more listeners are
        // attached.
        getDateFromNet();
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request makes a refresh replace the items
                // rather than append to them, and stale rows disappear right away.
                list.clear();
                adapter.notifyDataSetChanged();
                isRefresh = true;
                page = 1;
                getDateFromNet();
                // The request is asynchronous, so the refresh indicator is dismissed as soon as
                // the call is started, not when the response arrives.
                refreshLayout.finishRefresh();
            }
        });
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // Advancing page before the call makes getDateFromNet fetch the next page, and its
                // items are appended after the ones already shown.
                page++;
                getDateFromNet();
                refreshLayout.finishLoadMore();
            }
        });
    }

    public void getDateFromNet() {
        // Parameters are the host's catalog id and subject id, a fixed 1, the current page and a
        // page size of 10. The call runs on a new thread, and results are delivered on the main
        // thread because the callback changes views.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onNoteSingle(activity.catelogid1, activity.subjectid, 1, page, 10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MyAllNoteBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // With a Reactive Streams Subscriber nothing reaches onNext until demand
                        // is requested; one item is asked for, the single response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MyAllNoteBean> myAllNoteBeanBaseHttpResult) {
                        // A response that is not successful changes nothing on screen.
                        if (myAllNoteBeanBaseHttpResult.isSuccess()) {
                            MyAllNoteBean data = myAllNoteBeanBaseHttpResult.getData();
                            if (data != null) {
                                List<MyAllNoteBean.NoteListBean> noteList = data.getNoteList();
                                if (noteList != null && !noteList.isEmpty()) {
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                    // Appends to what is already shown. For example, page 1
                                    // returning 10 notes and then page 2 returning 4 leaves 14
                                    // rows.
                                    list.addAll(noteList);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty result shows the placeholder only for page 1. An
                                    // empty later page means the end of the data, so the rows
                                    // already loaded stay visible.
                                    if (page == 1) {
                                        RL_noCacheCourse.setVisibility(View.VISIBLE);
                                    }else {
                                        RL_noCacheCourse.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                if (page == 1) {
                                    RL_noCacheCourse.setVisibility(View.VISIBLE);
                                }else {
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                }
                            }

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
     * Reloads from scratch: it resets to page 1 and, on success, replaces the whole list with the
     * first page.
     */
    public void getDateFromNetNew() {
        list.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                .onNoteSingle(activity.catelogid1, activity.subjectid, 1, page, 10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<MyAllNoteBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<MyAllNoteBean> myAllNoteBeanBaseHttpResult) {
                        if (myAllNoteBeanBaseHttpResult.isSuccess()) {
                            MyAllNoteBean data = myAllNoteBeanBaseHttpResult.getData();
                            if (data != null) {
                                List<MyAllNoteBean.NoteListBean> noteList = data.getNoteList();
                                if (noteList != null && !noteList.isEmpty()) {
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                    // Clearing again right before adding makes the list hold only
                                    // this response, even if another load appended items while
                                    // this request was in flight.
                                    list.clear();
                                    list.addAll(noteList);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    if (page == 1) {
                                        RL_noCacheCourse.setVisibility(View.VISIBLE);
                                    }else {
                                        RL_noCacheCourse.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                if (page == 1) {
                                    RL_noCacheCourse.setVisibility(View.VISIBLE);
                                }else {
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                }
                            }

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
     * Dialog提示删除 (RecyclerView)
     */
    private void showRecoverCourseDialog(String catelogId1, String noteid) {
        // Centered dialog sized to 90% of the screen width. For example, a 1080-pixel-wide screen
        // gives params.width = (int)(1080 * 0.9) = 972.
        final Dialog dialog = new Dialog(activity, R.style.theme_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(10, 0, 10, 10);
        WindowManager.LayoutParams params = window.getAttributes();
        int width = NormalUtils.getScreenWidth(activity);
        params.width = (int) ((double) width * 0.9);
        window.setAttributes(params);
        dialog.setContentView(R.layout.dialog_delete_note);

        // Back press or a touch outside closes the dialog without deleting.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TextView tv_delete = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so it closes while the delete request is still
                // running.
                dialog.dismiss();
                Map<String, String> map = new HashMap<>();
                APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                        .onDeleteNote("2", "1", catelogId1, noteid)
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
                                    ToastHelper.showToast(mContext, "已删除");
                                    // After a successful delete, paging restarts at page 1 and the
                                    // list is emptied, so the reload below shows the list without
                                    // the deleted note.
                                    page = 1;
                                    list.clear();
                                    isRefresh = true;
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    getDateFromNet();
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
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
