/*
 * Shows a searchable, paged list of the member's works of one type, with actions to open, edit,
 * share or delete each entry. The type comes from the "tab" extra, and the keyword comes from the
 * search box. Pressing search or pulling down resets to page 1, and pulling up asks for the next
 * page. Each response is appended to one list that the adapter shares, so positions in that list
 * are the row positions that the dialogs act on. A row's isValid value decides whether tapping its
 * menu opens a delete prompt or the full action sheet.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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

public class SearchWorkManagerActivity extends BaseActivity {

    /**
     * Backing list handed to the adapter by reference; every loaded page is appended here, and
     * deletes remove from it directly, so it must be cleared before each fresh first page.
     */
    private List<WorkManagerBean.MemberWorksBean> list = new ArrayList<>();

    private WorkManagerAdapter adapter;
    /**
     * Work type read from the intent; it is sent as workType, stamped on each loaded item, and
     * picks which detail screen an item click opens ("1" opens the album detail).
     */
    private String tab;

    /**
     * True while the pending request is a first page (search or pull-down), false for load-more;
     * it decides whether an empty result shows the empty view or ends paging, and whether a failed
     * request rolls the page back.
     */
    public boolean isRefresh = true;
    /**
     * One-based page number sent with the request; load-more raises it before the call, and
     * onError lowers it again for a failed load-more.
     */
    public int page = 1;

    private RelativeLayout noCommentRl;
    private LinearLayout mBackLl;
    private EditText mEtKeyword;
    private TextView mTvSearch;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartrefresh;
    /**
     * Trimmed text from the search box, captured only when search is pressed; until then it is
     * null, so a pull-down before any search sends no keyword.
     */
    private String keyword;

    /**
     * Launches the screen with the work type under the "tab" extra; initData reads it back with
     * the same key.
     */
    public static void start(Context context, String tab) {
        Intent intent = new Intent();
        intent.setClass(context, SearchWorkManagerActivity.class);
        intent.putExtra("tab", tab);
        context.startActivity(intent);
    }

    /**
     * Styles the status bar, then runs initView, initData and initListener in that order: initData
     * registers listeners on the refresh layout that initView looks up, so swapping them would hit
     * a null view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_work_manager);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)//解决软键盘与底部输入框冲突问题，默认为false；还有一个重载方法，可以指定软键盘mode
                .statusBarDarkFont(true, 0.2f)  //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .statusBarColorInt(this.getResources().getColor(R.color.transparent))//设置状态栏颜色
                .init();

        initView();
        initData();
        initListener();
    }

    /**
     * Binds the views and wires the adapter to the shared list, so later changes to that list only
     * need a notify call to show up.
     */
    private void initView() {

        noCommentRl = findViewById(R.id.noCommentRl);

        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mEtKeyword = (EditText) findViewById(R.id.et_keyword);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mSmartrefresh = (SmartRefreshLayout) findViewById(R.id.mSmartrefresh);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new WorkManagerAdapter(mContext, list);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnWorkManagerListener(new WorkManagerAdapter.OnWorkManagerListener() {
            @Override
            public void onWorkManagerListener(int position, String courseId, String courseType, String workType, String isValid) {
                // An entry whose isValid is "0" only offers deletion; any other value opens the
                // sheet with edit, share and delete.
                if ("0".equals(isValid)) {
                    showDeleteWorkManagerDialog(position, courseId, courseType, workType);
                } else {
                    showFunWorkManagerDialog(position, courseId, courseType, workType);
                }
            }
        });

    }

    /**
     * Stores the tab and installs the refresh handlers; no request is sent here, so the list stays
     * empty until the user searches or pulls down.
     */
    private void initData() {
        tab = getIntent().getStringExtra("tab");

        refresh();

    }

    /**
     * Only registers the pull handlers; each one resets or advances the paging state and then
     * calls getDateFromNet.
     */
    private void refresh() {
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull-down clears the rows first, so the page-1 response replaces them instead
                // of being appended to them.
                list.clear();
                isRefresh = true;
                page = 1;
                getDateFromNet();
                // The spinner is closed right away rather than when the response arrives; the
                // response updates the list on its own later.
                refreshlayout.finishRefresh();
            }
        });
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                isRefresh = false;
                // For example, after page 1 a pull-up sets page to 2 and requests 20 more rows,
                // which setData appends behind the first 20.
                page++;
                getDateFromNet();
                refreshlayout.finishLoadMore();
            }
        });

    }

    /**
     * Requests one page of works filtered by tab and keyword, 20 per page, from the user-center
     * service. The call runs on a new thread and is observed on the main thread, so the view
     * updates in onNext run on the UI thread. Only the data in MemberWorksReq is sent; the params
     * map built first is not passed to the call.
     */
    public void getDateFromNet() {

        Map<String, String> params = new HashMap<>();
        params.put("workType", tab);
        params.put("search", keyword);
        params.put("page", page + "");
        params.put("pageSize", "20");


        MemberWorksReq memberWorksReq = new MemberWorksReq();
        memberWorksReq.setSearch(keyword);
        memberWorksReq.setWorkType(tab);

        MemberWorksReq.PageDTO pageDTO = new MemberWorksReq.PageDTO();
        pageDTO.setPage(page);
        pageDTO.setLimit(20);
        memberWorksReq.setPage(pageDTO);

        APIManager.getInstance()
                .getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onGetMemberWorks(memberWorksReq)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<WorkManagerBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for a single item, which is all a one-shot HTTP result emits.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<WorkManagerBean> stringBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        // A response that is not a success, or that has no data, changes nothing
                        // on screen; the rows already shown stay as they were.
                        if (stringBaseHttpResult.isSuccess()) {
                            WorkManagerBean workManagerBean = stringBaseHttpResult.getData();
                            if (workManagerBean != null) {
                                List<WorkManagerBean.MemberWorksBean> memberWorks = workManagerBean.getMemberWorks();
                                if (null == memberWorks || memberWorks.isEmpty()) {
                                    // An empty first page means no matches: show the empty view
                                    // and notify so rows cleared earlier disappear. An empty later
                                    // page means the end was reached, so load-more is switched off
                                    // until search resets it.
                                    if (isRefresh) {
                                        noCommentRl.setVisibility(View.VISIBLE);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        noCommentRl.setVisibility(View.GONE);
                                        mSmartrefresh.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    noCommentRl.setVisibility(View.GONE);
                                    setData(memberWorks);
                                }

                            }
                        }
                    }

                    // On a network error the failed page is not counted, and the rows are synced
                    // with the backing list.
                    @Override
                    public void onError(Throwable t) {
                        if (!isRefresh) {
                            page--;
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Prepares each returned item and appends it to the shared list, then refreshes the adapter.
     * choose is derived from isValid: "0" gives "3", "1" gives "2", and any other value, null
     * included, gives "1". For a first page the adapter gets the list again via setNewData; for
     * later pages a notify is enough, since the adapter already holds the same list.
     */
    private void setData(List<WorkManagerBean.MemberWorksBean> memberWorksBeanList) {

        for (int i = 0; i < memberWorksBeanList.size(); i++) {
            memberWorksBeanList.get(i).setTab(tab);
            if ("0".equals(memberWorksBeanList.get(i).getIsValid())) {
                memberWorksBeanList.get(i).setChoose("3");
            } else if ("1".equals(memberWorksBeanList.get(i).getIsValid())) {
                memberWorksBeanList.get(i).setChoose("2");
            } else {
                memberWorksBeanList.get(i).setChoose("1");
            }

            list.add(memberWorksBeanList.get(i));
        }

        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (memberWorksBeanList.size() > 0) {
                adapter.notifyDataSetChanged();
            }
        }

        // The click listener is reinstalled after each loaded page; it reads from the shared list,
        // so the position indexes the same rows the adapter shows.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                if ("1".equals(tab)) {//点击视频，进入视频详情
                    AlbumDetailActivity.start(mContext, list.get(position).getCourseId());
                } else {
                    // Any tab other than "1" opens the course guide with the item's id and type
                    // and an empty last argument.
                    NewCourseGuideActivity.newStart(mContext, list.get(position).getCourseId(), list.get(position).getCourseType(), "");
                }
            }
        });


    }

    /**
     * Back closes the keyboard before finishing; search captures the keyword and restarts paging
     * from page 1.
     */
    private void initListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard();
                finish();
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftKeyboard();
                keyword = mEtKeyword.getText().toString().trim();
                // a new search starts from the first page with an empty list
                list.clear();
                // Clears the no-more-data state set by finishLoadMoreWithNoMoreData, so a new
                // search can page again.
                mSmartrefresh.setNoMoreData(false);
                isRefresh = true;
                page = 1;
                getDateFromNet();
            }
        });
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard() {
        // The keyboard is hidden through the focused view's window token; with nothing focused
        // there is no token and the call is skipped.
        View view = ((Activity) mContext).getCurrentFocus();
        if (view != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 删除我的作品弹出框
     */
    private void showDeleteWorkManagerDialog(int position, final String courseId, final String courseType, String workType) {

        // A centered dialog sized to 90% of the screen width, for example 972 px on a 1080 px wide
        // screen.
        final Dialog dialog = new Dialog(SearchWorkManagerActivity.this, R.style.theme_dialog);
        Window window = dialog.getWindow();  //设置Diaog居中
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(10, 0, 10, 10);  //消除边距

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (NormalUtils.getScreenWidth(SearchWorkManagerActivity.this) * 0.9); //设置宽度
        window.setAttributes(lp);

        dialog.setContentView(R.layout.dialog_delete_work_manager);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);


        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tvDelete = (TextView) dialog.findViewById(R.id.tv_delete);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        // workType "1" gets the video wording; every other type gets the product wording.
        if ("1".equals(workType)) {
            tvTitle.setText("您要删除此视频吗？");
        } else {
            tvTitle.setText("您要删除此商品吗？");
        }

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();


                // The delete request carries only the course id and type, and it goes to the
                // question-bank service rather than the user-center one used for loading.
                Map<String, Object> params = new HashMap<>();
                params.put("courseId", courseId);
                params.put("courseType", courseType);
                APIManager.getInstance()
                        .getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP)
                        .onDeleteVOrCreaterCourseDetail(params)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseHttpResult>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                s.request(1);
                            }

                            @Override
                            public void onNext(BaseHttpResult setCollectBeanBaseHttpResult) {
                                DialogMaker.dismissProgressDialog();
                                if (setCollectBeanBaseHttpResult.isSuccess()) {
                                    // On success the row is removed by the index captured when the
                                    // dialog opened, and the shared list and the adapter stay in
                                    // step through the notify.
                                    list.remove(position);
                                    adapter.notifyDataSetChanged();
                                    showToast("删除成功");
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
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * 功能我的作品弹出框
     */
    private void showFunWorkManagerDialog(final int position, final String courseId, final String courseType, final String workType) {

        // Bottom sheet at full screen width holding the edit, share and delete actions for one
        // entry.
        final Dialog dialog = new Dialog(SearchWorkManagerActivity.this, R.style.theme_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(10, 0, 10, 10);  //消除边距

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = NormalUtils.getScreenWidth(SearchWorkManagerActivity.this); //设置宽度
        window.setAttributes(lp);


        dialog.setContentView(R.layout.dialog_fun_work_manager);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);


        LinearLayout llBianji = (LinearLayout) dialog.findViewById(R.id.ll_bianji);
        LinearLayout llShare = (LinearLayout) dialog.findViewById(R.id.ll_share);
        LinearLayout llDelete = (LinearLayout) dialog.findViewById(R.id.ll_delete);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);

        llBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Editing opens another screen with the entry's ids; this list is not reloaded
                // here when that screen returns.
                ChangeWorkManagerDetailsActivity.start(mContext, courseId, courseType, workType);
            }
        });

        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The share dialog gets the course name read from the shared list at this
                // position, along with the ids and the position itself.
                showShareDialog(list.get(position).getCourseName(), courseId, courseType, position);
            }
        });

        llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Delete goes through the same confirmation dialog that entries with isValid "0"
                // open directly.
                showDeleteWorkManagerDialog(position, courseId, courseType, workType);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * 分享 弹框
     */
    private void showShareDialog(String courseTitle, String courseId, String courseType, final int position) {

        // Bottom sheet offering share targets for one entry; all targets except the poster option
        // share the URL built by NetFunctionIdUtil.getShareH5Url from the course id and type.
        final Dialog dialog = new Dialog(SearchWorkManagerActivity.this, R.style.theme_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(10, 0, 10, 10);  //消除边距

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = NormalUtils.getScreenWidth(SearchWorkManagerActivity.this); //设置宽度
        window.setAttributes(lp);
        dialog.setContentView(R.layout.dialog_share_work_manager);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout shareLink = (LinearLayout) dialog.findViewById(R.id.share_link);
        LinearLayout shareWeixin = (LinearLayout) dialog.findViewById(R.id.share_weixin);
        LinearLayout shareWeixinQuan = (LinearLayout) dialog.findViewById(R.id.share_weixinquan);
        LinearLayout shareQQ = (LinearLayout) dialog.findViewById(R.id.share_qq);
        LinearLayout copyLink = (LinearLayout) dialog.findViewById(R.id.copy_link);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);


        shareLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds the share data from the entry at position. The course id is used for both
                // course and activity id, and the course type must be a numeric string, because
                // Integer.parseInt throws on anything else.
                MemberPointBean info = new MemberPointBean();

                info.setCourseId(courseId);
                info.setActiveId(courseId);
                info.setCourseType(courseType);
                info.setActiveType(Integer.parseInt(courseType));

                info.setImageUrl(list.get(position).getCourseImage());
                info.setCourseName(list.get(position).getCourseName());
                info.setContent(list.get(position).getCourseName());
                info.setScore(list.get(position).getScore());
                info.setPrice(list.get(position).getPrice());

                info.setCommentCount(list.get(position).getCommentCount());
                info.setWatchCount(list.get(position).getWatchCount());
                info.setBuyCount(list.get(position).getBuyCount());

                int commentCount = 0;
                // Comment and buy counts arrive as strings, and empty ones count as zero: "" gives
                // 0 and "12" gives 12. Non-numeric text would still throw in parseInt.
                if (!TextUtils.isEmpty(list.get(position).getCommentCount())) {
                    commentCount = Integer.parseInt(list.get(position).getCommentCount());
                }
                info.setReplyCount(commentCount);

                info.setUpdateTimeVideo(list.get(position).getVideoLength());

                int studyCount = 0;
                if (!TextUtils.isEmpty(list.get(position).getBuyCount())) {
                    studyCount = Integer.parseInt(list.get(position).getBuyCount());
                }
                info.setApproveCount(studyCount);


                PersonShareActivity.start(mContext, info, true);
                dialog.dismiss();
            }
        });

        shareWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The WeChat share sends fixed title and description text with the link and passes
                // 0 as the last argument; the next handler calls the shorter overload with 1.
                WeixinUtil.getInstance(mContext).shareUrl("您的好友邀您一起听课", "共同上岸", NetFunctionIdUtil.getShareH5Url(courseId, courseType), 0);

                dialog.dismiss();
            }
        });

        shareWeixinQuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                WeixinUtil.getInstance(mContext).shareUrl(NetFunctionIdUtil.getShareH5Url(courseId, courseType), 1);

                dialog.dismiss();
            }
        });
        shareQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The QQ share uses the title passed in, not one read again from the list.
                QQUtil.getInstance((Activity) mContext).share(courseTitle, NetFunctionIdUtil.getShareH5Url(courseId, courseType), 0);
                dialog.dismiss();
            }
        });

        copyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the android.text ClipboardManager, whose setText stores the link as plain
                // text.
                ClipboardManager mClipboardManager = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                mClipboardManager.setText(NetFunctionIdUtil.getShareH5Url(courseId, courseType));
                showToast("复制成功");

                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Releases the shared QQUtil instance that the share dialog uses.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        QQUtil.getInstance((Activity) mContext).release();
    }
}
