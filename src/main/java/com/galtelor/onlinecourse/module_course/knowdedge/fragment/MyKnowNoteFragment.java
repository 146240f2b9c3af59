/*
 * Shows the notes for one knowledge item in a pull-to-refresh RecyclerView and lets the user
 * delete a note after confirming in a dialog. Each page is fetched with RxJava on a new thread and
 * handled on the main thread, and a non-empty page is appended to list before the adapter is told
 * to redraw. The fields page and list are shared by refresh, load-more, delete and both fetch
 * methods. Refresh and a successful delete clear list and set page to 1, and load-more increments
 * page. A fetch reads page twice: once to build the request and again to decide whether to show
 * the empty view. The fragment must be hosted by a KnowledgeNoteActivity, whose knowledgeId
 * selects the notes.
 */
package com.galtelor.onlinecourse.module_course.knowdedge.fragment;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.MyNoteAdapter;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.module_course.knowdedge.KnowledgeNoteActivity;
import com.galtelor.onlinecourse.module_course.knowdedge.adapter.KnowNoteAdapter;
import com.galtelor.onlinecourse.module_course.knowdedge.model.KnowNoteBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.GetKnowledgeNoteListBean;
import com.galtelor.onlinecourse.util.NormalUtils;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 我的笔记
 */
public class MyKnowNoteFragment extends BaseFragment {

