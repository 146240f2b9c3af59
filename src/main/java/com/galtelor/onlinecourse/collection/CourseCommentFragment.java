/*
 * Shows a course's ratings and comments: the average score, per-star distribution bars, clickable
 * tag filters, and a list of comments that can each be liked or unliked. Every fetch goes through
 * onGetCommonData. It sends the course id and type from setParams, plus the current filter, sort
 * and tag fields, to the presenter. Its success callback then refreshes the comment list, the
 * score header and the bars. Clicks on the sort labels, the filter checkbox and the tag rows, as
 * well as a course-evaluation-finished event, each change one of those fields and fetch again. The
 * tag rows are built only from the first successful response and are reused after that.
 */
package com.galtelor.onlinecourse.collection;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.adapter.CourseCommentAdapter;
import com.galtelor.onlinecourse.common.RxLazyLoadFragment;
import com.galtelor.onlinecourse.companion_tearcher.adapter.CommentTagAdapter;
import com.galtelor.onlinecourse.data.companion_tearch.CompanionTearchPresenter;
import com.galtelor.onlinecourse.databinding.FragmentCourseCommentBinding;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.material.NewMaterialActivity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_im.bean.MessageEvent;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.result.CommentTagBean;
import com.galtelor.onlinecourse.result.CourseCommentResultBean;
import com.galtelor.onlinecourse.single_course.SingleCourseV2Activity;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseCommentFragment extends RxLazyLoadFragment<FragmentCourseCommentBinding> implements View.OnClickListener {

    CompanionTearchPresenter presenter = new CompanionTearchPresenter();
    private String mCourseID;
    private String mCourseType;
    /**
     * Sent as a request filter; onClick toggles it between "" and "1" when the screen checkbox is
     * tapped.
     */
    private String isContent = "";
    /**
     * "1" is chosen by the tv_sort_new label and "2" by tv_sort_hot; it starts as "1".
     */
    private String sort = "1";
    /**
     * Empty means no tag filter. It is set from a clicked tag, and cleared again when the tag
     * named "全部" is clicked.
     */
    private String tagName = "";
    /**
     * This same list instance is handed to the adapter, so it is refilled in place with
     * clear/addAll rather than replaced.
     */
    private List<CourseCommentResultBean.CommentInfoBean> mCourseCommentList = new ArrayList<>();
    private CourseCommentAdapter mCourseCommentAdapter;
    private CommentTagAdapter mCommentTagAdapterTop;
    private CommentTagAdapter mCommentTagAdapterBottom;
    /**
     * Both row lists are filled from mCommentTagList, and only onShowCourseTag adds to them.
     */
    private List<CommentTagBean> mCommentTagTopList = new ArrayList<>();
    private List<CommentTagBean> mCommentTagBottomList = new ArrayList<>();
    /**
     * Denominator for the per-star ratios, taken from getAvgScoreNum on each response.
     */
    private int mScoreCountNum = 0;
    private List<CourseCommentResultBean.ScoreListBean> mScoreList;
    /**
     * Stays null until the first successful response; once it is set, later responses do not
     * rebuild the tag rows.
     */
    private List<CommentTagBean> mCommentTagList;

    /**
     * Must be called before the first load, because onGetCommonData sends these two values with
     * every request.
     */
    public void setParams(String mCourseID, String mCourseType) {
        this.mCourseID = mCourseID;
        this.mCourseType = mCourseType;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The first fetch happens here, using whatever sort, filter and tag values are current at
        // that moment.
        onGetCommonData();
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroyView, so handEventBus only receives events
        // between these two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {

        // For each recognised host activity that has a view pager, the root view is registered
        // with that pager at the "position" argument. getArguments() is read unchecked, so
        // arguments must be set when the fragment is hosted by these activities.
        if (getActivity() instanceof SingleCourseV2Activity){
            if (((SingleCourseV2Activity)getActivity()).viewPager != null){
                int position = getArguments().getInt("position");
                ((SingleCourseV2Activity)getActivity()).viewPager.setViewPosition(binding.getRoot(), position);
            }
        }else if (getActivity() instanceof NewCourseGuideActivity){
            if (((NewCourseGuideActivity)getActivity()).viewPager != null){
                getArguments().getInt("position");
            }
        }else if (getActivity() instanceof MaterialGuideActivity){
            if (((MaterialGuideActivity)getActivity()).getViewPager() != null){
                int position = getArguments().getInt("position");
                ((MaterialGuideActivity)getActivity()).getViewPager().setViewPosition(binding.getRoot(), position);
            }
        }else if (getActivity() instanceof NewMaterialActivity){
            if (((NewMaterialActivity)getActivity()).viewPager != null){
                int position = getArguments().getInt("position");
                ((NewMaterialActivity)getActivity()).viewPager.setViewPosition(binding.getRoot(), position);
            }
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.tvSortNew.setOnClickListener(this);
        binding.tvSortHot.setOnClickListener(this);
        binding.llScreen.setOnClickListener(this);

        binding.rcvTag1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rcvTag2.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mCommentTagAdapterTop = new CommentTagAdapter(mCommentTagTopList);
        mCommentTagAdapterBottom = new CommentTagAdapter(mCommentTagBottomList);
        binding.rcvTag1.setAdapter(mCommentTagAdapterTop);
        binding.rcvTag2.setAdapter(mCommentTagAdapterBottom);

        // Choosing a tag sets the filter and reloads the comments. It then highlights only this
        // row's item and clears any selection in the other row.
        mCommentTagAdapterTop.setOnItemClickListener(position -> {
            if (mCommentTagTopList.get(position).getTagName().equals("全部")){
                tagName = "";
            }else {
                tagName = mCommentTagTopList.get(position).getTagName();
            }
            onGetCommonData();
            onSetTagSelect(position, "Top");

        });

        mCommentTagAdapterBottom.setOnItemClickListener(position -> {
            if (mCommentTagBottomList.get(position).getTagName().equals("全部")){
                tagName = "";
            }else {
                tagName = mCommentTagBottomList.get(position).getTagName();
            }
            onGetCommonData();
            onSetTagSelect(position, "Bottom");
        });
    }

    private void onGetCommonData() {
        presenter.onGetCourseComment(mCourseID, mCourseType, isContent, sort, tagName, new DataRequestCallBack<CourseCommentResultBean>() {
            @Override
            public void onSuccessful(CourseCommentResultBean bean) {
                // A null comment list leaves the previous comments in place, while an empty list
                // clears them.
                if (bean.getCommentInfo() != null){
                    mCourseCommentList.clear();
                    mCourseCommentList.addAll(bean.getCommentInfo());
                }
                onShowCourseComment();

                // Tags are read from the first response only, so a tag-filtered reload does not
                // shrink or replace the tag rows.
                if (mCommentTagList == null){
                    mCommentTagList = bean.getTopTagList();
                    onShowCourseTag();
                }

                binding.tvTeacherScore.setText(bean.getAvgScore());
                // Appends the literal suffix to the total count, e.g. 12 becomes "12条评论".
                binding.tvTeacherCommentNum.setText(bean.getAllCount() + "条评论");
                // Both fields are stored before onShowScoreNumView runs, because it reads them
                // rather than taking parameters.
                mScoreCountNum = bean.getAvgScoreNum();
                mScoreList = bean.getScoreList();
                onShowScoreNumView();
            }

            @Override
            public void onFailed(String message) {
                LogUtil.e("评论 - onFailed：" + message);
                // On failure the comment list, score header and bars keep their previous values.
                ToastHelper.showToastCenterLong(getActivity(), message);
            }
        });

    }

    private void onShowScoreNumView() {
        // With no score list, the bars keep whatever progress they already had.
        if (mScoreList == null || mScoreList.isEmpty()){
            return;
        }

        for (CourseCommentResultBean.ScoreListBean scoreListBean:mScoreList) {
            // Each entry's count is divided by the total, e.g. 3 of 12 ratings gives 25 for that
            // star's bar. Scores outside 1 to 5 match no case and are skipped.
            int ratio = calculateRatio(scoreListBean.getScoreNum()+"", mScoreCountNum+"");
            LogUtil.e("评分 - " + scoreListBean.getScore() + " ; ratio" + ratio);
            switch (scoreListBean.getScore()){
                case 1:
                    binding.pbone.setProgress(ratio);
                    break;
                case 2:
                    binding.pbtwo.setProgress(ratio);
                    break;
                case 3:
                    binding.pbthree.setProgress(ratio);
                    break;
                case 4:
                    binding.pbfour.setProgress(ratio);
                    break;
                case 5:
                    binding.pbfive.setProgress(ratio);
                    break;
            }
        }
    }

    private void onShowCourseComment() {
        // The adapter is created once, on the first response. Later calls only notify it, because
        // it already holds the same list object.
        if (mCourseCommentAdapter == null){
            mCourseCommentAdapter = new CourseCommentAdapter(mCourseCommentList);
            binding.recyclerView.setAdapter(mCourseCommentAdapter);
            mCourseCommentAdapter.setOnItemClickListener(position -> {
                onCommentLikeClick(position);
            });
        }else {
            mCourseCommentAdapter.notifyDataSetChanged();
        }

        // An empty result swaps the list for the empty-state image, and a non-empty one swaps it
        // back.
        if (mCourseCommentList.isEmpty()){
            binding.ivEmpty.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }else {
            binding.ivEmpty.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void onCommentLikeClick(int position) {
        String approveFlag = "1";
        // A null flag, or any value other than "1", counts as not liked, so the request asks for
        // "1"; a liked comment asks for "0".
        if (mCourseCommentList.get(position).getApproveFlag() != null && mCourseCommentList.get(position).getApproveFlag().equals("1")){
            approveFlag = "0";
        }else {
            approveFlag = "1";
        }

        final CourseCommentResultBean.CommentInfoBean comment = mCourseCommentList.get(position);
        presenter.onCommentLike(comment.getCommentId(), approveFlag, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String response) {
                // The comment itself is captured when clicked, so a reload that replaces
                // mCourseCommentList before this returns does not change which comment is updated.
                int likeCount = comment.getLikeCount();
                // Mirrors the change locally. A liked comment with 5 likes becomes 4 with flag
                // "0"; an unliked one with 5 becomes 6 with flag "1".
                if (comment.getApproveFlag() != null && comment.getApproveFlag().equals("1")){
                    likeCount = likeCount - 1;
                    comment.setApproveFlag("0");
                }else {
                    likeCount = likeCount + 1;
                    comment.setApproveFlag("1");
                }

                comment.setLikeCount(likeCount);
                mCourseCommentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String message) {
                ToastHelper.showToastCenterLong(getActivity(), message);
            }
        });
    }

    private void onShowCourseTag() {
        // An empty tag list hides the whole tag area.
        if (mCommentTagList.isEmpty()){
            binding.scrollView.setVisibility(View.GONE);
        }else {
            binding.scrollView.setVisibility(View.VISIBLE);
            // The first tag is marked selected before the split, so it always lands first in the
            // top row.
            mCommentTagList.get(0).setSelect(true);
            // More than four tags are dealt alternately into two rows: with six tags, indices 0, 2
            // and 4 go to the top and 1, 3 and 5 to the bottom. With four or fewer, all go to the
            // top row and the bottom row is hidden.
            if (mCommentTagList.size() > 4){
                for (int i = 0; i < mCommentTagList.size(); i++) {
                    if (i % 2 == 0){
                        mCommentTagTopList.add(mCommentTagList.get(i));
                    }else {
                        mCommentTagBottomList.add(mCommentTagList.get(i));
                    }
                }
                binding.rcvTag1.setVisibility(View.VISIBLE);
                binding.rcvTag2.setVisibility(View.VISIBLE);
            }else {
                mCommentTagTopList.addAll(mCommentTagList);
                binding.rcvTag2.setVisibility(View.GONE);
            }
            mCommentTagAdapterTop.notifyDataSetChanged();
            mCommentTagAdapterBottom.notifyDataSetChanged();
        }

    }

    /**
     * index is a position within the row named by position ("Top" or "Bottom"). That item becomes
     * the only selected tag across both rows.
     */
    private void onSetTagSelect(int index, String position) {

        for (int i = 0; i < mCommentTagTopList.size(); i++) {
            if (position.equals("Top")){
                if (i == index){
                    mCommentTagTopList.get(i).setSelect(true);
                }else {
                    mCommentTagTopList.get(i).setSelect(false);
                }
            }else {
                mCommentTagTopList.get(i).setSelect(false);
            }
        }

        for (int i = 0; i < mCommentTagBottomList.size(); i++) {
            if (position.equals("Bottom")){
                if (i == index){
                    mCommentTagBottomList.get(i).setSelect(true);
                }else {
                    mCommentTagBottomList.get(i).setSelect(false);
                }
            }else {
                mCommentTagBottomList.get(i).setSelect(false);
            }
        }

        mCommentTagAdapterTop.notifyDataSetChanged();
        mCommentTagAdapterBottom.notifyDataSetChanged();


    }

    @Override
    public int initContentView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        return R.layout.fragment_course_comment;
    }

    @Override
    public void onClick(View v) {
        // Each branch updates its field and styling first, then reloads, so the request carries
        // the new value.
        switch (v.getId()){
            case R.id.tv_sort_new:
                sort = "1";
                // The chosen sort label gets the darker color and bold type; the other gets the
                // lighter color and normal weight.
                binding.tvSortNew.setTextColor(Color.parseColor("#333333"));
                binding.tvSortHot.setTextColor(Color.parseColor("#666666"));
                binding.tvSortNew.setTypeface(Typeface.DEFAULT_BOLD);
                binding.tvSortHot.setTypeface(Typeface.DEFAULT);
                onGetCommonData();
                break;
            case R.id.tv_sort_hot:
                sort = "2";
                binding.tvSortNew.setTextColor(Color.parseColor("#666666"));
                binding.tvSortHot.setTextColor(Color.parseColor("#333333"));
                binding.tvSortHot.setTypeface(Typeface.DEFAULT_BOLD);
                binding.tvSortNew.setTypeface(Typeface.DEFAULT);
                onGetCommonData();
                break;
            case R.id.ll_screen:
                // Toggles the filter between "1" with the checked icon and "" with the unchecked
                // icon, then reloads.
                if (TextUtils.isEmpty(isContent)){
                    isContent = "1";
                    binding.ivScreen.setImageResource(R.drawable.pic_bin_checked);
                }else {
                    isContent = "";
                    binding.ivScreen.setImageResource(R.drawable.msg_checkbox_uncheck);
                }
                onGetCommonData();

                break;
        }
    }

    // 根据分子，分母计算百分比
    private int calculateRatio(String numerator, String denominator) {

        // The percentage is truncated toward zero, e.g. "2" over "3" gives 66. If either string
        // fails to parse, the exception is swallowed and 0 is returned.
        int score = 0;
        try {
            float ratio = Float.parseFloat(numerator) / Float.parseFloat(denominator);
            score = (int)(ratio * 100);
        } catch (Exception e) {
        }
        return score;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handEventBus(MessageEvent event) {
        // Delivered on the main thread. Only the course-evaluation-finished type triggers a
        // reload; other event types are ignored.
        if (event.getEventType() == MessageEvent.TYPE_COURSE_EVALUATE_FINISH){
            onGetCommonData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
