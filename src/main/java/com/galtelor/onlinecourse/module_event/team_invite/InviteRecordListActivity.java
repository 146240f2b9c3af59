/*
 * Shows a paged list of team invite records fetched from the store web service, filtered by a
 * course-name search and by three status tabs. The request state lives in shared fields: page,
 * allPage, SearchCourseName and showType. Every filter change, successful take or end action and
 * onResume follows the same path: clear the adapter, set page to 1, then call getDateFromNet,
 * which appends the response rows to the adapter. Tapping a row's invite action builds shareUrl
 * and opens an overlay panel whose buttons share that link through WeChat or QQ, or copy it to the
 * clipboard.
 */
package com.galtelor.onlinecourse.module_event.team_invite;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.MyAddressActivity;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.module_event.team_invite.fragment.InviteRecordAdapter;
import com.galtelor.onlinecourse.module_event.team_invite.model.InviteRecordListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.request_bean.GetTeamListReq;
import com.galtelor.onlinecourse.result.GetTeamListBean;
import com.galtelor.onlinecourse.thirdPartyUtils.QQUtil;
import com.galtelor.onlinecourse.thirdPartyUtils.WeixinUtil;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.NormalUtils;
import com.galtelor.onlinecourse.util.ToastHelper;
import com.galtelor.onlinecourse.util.keyboard.KeyBoardUtils;
import com.galtelor.onlinecourse.view.CustomFlowLayoutView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class InviteRecordListActivity extends BaseActivity {
    /**
     * Course-name filter sent as courseName in every list request; the search button sets it from
     * content, while the clear button and every status tab reset it to an empty string.
     */
    String SearchCourseName;
    /**
     * Status filter sent as teamStatus: an empty string for tv_all, "1" for tv_finish and "0" for
     * tv_unfinish; it stays null until a tab or the clear button sets it.
     */
    String showType;
    private LinearLayout mBackLl;
    private EditText mSearchEt;
    private TextView mTvSearch;
    private RelativeLayout mRlHistorySearch;
    private CustomFlowLayoutView mSearchRecordView;
    private RelativeLayout mRlHotSearch;
    private TextView mTvTuijian;
    private CustomFlowLayoutView mFlowView;
    private LinearLayout mLlSearchResult;
    private TextView tv_all;
    private TextView tv_finish;
    private TextView tv_unfinish;
    private ImageView mIvClearSearch;
    private LinearLayout ll_search_title;
    private ImageView mIvDeleteHistorySearch;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartrefresh;
    private RelativeLayout RL_noCacheCourse;
    private TextView noCacheCourse_img;
    private InviteRecordAdapter adapter;
    private List<BaseFragment> fragmentList = new ArrayList<>();
    /**
     * Last non-blank search text; a search with a blank box keeps this earlier value instead of
     * overwriting it.
     */
    public String content;
    public boolean isRefresh = false;
    /**
     * One-based page number of the next request; load-more increments it and getDateFromNet clamps
     * it to allPage.
     */
    public int page = 1;
    /**
     * Backing list handed to the adapter in initRecView; pull-to-refresh clears it together with
     * the adapter.
     */
    private List<InviteRecordListBean> list = new ArrayList<>();
    /**
     * Total page count taken from the last successful response; starting at 1 lets the first
     * page-1 request pass the page guard.
     */
    int allPage = 1;
    private LinearLayout mCustomerServiceLl;
    /**
     * Invite link built by inviteAction and read by every share button; it stays null until an
     * invite action has run.
     */
    private String shareUrl;

    /**
     * Launches this screen and stores the given string under the intent extra key "content".
     */
    public static void start(Context context, String jugeUrl) {
        Intent intent = new Intent();
        intent.setClass(context, InviteRecordListActivity.class);
        intent.putExtra("content", jugeUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_list_activity);
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(this.getResources().getColor(R.color.transparent))
                .init();
        // Views must be bound before initListener, which attaches handlers to mBackLl,
        // mIvClearSearch, the tabs and the adapter; calling it earlier would dereference null
        // fields.
        initView();
        initRecView();
        initListener();
        // The page is reset here, but no request is sent; the first load happens in onResume,
        // which always runs after onCreate.
        page = 1;
        // The share panel is bound at creation, so inviteAction can show it later without a null
        // share_preview_ll.
        initShare();
    }

    private void initView() {
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mSearchEt = (EditText) findViewById(R.id.search_et);
        mTvSearch = (TextView) findViewById(R.id.tv_search);
        mRlHistorySearch = (RelativeLayout) findViewById(R.id.rl_history_search);
        mSearchRecordView = (CustomFlowLayoutView) findViewById(R.id.search_record_view);
        mRlHotSearch = (RelativeLayout) findViewById(R.id.rl_hot_search);
        mTvTuijian = (TextView) findViewById(R.id.tv_tuijian);
        mFlowView = (CustomFlowLayoutView) findViewById(R.id.flow_view);
        mLlSearchResult = (LinearLayout) findViewById(R.id.ll_search_result);
        tv_all = (TextView) findViewById(R.id.tv_all);
        tv_finish = (TextView) findViewById(R.id.tv_finish);
        tv_unfinish = (TextView) findViewById(R.id.tv_unfinish);
        mIvClearSearch = (ImageView) findViewById(R.id.iv_clear_search);
        ll_search_title = (LinearLayout) findViewById(R.id.ll_search_title);
        // Keeps the clear icon in step with the box: it is hidden while the text is empty and
        // shown as soon as any character is typed.
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    mIvClearSearch.setVisibility(View.GONE);
                } else {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void initRecView() {
        mSmartrefresh = (SmartRefreshLayout) findViewById(R.id.mSmartrefresh);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        RL_noCacheCourse = (RelativeLayout) findViewById(R.id.RL_noCacheCourse);
        noCacheCourse_img = (TextView) findViewById(R.id.noCacheCourse_img);
        noCacheCourse_img.setText("抱歉，没有找到相关记录");
        // The adapter is created once and shares the list field; later pages are appended through
        // addData and removed with clearAll.
        adapter = new InviteRecordAdapter(mContext);
        adapter.setData(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        // Row callbacks pass the clicked bean; take and end send that row's team id to the server,
        // and invite builds a share link from it.
        adapter.setClickInter(new InviteRecordAdapter.clickInter() {
            @Override
            public void takeAction(InviteRecordListBean bean) {
                takeTeam(bean.getTeamId());
            }

            @Override
            public void finishAction(InviteRecordListBean bean) {
                endTeam(bean.getTeamId());
            }

            @Override
            public void inviteAction(InviteRecordListBean bean) {
                // Builds the share link from the row's ids, e.g. teamId T1, courseId C2 and
                // courseType 3 give BASE_URL +
                // "files/vipExtractionNew/index.html?teamId=T1&courseId=C2&courseType=3", then
                // opens the share panel.
                shareUrl = NetFunctionIdUtil.BASE_URL +
                        "files/vipExtractionNew/index.html?teamId=" + bean.getTeamId() +
                        "&courseId=" + bean.getCourseId() +
                        "&courseType=" + bean.getCourseType();
                showShareLL(true);
            }
        });
    }

    private LinearLayout share_weixin;
    private LinearLayout share_weixinquan;
    private LinearLayout share_qq;
    private LinearLayout share_link;
    private RelativeLayout share_preview_ll;

    /**
     * Attaches pull-to-refresh, which restarts from page 1, and load-more, which asks for the next
     * page; both close their indicator right after issuing the request, not when the response
     * arrives.
     */
    public void initData() {
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                list.clear();
                if (adapter != null) {
                    adapter.clearAll();
                }
                isRefresh = true;
                page = 1;
                getDateFromNet();
                refreshLayout.finishRefresh();
            }
        });
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefresh = false;
                // The increment may pass allPage; getDateFromNet then clamps it back and sends
                // nothing, e.g. allPage 3 and page 3 become 4, then 3 again with no request.
                page++;
                getDateFromNet();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Requests one page of team records with the current filters and a page size of 10. The
     * request runs on a new thread and the response is handled on the main thread. Rows are
     * appended to the adapter, so callers must clear it first when starting at page 1.
     */
    public void getDateFromNet() {
        // Guard against paging past the server's last page; page is reset to allPage so a repeated
        // load-more cannot keep growing it.
        if (page > allPage) {
            page = allPage;
            return;
        }
        GetTeamListReq req = new GetTeamListReq();
        req.setCourseName(SearchCourseName);
        req.setTeamStatus(showType);
        req.setPageNo(page);
        req.setPageSize(10);
        APIManager.getInstance().
                getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetTeamList(req)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetTeamListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests a single emission; the service call is expected to deliver one
                        // result, and onNext handles it once.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetTeamListBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (baseHttpResult.isSuccess()) {
                            List<InviteRecordListBean> teamFreeList = baseHttpResult.getData().getTeamFreeList();
                            // allPage is updated before the empty check, so even an empty response
                            // refreshes the limit used by later load-more calls.
                            allPage = baseHttpResult.getData().getAllPage();
                            if (teamFreeList == null || teamFreeList.isEmpty()) {
                                // The empty-state view appears only when page 1 is empty; an empty
                                // later page just means no more rows, so the rows already loaded
                                // stay visible.
                                if (page == 1) {
                                    RL_noCacheCourse.setVisibility(View.VISIBLE);
                                } else {
                                    RL_noCacheCourse.setVisibility(View.GONE);
                                }
                                return;
                            } else {
                                RL_noCacheCourse.setVisibility(View.GONE);
                                // Appends rather than replaces, which is why every page-1 reload
                                // calls clearAll first; otherwise rows would be shown twice.
                                adapter.addData(teamFreeList);
                            }
                        } else {
                            // A failed response shows a toast and applies the same page-1
                            // empty-state rule as an empty result.
                            ToastHelper.showToast(mContext, "数据异常");
                            if (page == 1) {
                                RL_noCacheCourse.setVisibility(View.VISIBLE);
                            } else {
                                RL_noCacheCourse.setVisibility(View.GONE);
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


    private void initListener() {
        // The address entry opens MyAddressActivity and leaves this list untouched.
        findViewById(R.id.address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, MyAddressActivity.class);
                startActivity(intent);
            }
        });
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the search returns the screen to its default view: the all tab is
                // highlighted, both filters are empty, and page 1 is reloaded.
                mSearchEt.setHint("请输入关键词");
                mSearchEt.setText("");
                content = "";
                tv_all.setTextColor(getResources().getColor(R.color.color_226cff));
                tv_all.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                tv_finish.setTextColor(getResources().getColor(R.color.tc_999999));
                tv_unfinish.setTextColor(getResources().getColor(R.color.tc_999999));
                SearchCourseName = content;
                showType = "";
                page = 1;
                adapter.clearAll();
                SearchCourseName = "";
                getDateFromNet();
                ll_search_title.setVisibility(View.VISIBLE);
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.hideInputForce(InviteRecordListActivity.this);
                // Only non-blank input replaces content, so searching with an empty box repeats
                // the last keyword, or sends null if no search has been made yet.
                if (!TextUtils.isEmpty(mSearchEt.getText().toString().trim())) {
                    content = mSearchEt.getText().toString().trim();
                }
                // A new search keeps the current status tab and starts over from page 1.
                SearchCourseName = content;
                page = 1;
                adapter.clearAll();
                getDateFromNet();
                // After a search, the clear icon and result area are shown and the title row is
                // hidden; the clear button shows the title row again.
                mIvClearSearch.setVisibility(View.VISIBLE);
                mLlSearchResult.setVisibility(View.VISIBLE);
                ll_search_title.setVisibility(View.GONE);
            }
        });
        // Each status tab highlights itself, greys the other two, sets its status code and drops
        // the course-name filter, even though the search box keeps its text.
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_all.setTextColor(getResources().getColor(R.color.color_226cff));
                tv_all.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                tv_finish.setTextColor(getResources().getColor(R.color.tc_999999));
                tv_unfinish.setTextColor(getResources().getColor(R.color.tc_999999));
                showType = "";
                page = 1;
                adapter.clearAll();
                SearchCourseName = "";
                getDateFromNet();

            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_all.setTextColor(getResources().getColor(R.color.tc_999999));
                tv_finish.setTextColor(getResources().getColor(R.color.color_226cff));
                tv_finish.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                tv_unfinish.setTextColor(getResources().getColor(R.color.tc_999999));
                showType = "1";
                page = 1;
                adapter.clearAll();
                SearchCourseName = "";
                getDateFromNet();
            }
        });
        tv_unfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_all.setTextColor(getResources().getColor(R.color.tc_999999));
                tv_finish.setTextColor(getResources().getColor(R.color.tc_999999));
                tv_unfinish.setTextColor(getResources().getColor(R.color.color_226cff));
                tv_unfinish.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                showType = "0";
                page = 1;
                SearchCourseName = "";
                adapter.clearAll();
                getDateFromNet();

            }
        });
    }

    /**
     * 删除历史搜索提醒
     */
    private void showDeleteHistorySearchDialog() {
        // Builds a centred dialog at 90% of the screen width; confirming clears the cached
        // "global_search_record" value and hides the history area, while cancelling only dismisses
        // the dialog.
        final Dialog dialog = new Dialog(InviteRecordListActivity.this, R.style.theme_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(10, 0, 10, 10);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (NormalUtils.getScreenWidth(InviteRecordListActivity.this) * (0.9));
        window.setAttributes(lp);
        dialog.setContentView(R.layout.dialog_delete_history_search);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView sureTV = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView cancelTV = (TextView) dialog.findViewById(R.id.tv_cancel);
        sureTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ACacheDataUtil.getInstance().saveStringData("global_search_record", "");
                mRlHistorySearch.setVisibility(View.GONE);
            }
        });
        cancelTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 结束组队
     */
    private void endTeam(String teamId) {
        // Asks the server to end the team with this id. On success it shows a toast and reloads
        // from page 1 so the row shows its new state. A response that is not a success only
        // dismisses the progress dialog.
        APIManager.getInstance().
                getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onEndTeamFree(teamId)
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
                            ToastHelper.showToast(mContext, "组队结束");
                            if (adapter != null) {
                                adapter.clearAll();
                            }
                            page = 1;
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

    /**
     * 领取课程
     */
    private void takeTeam(String teamId) {
        // Asks the server to take the free course for this team. Like endTeam, a success shows a
        // toast and reloads the list from page 1.
        APIManager.getInstance().
                getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onTakeTeamFree(teamId)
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
                            ToastHelper.showToast(mContext, "领取成功");
                            if (adapter != null) {
                                adapter.clearAll();
                            }
                            page = 1;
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

    private void initShare() {
        share_preview_ll = (RelativeLayout) findViewById(R.id.share_preview_ll);
        share_weixin = (LinearLayout) findViewById(R.id.share_weixin);
        share_weixinquan = (LinearLayout) findViewById(R.id.share_weixinquan);
        share_qq = (LinearLayout) findViewById(R.id.share_qq);
        share_link = (LinearLayout) findViewById(R.id.share_link);
        // Tapping the dimmed overlay outside the buttons closes the share panel without sharing.
        share_preview_ll.setOnClickListener(view -> showShareLL(false));
        share_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each share button reads the current shareUrl and then closes the panel, so the
                // link always comes from the row whose invite action ran last.
                WeixinUtil.getInstance(mContext)
                        .shareUrl("您的好友邀请您领取限时免费课程", "加入即领", shareUrl, 0);
                showShareLL(false);
            }
        });
        share_weixinquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WeixinUtil.getInstance(mContext).shareUrlTITLE(shareUrl, 1, "您的好友邀请您领取限时免费课程", "加入即领");
                showShareLL(false);
            }
        });
        share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QQUtil.getInstance((Activity) mContext).share("您的好友邀请您领取限时免费课程", shareUrl, 0);
                showShareLL(false);
            }
        });
        share_link.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // Uses the text-only android.text.ClipboardManager to copy the invite link, then
                // confirms with a short toast.
                clipboard.setText(shareUrl);
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                showShareLL(false);
            }
        });
    }

    /**
     * Shows or hides the share overlay; posting through runOnUiThread lets callers on any thread
     * use it. Both branches set the same semi-transparent black background.
     */
    public void showShareLL(final boolean isShow) {
        runOnUiThread(() -> {
            if (isShow) {
                share_preview_ll.setVisibility(View.VISIBLE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
            } else {//否
                share_preview_ll.setVisibility(View.GONE);
                share_preview_ll.setBackgroundColor(Color.parseColor("#80000000"));
            }
        });
    }


    /**
     * 防止重复加载数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen clears the list and fetches page 1 again with the current
        // filters. This keeps rows from being appended a second time on resume.
        if (adapter != null) {
            adapter.clearAll();
        }
        // Since onResume follows onCreate, this is also the screen's first load, and it uses
        // whatever status and course filters are currently set.
        page = 1;
        getDateFromNet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the QQ share helper when the screen is destroyed.
        QQUtil.getInstance((Activity) mContext).release();
    }
}
