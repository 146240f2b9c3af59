/*
 * Shows every reply to the community post named by the communityId extra, loading 20 at a time as
 * the user pulls up. Each load asks for the current page, appends the result to replies, advances
 * page and rebuilds the adapter through show. A page shorter than PAGE_SIZE tells the refresh
 * layout that no more data remains. Tapping a reply opens ReplyDetailActivity for it, and the
 * thumb sends a like or unlike, then applies the server's answer to the shared reply object.
 */
package com.galtelor.onlinecourse.discover.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.adapter.ReplyInfo.ReplyInfoAdapter;
import com.galtelor.onlinecourse.discover.adapter.ReplyInfo.bean.ReplyInfo;
import com.galtelor.onlinecourse.discover.adapter.ReplyInfo.bean.ReplyInfoChildBean;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 全部回复: every reply of a community post, 20 a page; a reply opens its own replies, the thumb
 * likes or unlikes it.
 */
public class MoreReplyActivity extends BaseActivity {
    private static final int PAGE_SIZE = 20;
    private String communityId;
    /**
     * All replies loaded so far across pages; every adapter built by show wraps this same list.
     */
    private final List<ReplyInfo> replies = new ArrayList<>();
    /**
     * The next page to request, starting at 1. It rises only after a successful load, so a failed
     * page is requested again on the next pull.
     */
    private int page = 1;
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ReplyInfoAdapter adapter;

    public static void start(Context context, String communityId) {
        Intent intent = new Intent(context, MoreReplyActivity.class);
        intent.putExtra("communityId", communityId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_reply);
        communityId = getIntent().getStringExtra("communityId");
        findViewById(R.id.back_ll).setOnClickListener(v -> finish());
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.mSmartrefresh);
        // Pull-down refresh is turned off; the list only grows, and nothing resets page or clears
        // replies.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> load());
        load();
    }

    private void load() {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        map.put("communityId", communityId);
        LinkedHashMap<String, Object> pageMap = new LinkedHashMap<>();
        pageMap.put("page", page);
        pageMap.put("pageSize", PAGE_SIZE);
        NetRequestHelper.NoticeGet(map, pageMap, NetFunctionIdUtil.CONDITION_REPLY_LIST, new IRequestListener() {
            @Override
            public void onSuccess(Object objectInfo) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(objectInfo.toString(), JsonObject.class);
                List<ReplyInfo> list = gson.fromJson(jsonObject.get("replyList"), new TypeToken<List<ReplyInfo>>() {
                }.getType());
                if (list == null) {
                    list = new ArrayList<>();
                }
                for (ReplyInfo replyInfo : list) {
                    // Gives each reply its nested replies as items and its content as its title.
                    replyInfo.setItems(replyInfo.getReplyInfo2());
                    replyInfo.setTitle(replyInfo.getReplyContent());
                }
                // list is reassigned in the null check above, so the lambda needs this second
                // reference, which is effectively final.
                List<ReplyInfo> pageList = list;
                runOnUiThread(() -> {
                    replies.addAll(pageList);
                    page++;
                    show();
                    // For example, with 45 replies, pages 1 and 2 bring 20 each and page 3 brings
                    // 5, which ends loading. With exactly 40 replies, a third request returns 0
                    // and ends loading then.
                    if (pageList.size() < PAGE_SIZE) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                });
            }

            @Override
            public void onFailed(Object objectInfo) {
                // Passing false marks the load as failed, so the user can pull to load again.
                runOnUiThread(() -> refreshLayout.finishLoadMore(false));
            }
        });
    }

    private void show() {
        // The adapter counts its groups once when built, so each page needs a new one; swapAdapter
        // keeps the list where it was.
        adapter = new ReplyInfoAdapter(replies, true);
        adapter.setExpandable(false);
        adapter.setListener(new ReplyInfoAdapter.onClickListener() {
            @Override
            public boolean showLL2() {
                return false;
            }

            @Override
            public String selectId() {
                return null;
            }

            @Override
            public String getCourseId() {
                return null;
            }

            @Override
            public String getCourseName() {
                return null;
            }

            @Override
            public void clickFather(ReplyInfo replyInfo) {
                ReplyDetailActivity.start(MoreReplyActivity.this, replyInfo.getReplyId());
            }

            @Override
            public void moreFather(ReplyInfo replyInfoBean) {
            }

            @Override
            public void clickChild(ReplyInfoChildBean replyInfoChildBean) {
            }

            @Override
            public void moreChild(ReplyInfoChildBean replyInfoChildBean) {
            }

            @Override
            public void clickZan(ReplyInfo replyInfo) {
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("communityId", replyInfo.getReplyId());
                map.put("approveType", "2");
                // Requests the opposite of the current state: "-1" when approveFlag is "1", and
                // "1" otherwise.
                map.put("isApprove", "1".equals(replyInfo.getApproveFlag()) ? "-1" : "1");
                NetRequestHelper.NoticePost(map, NetFunctionIdUtil.CONDITION_APPROVE, new IRequestListener() {
                    @Override
                    public void onSuccess(Object objectInfo) {
                        // The server's isApprove, not the value requested, decides the new state.
                        // For example, flag "1" with count 5 sends "-1"; any answer other than "1"
                        // then sets the count to 4 and shows 取消点赞.
                        String isApprove = new Gson().fromJson(objectInfo.toString(), JsonObject.class).get("isApprove").getAsString();
                        runOnUiThread(() -> {
                            replyInfo.setApproveFlag(isApprove);
                            replyInfo.setApproveCount(replyInfo.getApproveCount() + ("1".equals(isApprove) ? 1 : -1));
                            showToast("1".equals(isApprove) ? "点赞成功" : "取消点赞");
                            // This reads the adapter field, so it redraws whichever adapter is
                            // current; that adapter shows the change because every adapter wraps
                            // the same ReplyInfo objects.
                            adapter.notifyDataSetChanged();
                        });
                    }

                    @Override
                    public void onFailed(Object objectInfo) {
                        showToast(String.valueOf(objectInfo));
                    }
                });
            }
        });
        recyclerView.swapAdapter(adapter, false);
    }
}
