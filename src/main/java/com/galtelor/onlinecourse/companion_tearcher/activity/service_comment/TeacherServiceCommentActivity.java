/*
 * Shows the service comments for one course and lets the user filter, sort and like them. The
 * course id and type come from the launch intent. Three filter fields (content-only flag, sort
 * order and tag name) are sent with every request. Each filter change rewrites one field and calls
 * onGetCommonData, which refills the shared comment list and refreshes the adapter. The tag rows
 * are built only from the first successful response. A like tap in the adapter reaches
 * onCommentLikeClick, which sends the flipped flag and then updates the local flag and count.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.service_comment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.companion_tearcher.adapter.CommentTagAdapter;
import com.galtelor.onlinecourse.data.companion_tearch.CompanionTearchPresenter;
import com.galtelor.onlinecourse.databinding.ActivityCompanionTeacherCommentBinding;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.result.CommentTagBean;
import com.galtelor.onlinecourse.result.CourseCommentResultBean;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 陪学老师-服务评价
 */

public class TeacherServiceCommentActivity extends CommonBaseActivity implements View.OnClickListener {
    /**
     * Assigned in initView through DataBindingUtil.setContentView, and used by every later view
     * update, including the request callbacks.
     */
    public ActivityCompanionTeacherCommentBinding binding;
    CompanionTearchPresenter presenter = new CompanionTearchPresenter();
    private TeacherServiceCommentAdapter mServiceCommentAdapter;
    private String mCourseID, mCourseType;
    /**
     * An empty value means all comments and "1" means only comments with content; the ll_screen
     * click switches between the two.
     */
    private String isContent = "";  //是否仅看有内容的评价
    private String sort = "1"; //	排序：1时间倒叙 2热度
    /**
     * An empty value sends no tag filter; tapping the "全部" tag resets the filter to empty.
     */
    private String tagName = "";  //	评论标签
    /**
     * This same list instance is handed to TeacherServiceCommentAdapter, so it is cleared and
     * refilled in place, never replaced.
     */
    private List<CourseCommentResultBean.CommentInfoBean> mCourseCommentList = new ArrayList<>();  //评论列表
    /**
     * These lists are shared by reference with the two tag adapters, which is why onShowCourseTag
     * fills them with add and addAll.
     */
    private List<CommentTagBean> mCommentTagTopList = new ArrayList<>(), mCommentTagBottomList = new ArrayList<>();
    private CommentTagAdapter mCommentTagAdapterTop, mCommentTagAdapterBottom;
    /**
     * Stays null until the first successful response; that null check is the only thing that
     * triggers building the tag rows.
     */
    private List<CommentTagBean> mCommentTagList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_companion_teacher_comment;
    }

    /**
     * The extra keys "CourseID" and "CourseType" must match the keys read back in initData.
     */
    public static void start(Context context, String id, String CourseType) {
        Intent intent = new Intent(context, TeacherServiceCommentActivity.class);
        intent.putExtra("CourseID", id);
        intent.putExtra("CourseType", CourseType);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        //接收传送过来的数据
        mCourseID = getIntent().getExtras().getString("CourseID", "");
        // A missing key falls back to an empty string, which is then sent as is in the comment
        // request.
        mCourseType = getIntent().getExtras().getString("CourseType", "");

        // Both callbacks of onGetCommonData dismiss this loading state.
        showLoading();

        onGetCommonData();
    }

    @Override
    protected void initView() {
        //初始化数据绑定
        binding = DataBindingUtil.setContentView(this, getContentViewId());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.ivBack.setOnClickListener(this);
        binding.tvSortNew.setOnClickListener(this);
        binding.tvSortHot.setOnClickListener(this);
        binding.llScreen.setOnClickListener(this);

        //设置标签列表为水平滚动
        binding.rcvTag1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rcvTag2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mCommentTagAdapterTop = new CommentTagAdapter(mCommentTagTopList);
        mCommentTagAdapterBottom = new CommentTagAdapter(mCommentTagBottomList);
        binding.rcvTag1.setAdapter(mCommentTagAdapterTop);
        binding.rcvTag2.setAdapter(mCommentTagAdapterBottom);
        mCommentTagAdapterTop.setOnItemClickListener(new CommentTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Tapping "全部" clears the filter; any other label becomes the tag sent with the
                // request. The position is an index into the top row only.
                if (mCommentTagTopList.get(position).getTagName().equals("全部")) {
                    tagName = "";
                } else {
                    tagName = mCommentTagTopList.get(position).getTagName();
                }
                onGetCommonData();
                // Passing "Top" marks only this row's tapped item and clears every bottom-row tag.
                onSetTagSelect(position, "Top");
            }
        });
        mCommentTagAdapterBottom.setOnItemClickListener(new CommentTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mCommentTagBottomList.get(position).getTagName().equals("全部")) {
                    tagName = "";
                } else {
                    tagName = mCommentTagBottomList.get(position).getTagName();
                }
                onGetCommonData();
                onSetTagSelect(position, "Bottom");
            }
        });
    }

    /**
     * 获取课程评论数据
     */
    private void onGetCommonData() {
        // Each request reads the current field values. If getCommentInfo is null, the list keeps
        // its previous contents, but it is still re-rendered.
        presenter.onGetCourseComment(mCourseID, mCourseType, isContent, sort, tagName, new DataRequestCallBack<CourseCommentResultBean>() {
            @Override
            public void onSuccessful(CourseCommentResultBean result) {
                if (result.getCommentInfo() != null) {
                    mCourseCommentList.clear();
                    mCourseCommentList.addAll(result.getCommentInfo());
                }
                onShowCourseComment();

                // Tags come only from the first response, so later requests with other filters or
                // sorts leave both tag rows unchanged.
                if (mCommentTagList == null) {
                    mCommentTagList = result.getTopTagList();
                    onShowCourseTag();
                }

                dismissLoading();
            }

            @Override
            public void onFailed(String msg) {
                dismissLoading();
                ToastHelper.showToastCenterLong(TeacherServiceCommentActivity.this, msg);
            }
        });
    }

    /**
     * ShowCourseTagList
     */
    private void onShowCourseTag() {
        LogUtil.e("展示评论标签：" + mCommentTagList.size());
        //设置标签选择列表
        if (mCommentTagList.size() > 0) {
            binding.scrollView.setVisibility(View.VISIBLE);
            // The first tag shows as selected when the rows are first built.
            mCommentTagList.get(0).setSelect(true);
            // With more than four tags, they alternate by index between the rows. For example, six
            // tags give top 0, 2, 4 and bottom 1, 3, 5. With four or fewer, all go in the top row
            // and the bottom row is hidden.
            if (mCommentTagList.size() > 4) {
                for (int i = 0; i < mCommentTagList.size(); i++) {
                    if (i % 2 == 0) {
                        mCommentTagTopList.add(mCommentTagList.get(i));
                    } else {
                        mCommentTagBottomList.add(mCommentTagList.get(i));
                    }
                }
                binding.rcvTag1.setVisibility(View.VISIBLE);
                binding.rcvTag2.setVisibility(View.VISIBLE);
            } else {
                mCommentTagTopList.addAll(mCommentTagList);
                binding.rcvTag2.setVisibility(View.GONE);
            }
            LogUtil.e("展示评论标签-top：" + mCommentTagTopList.size());
            LogUtil.e("展示评论标签-bottom：" + mCommentTagBottomList.size());
            // Both adapters hold the lists filled above, so both are notified.
            mCommentTagAdapterTop.notifyDataSetChanged();
            mCommentTagAdapterBottom.notifyDataSetChanged();
        } else {
            binding.scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置标签被选中
     */
    private void onSetTagSelect(int position, String listName) {
        // Only the tapped index in the named row is selected, and every tag in the other row is
        // cleared, so at most one tag is selected across both rows.
        for (int i = 0; i < mCommentTagTopList.size(); i++) {
            if (listName.equals("Top")) {
                if (i == position) {
                    mCommentTagTopList.get(i).setSelect(true);
                } else {
                    mCommentTagTopList.get(i).setSelect(false);
                }
            } else {
                mCommentTagTopList.get(i).setSelect(false);
            }
        }
        for (int i = 0; i < mCommentTagBottomList.size(); i++) {
            if (listName.equals("Bottom")) {
                if (i == position) {
                    mCommentTagBottomList.get(i).setSelect(true);
                } else {
                    mCommentTagBottomList.get(i).setSelect(false);
                }
            } else {
                mCommentTagBottomList.get(i).setSelect(false);
            }
        }
        mCommentTagAdapterTop.notifyDataSetChanged();
        mCommentTagAdapterBottom.notifyDataSetChanged();
    }

    /**
     * ShowCommentList
     */
    private void onShowCourseComment() {
        // The adapter is created on the first render around the shared list; later renders only
        // notify it.
        if (mServiceCommentAdapter == null) {
            mServiceCommentAdapter = new TeacherServiceCommentAdapter(mCourseCommentList);
            binding.recyclerView.setAdapter(mServiceCommentAdapter);
            mServiceCommentAdapter.setOnItemClickListener(new TeacherServiceCommentAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    //评论点赞-点击
                    onCommentLikeClick(position);
                }
            });
        } else {
            mServiceCommentAdapter.notifyDataSetChanged();
        }

        // An empty list shows the empty-state image in place of the list.
        if (mCourseCommentList.size() == 0) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.ivEmpty.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 评论点赞-点击
     */
    private void onCommentLikeClick(int position) {
        // The request flag is the inverse of the current one. "1" sends "0", and any other value,
        // including null, sends "1".
        String approveFlag = mCourseCommentList.get(position).getApproveFlag() != null && mCourseCommentList.get(position).getApproveFlag().equals("1") ? "0" : "1";
        presenter.onCommentLike(mCourseCommentList.get(position).getCommentId(), approveFlag, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                //执行完点赞操作后修改点赞状态和点赞数量
                int likeCount = mCourseCommentList.get(position).getLikeCount();
                String mApproveFlag;
                if (mCourseCommentList.get(position).getApproveFlag() != null && mCourseCommentList.get(position).getApproveFlag().equals("1")) {
                    likeCount--;
                    mApproveFlag = "0";
                } else {
                    likeCount++;
                    mApproveFlag = "1";
                }
                mCourseCommentList.get(position).setApproveFlag(mApproveFlag);
                mCourseCommentList.get(position).setLikeCount(likeCount);

                mServiceCommentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String msg) {
                ToastHelper.showToastCenterLong(TeacherServiceCommentActivity.this, msg);
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Sort "1" orders by time and "2" by popularity. The active option is drawn bold in the
        // darker colour, and every change re-requests the list without resetting the tag filter.
        switch (v.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.tv_sort_new: //排序-时间
                sort = "1";
                binding.tvSortNew.setTextColor(Color.parseColor("#333333"));
                binding.tvSortHot.setTextColor(Color.parseColor("#666666"));
                binding.tvSortNew.setTypeface(Typeface.DEFAULT_BOLD);
                binding.tvSortHot.setTypeface(Typeface.DEFAULT);
                onGetCommonData();
                break;
            case R.id.tv_sort_hot: //排序-热度
                sort = "2";
                binding.tvSortNew.setTextColor(Color.parseColor("#666666"));
                binding.tvSortHot.setTextColor(Color.parseColor("#333333"));
                binding.tvSortHot.setTypeface(Typeface.DEFAULT_BOLD);
                binding.tvSortNew.setTypeface(Typeface.DEFAULT);
                onGetCommonData();
                break;
            case R.id.ll_screen: //仅看有内容的评论
                // Switches isContent between "" and "1", swaps the checkbox icon to match, and
                // re-requests with the other filters kept.
                if (TextUtils.isEmpty(isContent)) {
                    isContent = "1";
                    binding.ivScreen.setImageResource(R.drawable.pic_bin_checked);
                } else {
                    isContent = "";
                    binding.ivScreen.setImageResource(R.drawable.msg_checkbox_uncheck);
                }
                onGetCommonData();
                break;
        }
    }
}
