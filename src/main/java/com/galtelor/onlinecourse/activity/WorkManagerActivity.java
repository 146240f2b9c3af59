/*
 * Shows the member's own works as a paged list, with video and goods tabs and a status filter of
 * all, listed or under review, and lets each row be opened, edited, shared or deleted. The fields
 * tab, choose, page and isRefresh hold the query state: every click handler sets them and then
 * calls getDateFromNet, which builds a MemberWorksReq and hands the result to setData or to the
 * empty-state handling. onResume calls refresh, so each return to this screen reloads page 1 and
 * installs the pull-to-refresh and load-more listeners. A row callback from the adapter opens
 * either the delete confirmation or an action sheet, and the action sheet leads on to the edit
 * screen, the share sheet or the delete confirmation. list mirrors the adapter's rows in the same
 * order, so dialogs and item clicks index it by adapter position.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.WorkManagerAdapter;
import com.galtelor.onlinecourse.album.AlbumDetailActivity;
import com.galtelor.onlinecourse.beans.WorkManagerBean;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_me.personcenter.activity.PersonShareActivity;
import com.galtelor.onlinecourse.module_me.personcenter.model.MemberPointBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.request_bean.MemberWorksReq;
import com.galtelor.onlinecourse.thirdPartyUtils.QQUtil;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.NormalUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class WorkManagerActivity extends BaseActivity {

    private LinearLayout mBackLl;
    private TextView mTvTitle;
    private TextView mTvVideo;
    private TextView mTvShop;
    private TextView mTvChoose;
    private ImageView mIvWorkManagerSearch;
    private RecyclerView mRecyclerView;
    private LinearLayout mLlChoose;
    private TextView mTvAll;
    private TextView mTvUp;
    private TextView mTvWait;
    private SmartRefreshLayout mSmartrefresh;
    /**
     * Empty-state view; it is shown only when a page-1 load returns no works, and hidden once any
     * page has rows.
     */
    private RelativeLayout RL_noCacheCourse;


    /**
     * Rows loaded so far across all pages, in the same order as the adapter shows them. It is
     * cleared before each page-1 load and appended to by setData.
     */
    private List<WorkManagerBean.MemberWorksBean> list = new ArrayList<>();
    private WorkManagerAdapter adapter;

    private String tab = "1";  //1为视频，2为商品
    private String choose = "1";  //1为全部，2为上架，3为待审核
    /**
     * True when the pending request replaces the rows (page 1) and false when it appends a further
     * page. onNext and onError both branch on it.
     */
    public boolean isRefresh = true;
    /**
     * 1-based page number sent with the request. Load-more increments it, a failed load-more
     * decrements it again, and every reload resets it to 1.
     */
    public int page = 1;


    /**
     * Puts the tab value into the "tab" extra. initData reads it back to choose the starting tab.
     */
    public static void start(Context context, String tab) {
        Intent starter = new Intent();
        starter.setClass(context, WorkManagerActivity.class);
        starter.putExtra("tab", tab);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_manager);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();

        // initView must run first, because initData styles the tab views it looks up. The first
        // network load does not start here; it starts from onResume, which runs after onCreate.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvVideo = (TextView) findViewById(R.id.tv_video);
        mTvShop = (TextView) findViewById(R.id.tv_shop);
        mTvChoose = (TextView) findViewById(R.id.tv_choose);
        mIvWorkManagerSearch = (ImageView) findViewById(R.id.iv_work_manager_search);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mLlChoose = (LinearLayout) findViewById(R.id.ll_choose);
        mTvAll = (TextView) findViewById(R.id.tv_all);
        mTvUp = (TextView) findViewById(R.id.tv_up);
        mTvWait = (TextView) findViewById(R.id.tv_wait);
        mSmartrefresh = (SmartRefreshLayout) findViewById(R.id.mSmartrefresh);
        RL_noCacheCourse = (RelativeLayout) findViewById(R.id.RL_noCacheCourse);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts out over list. Later loads replace or extend its rows through
        // setNewData and addData.
        adapter = new WorkManagerAdapter(mContext, list);
        mRecyclerView.setAdapter(adapter);

        // The adapter reports a row action with its position, id, courseType, type and isValid. A
        // row whose isValid is "0" goes straight to the delete confirmation, and every other row
        // gets the edit, share and delete sheet.
        adapter.setOnWorkManagerListener(new WorkManagerAdapter.OnWorkManagerListener() {
            @Override
            public void onWorkManagerListener(int position, String id, String courseType, String type, String isValid) {
                //isValid   为0删除
                if ("0".equals(isValid)) {
                    showDeleteWorkManagerDialog(position, id, courseType, type);
                } else {
                    showFunWorkManagerDialog(position, id, courseType, type);
                }
            }
        });

    }

    private void initData() {
        // getStringExtra returns null when the extra is missing. In that case neither branch below
        // underlines a tab, and the null is sent as the work type.
        tab = getIntent().getStringExtra("tab");
        if ("1".equals(tab)) {
            NormalUtils.setBottomDrawPic(R.drawable.choose_bottom, mTvVideo, mContext.getResources().getColor(R.color.tc_2D8FF0));
            NormalUtils.setBottomDrawPic(R.drawable.unchoose_bottom, mTvShop, mContext.getResources().getColor(R.color.tc_666666));
        } else if ("2".equals(tab)) {
            NormalUtils.setBottomDrawPic(R.drawable.choose_bottom, mTvShop, mContext.getResources().getColor(R.color.tc_2D8FF0));
            NormalUtils.setBottomDrawPic(R.drawable.unchoose_bottom, mTvVideo, mContext.getResources().getColor(R.color.tc_666666));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so edits, deletions or searches made on other screens
        // show up on return.
        refresh();
    }

    /**
     * Called from onResume, so coming back from the edit or search screens reloads from page 1
     * with the current tab and filter. The listeners are installed again on every call.
     */
    private void refresh() {
        list.clear();
        isRefresh = true;
        page = 1;
        getDateFromNet();

        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                list.clear();
                isRefresh = true;
                page = 1;
                getDateFromNet();
                // The refresh indicator is closed as soon as the request starts, not when the data
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                // The page is advanced before the request is made. If the request fails, onError
                // rolls it back.
                page++;
                getDateFromNet();
                refreshLayout.finishLoadMore();
            }
        });
    }

    public void getDateFromNet() {
        if (isRefresh) {
            // A new page-1 load clears any earlier "no more data" state, so load-more works again
            // after a refresh or a change of filter.
            mSmartrefresh.setNoMoreData(false);
        }
        // Maps the filter to the request's status. For example, choose "2" (listed) sends status
        // "1", choose "3" (under review) sends "0", and choose "1" sends an empty status.
        String status ="";
        if ("2".equals(choose)) {
            status ="1";
        } else if ("3".equals(choose)) {
            status ="0";
        } else {
            status ="";
        }
        MemberWorksReq req2 = new MemberWorksReq();
        req2.setSearch("");
        req2.setStatus(status);
        req2.setWorkType(tab);

        MemberWorksReq.PageDTO pageDTO = new MemberWorksReq.PageDTO();
        pageDTO.setPage(page);
        // Each request asks for at most 20 works.
        pageDTO.setLimit(20);
        req2.setPage(pageDTO);

        // The request runs on a new thread and its result is delivered on the main thread, because
        // the callbacks change views and adapter data.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onGetMemberWorks(req2)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<WorkManagerBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for one item. Under Reactive Streams rules, no more than that is
                        // delivered to onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<WorkManagerBean> baseBean) {
                        DialogMaker.dismissProgressDialog();
                        // If the call fails on the server side or returns no data, nothing
                        // changes: the rows and the empty view stay as they were, and page is not
                        // rolled back.
                        if (baseBean.isSuccess()) {
                            WorkManagerBean data = baseBean.getData();
                            if (data != null) {
                                List<WorkManagerBean.MemberWorksBean> memberWorks = data.getMemberWorks();
                                // An empty page means different things by mode. On a reload it
                                // means there are no works at all, so the empty view is shown. On
                                // load-more it means the end has been reached, so further
                                // load-more is blocked until the next reload.
                                if (memberWorks == null || memberWorks.isEmpty()) {
                                    if (isRefresh) {
                                        RL_noCacheCourse.setVisibility(View.VISIBLE);
                                        adapter.setNewData(new ArrayList<>());
                                    } else {
                                        RL_noCacheCourse.setVisibility(View.GONE);
                                        mSmartrefresh.finishLoadMoreWithNoMoreData();
                                    }

                                } else {
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                    setData(memberWorks);
                                }
                            }
                        }
                    }

                    // On an error a failed load-more page is not counted, and a failed refresh
                    // empties the rows as list was emptied.
                    @Override
                    public void onError(Throwable t) {
                        if (!isRefresh) {
                            page--;
                        } else {
                            adapter.setNewData(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Stamps each work with the tab and filter in force when the page arrived, then appends the
     * works to list. On a reload the page replaces the adapter's rows; on load-more it is appended
     * after them. Because list was cleared before a reload, both stay in step; for example, after
     * two full pages each holds 40 rows in the same order.
     */
    private void setData(List<WorkManagerBean.MemberWorksBean> data) {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setTab(tab);
            data.get(i).setChoose(choose);

            list.add(data.get(i));
        }

        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (data.size() > 0) {
                adapter.addData(data);
            }
        }
        // The listener is set again on every page. It reads tab at click time, so it follows the
        // current tab rather than the one the page was loaded under.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //isValid   为0删除
                if ("0".equals(list.get(position).getIsValid())) {

                } else {
                    // The video tab opens the album detail screen. Any other tab value, including
                    // null, opens the course guide screen with the work's course type.
                    if ("1".equals(tab)) {
                        AlbumDetailActivity.start(mContext, list.get(position).getCourseId());
                    } else {
                        NewCourseGuideActivity.newStart(mContext, list.get(position).getCourseId(), list.get(position).getCourseType(), "");
                    }
                }
            }
        });
    }

    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Switching tab keeps the current status filter and restarts paging from page 1 for the
        // new work type.
        mTvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalUtils.setBottomDrawPic(R.drawable.choose_bottom, mTvVideo, mContext.getResources().getColor(R.color.tc_2D8FF0));
                NormalUtils.setBottomDrawPic(R.drawable.unchoose_bottom, mTvShop, mContext.getResources().getColor(R.color.tc_666666));
                tab = "1";
                list.clear();
                isRefresh = true;
                page = 1;
                getDateFromNet();
            }
        });
        mTvShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalUtils.setBottomDrawPic(R.drawable.choose_bottom, mTvShop, mContext.getResources().getColor(R.color.tc_2D8FF0));
                NormalUtils.setBottomDrawPic(R.drawable.unchoose_bottom, mTvVideo, mContext.getResources().getColor(R.color.tc_666666));
                tab = "2";
                list.clear();
                isRefresh = true;
                page = 1;
                getDateFromNet();

            }
        });
        // Toggles the filter drop-down. When it opens, the option matching choose is highlighted;
        // any value other than "1" or "2" highlights the under-review option.
        mTvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLlChoose.getVisibility() == View.VISIBLE) {
                    mLlChoose.setVisibility(View.GONE);
                    NormalUtils.setRightDrawPic(R.drawable.choose_down, mTvChoose, mContext.getResources().getColor(R.color.tc_666666));
                } else {
                    mLlChoose.setVisibility(View.VISIBLE);
                    NormalUtils.setRightDrawPic(R.drawable.choose_up, mTvChoose, mContext.getResources().getColor(R.color.tc_666666));
                    if ("1".equals(choose)) {
                        mTvAll.setTextColor(mContext.getResources().getColor(R.color.tc_2D8FF0));
                        mTvUp.setTextColor(mContext.getResources().getColor(R.color.tc_666666));
                        mTvWait.setTextColor(mContext.getResources().getColor(R.color.tc_666666));
                    } else if ("2".equals(choose)) {
                        mTvAll.setTextColor(mContext.getResources().getColor(R.color.tc_666666));
                        mTvUp.setTextColor(mContext.getResources().getColor(R.color.tc_2D8FF0));
                        mTvWait.setTextColor(mContext.getResources().getColor(R.color.tc_666666));
                    } else {
                        mTvAll.setTextColor(mContext.getResources().getColor(R.color.tc_666666));
                        mTvUp.setTextColor(mContext.getResources().getColor(R.color.tc_666666));
                        mTvWait.setTextColor(mContext.getResources().getColor(R.color.tc_2D8FF0));
                    }
                }
            }
        });
        mIvWorkManagerSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens search for the current tab. When the user returns, onResume reloads this
                // list.
                SearchWorkManagerActivity.start(mContext, tab);
            }
        });

        // Each filter option sets choose, closes the drop-down, relabels the filter button and
        // reloads from page 1 with the same tab.
        mTvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose = "1";
                mLlChoose.setVisibility(View.GONE);
                mTvChoose.setText("全部");
                NormalUtils.setRightDrawPic(R.drawable.choose_down, mTvChoose, mContext.getResources().getColor(R.color.tc_666666));
                list.clear();
                isRefresh = true;
                page = 1;
                getDateFromNet();
            }
        });
        mTvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose = "2";
                mLlChoose.setVisibility(View.GONE);
                mTvChoose.setText("已上架");
                NormalUtils.setRightDrawPic(R.drawable.choose_down, mTvChoose, mContext.getResources().getColor(R.color.tc_666666));
                list.clear();
                isRefresh = true;
                page = 1;
                getDateFromNet();

            }
        });
        mTvWait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose = "3";
                mLlChoose.setVisibility(View.GONE);
                mTvChoose.setText("审核中");
                NormalUtils.setRightDrawPic(R.drawable.choose_down, mTvChoose, mContext.getResources().getColor(R.color.tc_666666));
                list.clear();
                isRefresh = true;
                page = 1;
                getDateFromNet();

            }
        });
    }

    //删除弹窗
    private void showDeleteWorkManagerDialog(int position, String id, String courseType, String type) {
        // Centered confirmation dialog that deletes one work and removes its row only after the
        // server reports success.
        final Dialog dialog = new Dialog(this, R.style.theme_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        window.getDecorView().setPadding(10, 0, 10, 10);

        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 90% of the screen width, cast down to an int; for example, 1080 px gives
        // 972 px.
        params.width = (int) (NormalUtils.getScreenWidth(this) * 0.9);
        window.setAttributes(params);

        dialog.setContentView(R.layout.dialog_delete_work_manager);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TextView mTvTitle = dialog.findViewById(R.id.tv_title);
        TextView mTvDelete = dialog.findViewById(R.id.tv_delete);
        TextView mTvCancel = dialog.findViewById(R.id.tv_cancel);

        // The title is worded for a video when type is "1" and for goods otherwise.
        if ("1".equals(type)) {
            mTvTitle.setText("您要删除此视频吗？");
        } else {
            mTvTitle.setText("您要删除此商品吗？");
        }
        mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismissal happens at tap time, before the server answers.
                dialog.dismiss();

                // The delete call identifies the work by courseId and courseType only, and it goes
                // to a different service than the list query.
                Map<String, Object> map = new HashMap<>();
                map.put("courseId", id);
                map.put("courseType", courseType);

                APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                        .onDeleteVOrCreaterCourseDetail(map)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseHttpResult>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                s.request(1);
                            }

                            @Override
                            public void onNext(BaseHttpResult baseBean) {
                                DialogMaker.dismissProgressDialog();
                                if (baseBean.isSuccess()) {
                                    // The row is removed from list and from the page list the
                                    // adapter shows, only after the server reports success, using
                                    // the index captured when the dialog opened. The list must
                                    // not have been reloaded in between for it to point at the
                                    // same work.
                                    list.remove(position);
                                    adapter.getData().remove(position);
                                    adapter.notifyDataSetChanged();
                                    showToast("删除成功");
                                }
                            }

                            // On a failed call the row stays and no message is shown; the dialog
                            // has already closed.
                            @Override
                            public void onError(Throwable t) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //功能弹窗
    private void showFunWorkManagerDialog(int position, String id, String courseType, String type) {
        // Bottom sheet, as wide as the screen, offering edit, share and delete for one work. Each
        // choice closes the sheet before acting.
        final Dialog dialog = new Dialog(this, R.style.theme_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(10, 0, 10, 10);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = NormalUtils.getScreenWidth(this);
        window.setAttributes(params);

        dialog.setContentView(R.layout.dialog_fun_work_manager);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout mLlBianji = dialog.findViewById(R.id.ll_bianji);
        LinearLayout mLlShare = dialog.findViewById(R.id.ll_share);
        LinearLayout mLlDelete = dialog.findViewById(R.id.ll_delete);
        TextView mTvCancel = dialog.findViewById(R.id.tv_cancel);
        mLlBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens the edit screen. Any change shows up after onResume reloads the list on
                // return.
                ChangeWorkManagerDetailsActivity.start(mContext, id, courseType, type);
            }
        });
        mLlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The course name is read from list at the position captured when the sheet
                // opened, so list must still hold that row at this moment.
                showShareDialog(list.get(position).getCourseName(), id, courseType, position);
            }
        });
        mLlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Passes the current tab, not the row's type, so the confirmation title reads
                // "video" exactly when the video tab is active.
                showDeleteWorkManagerDialog(position, id, courseType, tab);
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    //分享弹窗
    private void showShareDialog(String courseName, String id, String courseType, int pos) {
        // Bottom share sheet for one work. Every target builds its link with getShareH5Url from
        // the id and courseType, and each target closes the sheet after it acts.
        final Dialog dialog = new Dialog(this, R.style.theme_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(10, 0, 10, 10);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = NormalUtils.getScreenWidth(this);
        window.setAttributes(params);

        dialog.setContentView(R.layout.dialog_share_work_manager);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout mShareLink = dialog.findViewById(R.id.share_link);
        LinearLayout mShareWeixin = dialog.findViewById(R.id.share_weixin);
        LinearLayout mShareWeixinquan = dialog.findViewById(R.id.share_weixinquan);
        LinearLayout mShareQq = dialog.findViewById(R.id.share_qq);
        LinearLayout mCopyLink = dialog.findViewById(R.id.copy_link);
        TextView mTvCancel = dialog.findViewById(R.id.tv_cancel);

        mShareLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills a MemberPointBean from the row at pos and opens the share screen with it.
                // The id serves as both the course id and the active id.
                MemberPointBean pointBean = new MemberPointBean();
                pointBean.setCourseId(id);
                pointBean.setActiveId(id);
                pointBean.setCourseType(courseType);

                // courseType must parse as a decimal int here; otherwise parseInt throws
                // NumberFormatException before the share screen opens.
                pointBean.setActiveType(Integer.parseInt(courseType));
                pointBean.setImageUrl(list.get(pos).getCourseImage());
                pointBean.setCourseName(list.get(pos).getCourseName());
                pointBean.setContent(list.get(pos).getCourseName());
                pointBean.setScore(list.get(pos).getScore());
                pointBean.setPrice(list.get(pos).getPrice());
                pointBean.setCommentCount(list.get(pos).getCommentCount());
                pointBean.setBuyCount(list.get(pos).getBuyCount());
                pointBean.setWatchCount(list.get(pos).getWatchCount());
                // An empty count maps to 0 and any other value is parsed. For example,
                // commentCount "12" gives a reply count of 12, and an empty buyCount gives an
                // approve count of 0.
                pointBean.setReplyCount(TextUtils.isEmpty(list.get(pos).getCommentCount()) ? 0 : Integer.parseInt(list.get(pos).getCommentCount()));
                pointBean.setUpdateTimeVideo(list.get(pos).getVideoLength());
                pointBean.setApproveCount(!TextUtils.isEmpty(list.get(pos).getBuyCount()) ? Integer.parseInt(list.get(pos).getBuyCount()) : 0);

                PersonShareActivity.start(mContext, pointBean, true);
                dialog.dismiss();
            }
        });
        mShareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the video tab every work is shared. On the goods tab only courseType "13",
                // "12" and "16" are shared, and other types just close the sheet. The last
                // argument is 0 here, while the other WeChat button passes 1.
                if ("1".equals(tab)) {
                    WeixinUtil.getInstance(mContext).shareUrl("您的好友邀您一起听课", "共同上岸", NetFunctionIdUtil.getShareH5Url(id, courseType), 0);
                } else {
                    if ("13".equals(courseType)) {
                        WeixinUtil.getInstance(mContext).shareUrl("您的好友邀您一起听课", "共同上岸", NetFunctionIdUtil.getShareH5Url(id, courseType), 0);
                    } else if ("12".equals(courseType)) {
                        WeixinUtil.getInstance(mContext).shareUrl("您的好友邀您一起听课", "共同上岸", NetFunctionIdUtil.getShareH5Url(id, courseType), 0);
                    } else if ("16".equals(courseType)) {
                        WeixinUtil.getInstance(mContext).shareUrl("您的好友邀您一起听课", "共同上岸", NetFunctionIdUtil.getShareH5Url(id, courseType), 0);
                    }
                }
                dialog.dismiss();
            }
        });
        mShareWeixinquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("1".equals(tab)) {
                    // Uses the two-argument shareUrl with 1 as its last argument and no title or
                    // description. It follows the same tab and courseType rule as the button
                    // above.
                    WeixinUtil.getInstance(mContext).shareUrl(NetFunctionIdUtil.getShareH5Url(id, courseType), 1);
                } else {
                    if ("13".equals(courseType)) {
                        WeixinUtil.getInstance(mContext).shareUrl(NetFunctionIdUtil.getShareH5Url(id, courseType), 1);
                    } else if ("12".equals(courseType)) {
                        WeixinUtil.getInstance(mContext).shareUrl(NetFunctionIdUtil.getShareH5Url(id, courseType), 1);
                    } else if ("16".equals(courseType)) {
                        WeixinUtil.getInstance(mContext).shareUrl(NetFunctionIdUtil.getShareH5Url(id, courseType), 1);
                    }
                }
                dialog.dismiss();
            }
        });
        mShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("1".equals(tab)) {
                    // The cast requires mContext to be an Activity instance. The shared text is
                    // the course name passed in from the action sheet.
                    QQUtil.getInstance((Activity) mContext).share(courseName, NetFunctionIdUtil.getShareH5Url(id, courseType), 0);
                } else {
                    if ("13".equals(courseType)) {
                        QQUtil.getInstance((Activity) mContext).share(courseName, NetFunctionIdUtil.getShareH5Url(id, courseType), 0);
                    } else if ("12".equals(courseType)) {
                        QQUtil.getInstance((Activity) mContext).share(courseName, NetFunctionIdUtil.getShareH5Url(id, courseType), 0);
                    } else if ("16".equals(courseType)) {
                        QQUtil.getInstance((Activity) mContext).share(courseName, NetFunctionIdUtil.getShareH5Url(id, courseType), 0);
                    }
                }
                dialog.dismiss();
            }
        });
        mCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the share link under the same tab and courseType rule as the other
                // targets. For goods of other course types the clipboard is left unchanged, but
                // the toast and dismissal still happen.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                if ("1".equals(tab)) {
                    cmb.setText(NetFunctionIdUtil.getShareH5Url(id, courseType));
                } else {
                    if ("13".equals(courseType)) {
                        cmb.setText(NetFunctionIdUtil.getShareH5Url(id, courseType));
                    } else if ("12".equals(courseType)) {
                        cmb.setText(NetFunctionIdUtil.getShareH5Url(id, courseType));
                    } else if ("16".equals(courseType)) {
                        cmb.setText(NetFunctionIdUtil.getShareH5Url(id, courseType));
                    }
                }

                showToast("复制成功");
                dialog.dismiss();
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }
}
