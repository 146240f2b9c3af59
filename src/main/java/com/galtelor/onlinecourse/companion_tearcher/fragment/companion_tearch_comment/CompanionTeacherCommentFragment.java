/*
 * Shows the comments of one companion-teacher organization, with sorting, a comment-content filter
 * and a tag filter. The organization id goes into the fragment arguments in the constructor.
 * init() reads it, wires the views, then requests the first page of comments and the tag list.
 * Each control changes one of isContent, sort or tagName and then calls onGetCommonData(true),
 * which refills mCommentList. That list is the same object the comment adapter holds, so a notify
 * call redraws it. Like taps come back from the adapter, are sent through the presenter, and after
 * success the flag and count are flipped locally.
 */
package com.galtelor.onlinecourse.companion_tearcher.fragment.companion_tearch_comment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseFragment;
import com.galtelor.onlinecourse.companion_tearcher.adapter.CommentTagAdapter;
import com.galtelor.onlinecourse.data.companion_tearch.CompanionTearchPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.result.CommentTagBean;
import com.galtelor.onlinecourse.result.GetCommentByOrgIdResultBean;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class CompanionTeacherCommentFragment extends CommonBaseFragment implements View.OnClickListener {

    /**
     * Read from the arguments in init() and passed to every presenter request.
     */
    private String mTearchOrgID;// 陪课机构id
    private String isContent = "";// 只看有内容的评论筛选：选中1,未选中空
    private String sort = "1";// 排序：最新1,最热2
    /**
     * Still null until a tag is tapped. After that it is empty for the "全部" tag or holds the tag's
     * name.
     */
    private String tagName;// 需要获取哪种标签的评论信息,tagName为空则为获取全部

    int pageNo = 1;

    /**
     * Runs the requests and returns results or error text through DataRequestCallBack callbacks.
     */
    CompanionTearchPresenter presenter = new CompanionTearchPresenter();
    /**
     * Shared with the comment adapter and refilled in place, never reassigned, so the adapter
     * always sees current data.
     */
    private List<GetCommentByOrgIdResultBean.ListBean> mCommentList = new ArrayList<>();
    private CompanionTeacherCommentAdapter mCommentAdapter;
    private CommentTagAdapter mCommentTagAdapterTop;
    private CommentTagAdapter mCommentTagAdapterBottom;
    /**
     * Holds the tags as the server returned them. The top and bottom lists below hold the same
     * CommentTagBean objects, so a select flag set through either row is the same flag.
     */
    private List<CommentTagBean> mCommentTagList = new ArrayList<>();
    private List<CommentTagBean> mCommentTagTopList = new ArrayList<>();
    private List<CommentTagBean> mCommentTagBottomList = new ArrayList<>();

    @BindView(R.id.rcv_tag1)
    RecyclerView rcvTag1;
    @BindView(R.id.rcv_tag2)
    RecyclerView rcvTag2;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;// 标签
    @BindView(R.id.tv_sort_new)
    TextView tvSortNew;// 排序-最新
    @BindView(R.id.tv_sort_hot)
    TextView tvSortHot;// 排序-最热
    @BindView(R.id.ll_screen)
    LinearLayout llScreen;// 筛选
    @BindView(R.id.iv_screen)
    ImageView ivScreen;// 是否为有评论内容的筛选
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;// 评论列表
    @BindView(R.id.iv_empty)
    TextView ivEmpty;// 暂无数据

    /**
     * Delegates with a null id so arguments always exist, and getArguments() in init() never
     * returns null.
     */
    public CompanionTeacherCommentFragment() {
        this(null);
    }

    /**
     * The id goes into the arguments Bundle, which the framework restores when the fragment is
     * recreated.
     */
    public CompanionTeacherCommentFragment(String mTearchOrgID) {
        Bundle bundle = new Bundle();
        bundle.putString("TearchOrgID", mTearchOrgID);
        setArguments(bundle);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_companion_teacher_comment;
    }

    @Override
    public void init() {
        // Must be read before either request below, because both send this id.
        mTearchOrgID = getArguments().getString("TearchOrgID");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        tvSortNew.setOnClickListener(this);
        tvSortHot.setOnClickListener(this);
        llScreen.setOnClickListener(this);

        // Both tag rows scroll horizontally, forward order.
        rcvTag1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rcvTag2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mCommentTagAdapterTop = new CommentTagAdapter(mCommentTagTopList);
        mCommentTagAdapterBottom = new CommentTagAdapter(mCommentTagBottomList);
        rcvTag1.setAdapter(mCommentTagAdapterTop);
        rcvTag2.setAdapter(mCommentTagAdapterBottom);

        // po is an index into the top list only. The tag named "全部" clears tagName so all comments
        // are requested. Any other tag filters by its own name.
        mCommentTagAdapterTop.setOnItemClickListener(new CommentTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int po) {
                if (mCommentTagTopList.get(po).getTagName().equals("全部"))
                    tagName = "";
                else
                    tagName = mCommentTagTopList.get(po).getTagName();
                // A refresh replaces the list, and the selection highlight is then moved to the
                // tapped tag.
                onGetCommonData(true);
                onSetTagSelect(po, "Top");
            }
        });
        // Same handling as the top row, but po indexes the bottom list.
        mCommentTagAdapterBottom.setOnItemClickListener(new CommentTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int po) {
                if (mCommentTagBottomList.get(po).getTagName().equals("全部"))
                    tagName = "";
                else
                    tagName = mCommentTagBottomList.get(po).getTagName();
                onGetCommonData(true);
                onSetTagSelect(po, "Bottom");
            }
        });

        // The first load uses the defaults: newest sort "1", no content filter, and a null
        // tagName.
        onGetCommonData(true);
        onGetCommonTopTagData();
    }

    private void onGetCommonTopTagData() {
        // 获取标签
        presenter.onGetCommentTopTag(mTearchOrgID, "", "", new DataRequestCallBack<List<CommentTagBean>>() {
            @Override
            public void onSuccessful(List<CommentTagBean> bean) {
                // The server list replaces the earlier tags, and the first tag starts selected.
                mCommentTagList.clear();
                mCommentTagList.addAll(bean);
                if (!mCommentTagList.isEmpty())
                    mCommentTagList.get(0).setSelect(true);
                onShowCommentTag();
            }

            @Override
            public void onFailed(String err) {
                ToastHelper.showToastCenterLong(getActivity(), err);
            }
        });
    }

    /**
     * 展示标签（数量大于4时分两行交替显示）
     */
    private void onShowCommentTag() {
        LogUtil.e("主页 - 展示评论标签：" + mCommentTagList.size());
        if (mCommentTagList.size() > 0) {
            scrollView.setVisibility(View.VISIBLE);
            mCommentTagList.get(0).setSelect(true);// 设置第一个评论标签为选中状态
            // More than four tags are split by alternating index. For example, with five tags,
            // indices 0, 2 and 4 go to the top row and 1 and 3 to the bottom row. With four or
            // fewer, all tags go to the top row and the bottom row is hidden.
            if (mCommentTagList.size() > 4) {
                for (int i = 0; i < mCommentTagList.size(); i++) {
                    if (i % 2 == 0)
                        mCommentTagTopList.add(mCommentTagList.get(i));
                    else
                        mCommentTagBottomList.add(mCommentTagList.get(i));
                }
                rcvTag1.setVisibility(View.VISIBLE);
                rcvTag2.setVisibility(View.VISIBLE);
            } else {
                mCommentTagTopList.addAll(mCommentTagList);
                rcvTag2.setVisibility(View.GONE);
            }
            LogUtil.e("主页 - 展示评论标签-top：" + mCommentTagTopList.size());
            LogUtil.e("主页 - 展示评论标签-bottom：" + mCommentTagBottomList.size());
            // Both adapters are notified because either row's list may have changed.
            mCommentTagAdapterTop.notifyDataSetChanged();
            mCommentTagAdapterBottom.notifyDataSetChanged();
        } else
            scrollView.setVisibility(View.GONE);
    }

    /**
     * po is an index within the row named by type ("Top" or "Bottom"). That tag is selected and
     * every tag in the other row is cleared, so only one tag is highlighted across both rows. For
     * example, type "Bottom" with po 1 selects bottom[1] and clears all top tags.
     */
    private void onSetTagSelect(int po, String type) {
        for (int i = 0; i < mCommentTagTopList.size(); i++)
            if (type.equals("Top"))
                if (i == po)
                    mCommentTagTopList.get(i).setSelect(true);
                else
                    mCommentTagTopList.get(i).setSelect(false);
            else
                mCommentTagTopList.get(i).setSelect(false);
        for (int i = 0; i < mCommentTagBottomList.size(); i++)
            if (type.equals("Bottom"))
                if (i == po)
                    mCommentTagBottomList.get(i).setSelect(true);
                else
                    mCommentTagBottomList.get(i).setSelect(false);
            else
                mCommentTagBottomList.get(i).setSelect(false);
        mCommentTagAdapterTop.notifyDataSetChanged();
        mCommentTagAdapterBottom.notifyDataSetChanged();
    }

    /**
     * 获取评论数据
     *
     * @param isRefresh true刷新false加载
     */
    private void onGetCommonData(final boolean isRefresh) {
        // 获取该陪课机构的所有评论
        presenter.onGetCommentByOrgId(mTearchOrgID, isContent, sort, tagName, pageNo,
                new DataRequestCallBack<List<GetCommentByOrgIdResultBean.ListBean>>() {
                    @Override
                    public void onSuccessful(List<GetCommentByOrgIdResultBean.ListBean> bean) {
                        // A refresh clears the old comments first. With false the new results are
                        // appended after the existing ones.
                        if (isRefresh) mCommentList.clear();
                        mCommentList.addAll(bean);

                        onShowComment();
                    }

                    @Override
                    public void onFailed(String err) {
                        ToastHelper.showToastCenterLong(getActivity(), err);
                    }
                });
    }

    /**
     * The adapter and its like callback are created once, on the first result. Later results only
     * notify it, because it already holds mCommentList.
     */
    private void onShowComment() {
        if (mCommentAdapter == null) {
            mCommentAdapter = new CompanionTeacherCommentAdapter(mCommentList);
            recyclerView.setAdapter(mCommentAdapter);

            mCommentAdapter.setOnItemClickListener(new CompanionTeacherCommentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    onCommentLikeClick(position);
                }
            });
        } else
            mCommentAdapter.notifyDataSetChanged();

        // An empty result hides the list and shows the empty-data text instead.
        if (mCommentList != null && mCommentList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            ivEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 评论点赞 用户为自己取消/点赞、 已点赞则取消，没点则点
     */
    private void onCommentLikeClick(final int position) {
        // The request state is the opposite of the current flag. "1" asks to like and "0" cancels,
        // so a comment flagged "1" sends "0".
        String state = "1";
        if (mCommentList.get(position).getApproveFlag() != null && mCommentList.get(position).getApproveFlag().equals("1"))// 为已点赞为true
            state = "0";
        presenter.onCommentLike(mCommentList.get(position).getCommentId(), state, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String bean) {
                // On success the local bean is toggled instead of refetching. For example, flag
                // null with count 4 becomes "1" with count 5, and flag "1" with count 5 becomes
                // "0" with count 4.
                int likeCount = mCommentList.get(position).getLikeCount();
                String flag = mCommentList.get(position).getApproveFlag();
                if (flag != null && mCommentList.get(position).getApproveFlag().equals("1")) {// 为已点赞
                    flag = "0";
                    likeCount--;
                } else {// 未点赞
                    flag = "1";
                    likeCount++;
                }
                mCommentList.get(position).setApproveFlag(flag);
                mCommentList.get(position).setLikeCount(likeCount);
                // Redraws the rows so the icon, text color and count match the new flag.
                mCommentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String err) {
                ToastHelper.showToastCenterLong(getActivity(), err);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sort_new:// 排序
                // "1" asks for newest first. The tapped button gets bold type and the darker
                // color, the other goes back to plain. The list is then reloaded from the
                // refreshed first page.
                sort = "1";
                tvSortNew.setTextColor(Color.parseColor("#333333"));
                tvSortHot.setTextColor(Color.parseColor("#666666"));
                tvSortNew.setTypeface(Typeface.DEFAULT_BOLD);
                tvSortHot.setTypeface(Typeface.DEFAULT);
                onGetCommonData(true);
                break;
            case R.id.tv_sort_hot:
                sort = "2";
                tvSortNew.setTextColor(Color.parseColor("#666666"));
                tvSortHot.setTextColor(Color.parseColor("#333333"));
                tvSortHot.setTypeface(Typeface.DEFAULT_BOLD);
                tvSortNew.setTypeface(Typeface.DEFAULT);
                onGetCommonData(true);
                break;
            case R.id.ll_screen:// 筛选
                // Toggles between "1", meaning only comments with content, and empty, meaning no
                // filter. The check icon is updated to match before the list is refetched.
                if (TextUtils.isEmpty(isContent)) {
                    isContent = "1";
                    ivScreen.setImageResource(R.drawable.pic_bin_checked);
                } else {
                    isContent = "";
                    ivScreen.setImageResource(R.drawable.msg_checkbox_uncheck);
                }
                onGetCommonData(true);
                break;
        }
    }

}