    //视图相关
    private SmartRefreshLayout mSmartrefresh;
    private RecyclerView mRecyclerView;
    private KnowNoteAdapter adapter;
    /**
     * Holds every note loaded so far, in page order; it is handed to the adapter at creation, and
     * each change to it is followed by notifyDataSetChanged.
     */
    private List<KnowNoteBean> list = new ArrayList<>();
    /**
     * Set true by a refresh or a successful delete and false by a load-more.
     */
    public boolean isRefresh = false;
    /**
     * Page to fetch next, starting at 1; load-more raises it by one, for example from 1 to 2,
     * while refresh, delete and getDateFromNetNew put it back to 1.
     */
    public int page = 1;
    public String content = "";
    /**
     * Empty-state container; the fetch code makes it visible only when a first-page response has a
     * null or empty note list.
     */
    private RelativeLayout RL_noCacheCourse;
    private TextView noCacheCourse_img;
    //其它
    private KnowledgeNoteActivity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is stored in view before initView runs, because initView finds every
        // child inside it.
        view = inflater.inflate(R.layout.fragment_home_course, container, false);
        // initView must come first, because initData starts a fetch that reads activity and
        // updates adapter and RL_noCacheCourse, all of which initView sets.
        initView();
        initData();
        return view;
    }

    private void initView() {
        // The cast throws ClassCastException if the host is any other activity; every note request
        // reads activity.knowledgeId.
        activity = (KnowledgeNoteActivity) getActivity();
        mSmartrefresh = (SmartRefreshLayout) view.findViewById(R.id.mSmartrefresh);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        RL_noCacheCourse = (RelativeLayout) view.findViewById(R.id.RL_noCacheCourse);
        noCacheCourse_img = (TextView) view.findViewById(R.id.noCacheCourse_img);
        noCacheCourse_img.setText("暂无笔记");

        adapter = new KnowNoteAdapter(list, mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // A delete from a row opens a confirmation dialog instead of calling the server directly;
        // the tips text and the note id are passed on to it.
        adapter.setOnDeleteListener(new MyNoteAdapter.OnDeleteListener() {
            @Override
            public void onDeleteListener(String tips, String noteId) {
                showRecoverCourseDialog(tips, noteId);
            }
        });
    }

    private void initData() {
        // The first page is requested before the listeners are attached, so the screen fills
        // without a pull gesture.
        getDateFromNet();
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Old rows are cleared and redrawn before the new request, so the reloaded page 1
                // is not appended after stale items.
                list.clear();
                adapter.notifyDataSetChanged();
                isRefresh = true;
                page = 1;
                getDateFromNet();
                // The refresh indicator closes as soon as the request starts, not when its
                // response arrives.
                refreshlayout.finishRefresh();
            }
        });
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isRefresh = false;
                // Example: after pages 1 and 2 are shown, page becomes 3 and that response is
                // appended below the existing rows.
                page++;
                getDateFromNet();
                refreshlayout.finishLoadMore();
            }
        });
    }

    /**
     * 加载当前页的知识点笔记
     */
    public void getDateFromNet() {
        // Sends activity.knowledgeId, the literal 1, the current page and the literal 10 as the
        // request arguments. The call runs on a new thread and its results come back on the main
        // thread, where the views may be changed.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetKnowledgeNoteList(activity.knowledgeId, 1, page, 10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetKnowledgeNoteListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests a single item, so onNext receives at most one response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetKnowledgeNoteListBean> result) {
                        // A response that is not successful changes nothing, and list and the
                        // empty view stay as they were.
                        if (result.isSuccess()) {
                            List<KnowNoteBean> dataList = result.getData().getDataList();
                            if (dataList != null) {
                                if (dataList != null && !dataList.isEmpty()) {
                                    // A non-empty page hides the empty view and is appended, so
                                    // earlier pages stay in place.
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                    list.addAll(dataList);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // page is read again when the response arrives. An empty first
                                    // page shows the empty view. An empty later page, for example
                                    // page 3, hides it so that the rows already loaded stay
                                    // visible.
                                    if (page == 1) {
                                        RL_noCacheCourse.setVisibility(View.VISIBLE);
                                    } else {
                                        RL_noCacheCourse.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                if (page == 1) {
                                    RL_noCacheCourse.setVisibility(View.VISIBLE);
                                } else {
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
     * Unlike getDateFromNet, this always reloads from page 1 by clearing the list and resetting
     * page itself. isRefresh is left as it is.
     */
    public void getDateFromNetNew() {
        // Clearing and redrawing first makes the result replace what was shown instead of
        // extending it.
        list.clear();
        adapter.notifyDataSetChanged();
        // Setting page before the call means the request and the later page check both use 1,
        // unless another fetch changes page in the meantime.
        page = 1;
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetKnowledgeNoteList(activity.knowledgeId, 1, page, 10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetKnowledgeNoteListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetKnowledgeNoteListBean> result) {
                        if (result.isSuccess()) {
                            List<KnowNoteBean> dataList = result.getData().getDataList();
                            if (dataList != null) {
                                if (dataList != null && !dataList.isEmpty()) {
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                    list.addAll(dataList);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    if (page == 1) {
                                        RL_noCacheCourse.setVisibility(View.VISIBLE);
                                    } else {
                                        RL_noCacheCourse.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                if (page == 1) {
                                    RL_noCacheCourse.setVisibility(View.VISIBLE);
                                } else {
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
     * 删除笔记确认对话框
     *
     * @param noteId 要删除的笔记id
     */
    private void showRecoverCourseDialog(String tips, String noteId) {
        final Dialog dialog = new Dialog(activity, R.style.theme_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Adds 10 pixels of padding on the left, right and bottom, and none on top, around the
        // dialog content.
        window.getDecorView().setPadding(10, 0, 10, 10);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Sets the dialog to 90 percent of the screen width; on a screen 1080 pixels wide that is
        // 972, truncated to an int.
        lp.width = (int) (NormalUtils.getScreenWidth(activity) * 0.9);
        window.setAttributes(lp);
        dialog.setContentView(R.layout.dialog_delete_note);
        // The back key and a touch outside both close the dialog without deleting anything.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_delete = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the delete request is sent; the outcome shows only
                // through the toast and the reloaded list.
                dialog.dismiss();
                APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                        .onDeleteKnowledgeNote(noteId)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseHttpResult>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                s.request(1);
                            }

                            @Override
                            public void onNext(BaseHttpResult courseBeanBaseHttpResult) {
                                // Any DialogMaker progress dialog is dismissed whether or not the
                                // delete succeeded.
                                DialogMaker.dismissProgressDialog();
                                if (courseBeanBaseHttpResult.isSuccess()) {
                                    ToastHelper.showToast(mContext, "已删除");
                                    // On success the state is reset as for a pull-to-refresh, with
                                    // page set to 1 and list cleared, and the list is then
                                    // reloaded so the deleted note no longer appears.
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

    private void getCouponList() {

    }


}
