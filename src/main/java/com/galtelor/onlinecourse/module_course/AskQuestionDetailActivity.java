/*
 * Shows one question with its paged answers and lets the user follow, unfollow or delete the
 * question, post answers and replies, like answers and comments, and delete answers or comments.
 * initData reads the question id from the launching Intent and fetches the question detail. Only
 * after that succeeds does it load the first page of answers, so questionDetailEntity is set
 * before the answer list picks its empty-state text. Every server call goes through one
 * CoursePresenter with a callback that updates the binding. Answer and reply posts and answer
 * deletion reload page one, while comment deletion and like toggles patch the adapters in place.
 */
package com.galtelor.onlinecourse.module_course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.common.RxBaseActivity;
import com.galtelor.onlinecourse.data.course.CoursePresenter;
import com.galtelor.onlinecourse.data.course.bean.AnswerCommentEntity;
import com.galtelor.onlinecourse.data.course.bean.AnswerEntity;
import com.galtelor.onlinecourse.data.course.bean.AnswerListRsp;
import com.galtelor.onlinecourse.data.course.bean.QuestionDetailEntity;
import com.galtelor.onlinecourse.databinding.ActivityAskQuestionDetailBinding;
import com.galtelor.onlinecourse.module_course.adapter.AnswerCommentListAdapter;
import com.galtelor.onlinecourse.module_course.adapter.AnswerListAdapter;
import com.galtelor.onlinecourse.module_course.dialog.AskInputDialog;
import com.galtelor.onlinecourse.module_partner.view.SimpleCenterDialog;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ToastHelper;

public class AskQuestionDetailActivity extends RxBaseActivity<ActivityAskQuestionDetailBinding> {

    /**
     * Single presenter used for every network request made by this screen.
     */
    private CoursePresenter coursePresenter = new CoursePresenter();
    private String questionId;
    /**
     * Latest question detail; null until the first detail request succeeds, and its follow status
     * is changed in place after a successful follow toggle.
     */
    private QuestionDetailEntity questionDetailEntity;
    private SimpleCenterDialog dialog;
    /**
     * Most recently opened input dialog; the post callbacks dismiss whichever dialog this refers
     * to when the request succeeds.
     */
    private AskInputDialog inputDialog;
    private AnswerListAdapter listAdapter;
    /**
     * Next page to request; getAnswerList resets it to 1 and each non-empty page increments it, so
     * after the first page it holds 2.
     */
    protected int pageNo = 1;
    protected int pageSize = 10;
    /**
     * Has-next-page flag from the last non-empty page; the load-more listener reads it to decide
     * whether to send another request.
     */
    protected boolean hasMore = false;

    /**
     * Starts the screen without waiting for a result; the id travels as the questionId extra that
     * initData reads.
     */
    public static void start(Context context, String questionId) {
        Intent intent = new Intent();
        intent.setClass(context, AskQuestionDetailActivity.class);
        intent.putExtra("questionId", questionId);
        context.startActivity(intent);
    }

    /**
     * Builds the same Intent but launches it through the given launcher, so the caller receives
     * RESULT_OK after a delete or an answer post.
     */
    public static void start(Context context, ActivityResultLauncher<Intent> resultLauncher, String questionId) {
        Intent intent = new Intent();
        intent.setClass(context, AskQuestionDetailActivity.class);
        intent.putExtra("questionId", questionId);
        resultLauncher.launch(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ask_question_detail;
    }

    /**
     * Reloads the whole screen: detail first, then answers from page one. Pull-to-refresh calls it
     * again, so it must stay re-runnable. If the detail fails, only a toast is shown and the
     * answer list is not requested.
     */
    @Override
    protected void initData() {
        questionId = getIntent().getStringExtra("questionId");
        coursePresenter.getQuestionDetail(questionId, new DataRequestCallBack<QuestionDetailEntity>() {
            @Override
            public void onSuccessful(QuestionDetailEntity result) {
                refreshDetailView(result);
                // Answers wait for the detail so that setEmptyView can read the ownership and
                // purchase flags.
                getAnswerList();
            }

            @Override
            public void onFailed(String errorMessage) {
                ToastHelper.showToastCenterLong(AskQuestionDetailActivity.this, errorMessage);
            }
        });
    }

    @Override
    protected void initView() {
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        binding.ivMessage.setOnClickListener(v -> {
            QuestionMessageActivity.start(this);
        });
        binding.idRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new AnswerListAdapter(this);
        binding.idRecyclerView.setAdapter(listAdapter);
        // finishRefresh runs as soon as initData has sent its request, not when the responses
        // arrive.
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> {
            initData();
            refreshLayout.finishRefresh();
        });

        // When the last page reported no next page, load-more ends in the no-more-data state
        // without a request.
        binding.smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            if (hasMore) {
                getMoreAnswerList(refreshLayout);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        // The status card does double duty: for the asker it opens the delete dialog, for anyone
        // else it toggles follow by sending the opposite of the current follow status.
        binding.cvStatus.setOnClickListener(v -> {
            // details not loaded yet
            if (questionDetailEntity == null) {
                return;
            }
            // Flags are compared with the strings "1" and "0"; a null or any other value counts as
            // not set.
            if ("1".equals(questionDetailEntity.getIsSelfAsked())) {
                showDeleteDialog(1, questionId, -1, null);
            } else {
                if ("1".equals(questionDetailEntity.getFollowStatus())) {
                    updateFollowStatus("0");
                } else {
                    updateFollowStatus("1");
                }
            }
        });
        binding.cvAnswer.setOnClickListener(v -> {
            showAnswerInputDialog();
        });

        // Adapter callbacks map to delete type 2 for an answer and type 3 for a comment; type 3
        // also carries the row position and the parent answer so the row can be removed locally.
        listAdapter.setClickListener(new AnswerListAdapter.OnClickListener() {
            @Override
            public void onComment(AnswerEntity data) {
                showCommentInputDialog(data.getAnswerId(), data.getAnswerMemberId());
            }

            @Override
            public void onLike(int position, AnswerEntity data) {
                updateLikeStatus(position, data);
            }

            @Override
            public void onDelete(int position, AnswerEntity data) {
                showDeleteDialog(2, data.getAnswerId(), -1, null);
            }

            @Override
            public void onSubComment(String answerId, AnswerCommentEntity data) {
                // A reply to a comment is posted under the same answer but targets the comment's
                // author instead of the answer's author.
                showCommentInputDialog(answerId, data.getCommentMemberId());
            }

            @Override
            public void onSubLike(int position, AnswerCommentEntity data, AnswerCommentListAdapter subListAdapter) {
                updateLikeStatus(position, data, subListAdapter);
            }

            @Override
            public void onSubDelete(int position, AnswerCommentEntity data, AnswerEntity answerEntity) {
                showDeleteDialog(3, data.getCommentId(), position, answerEntity);
            }
        });
    }

    /**
     * Stores the entity and redraws the header; also called after a follow toggle with the changed
     * entity. The status card shows a grey delete label for the asker, a grey followed label when
     * following, and a blue follow label otherwise.
     */
    private void refreshDetailView(QuestionDetailEntity entity) {
        questionDetailEntity = entity;
        Glide.with(this).asBitmap()
                .load(entity.getAskMemberAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.icon_no_user)
                .placeholder(R.drawable.icon_no_user)
                .into(binding.ivAvatar);
        binding.tvNickname.setText(entity.getAskMemberName());
        binding.tvAskContent.setText(entity.getQuestionContent());
        binding.tvAskTime.setText(String.format("发布于%s", entity.getAskTime()));
        if ("1".equals(entity.getIsSelfAsked())) {
            binding.tvQuestionStatus.setText("删除提问");
            binding.cvStatus.setCardBackgroundColor(getResources().getColor(R.color.bg_F6F6F6));
            binding.tvQuestionStatus.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            if ("1".equals(entity.getFollowStatus())) {
                binding.tvQuestionStatus.setText("已关注");
                binding.cvStatus.setCardBackgroundColor(getResources().getColor(R.color.bg_F6F6F6));
                binding.tvQuestionStatus.setTextColor(getResources().getColor(R.color.color_999999));
            } else {
                binding.tvQuestionStatus.setText("关注问题");
                binding.cvStatus.setCardBackgroundColor(getResources().getColor(R.color.color_DFEFFF));
                binding.tvQuestionStatus.setTextColor(getResources().getColor(R.color.color_5badff));
            }
        }
        // The answer button appears only when isSelfAsked is "0" and the purchase flag is "1"; for
        // example, isSelfAsked "1" hides it whatever the purchase flag.
        if ("0".equals(entity.getIsSelfAsked()) && "1".equals(entity.getBuyStatus())) {
            binding.cvAnswer.setVisibility(View.VISIBLE);
        } else {
            binding.cvAnswer.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the list and shows the empty panel. The invitation text needs the same two flags that
     * show the answer button; a null detail or any other combination gets the generic no-data
     * text.
     */
    private void setEmptyView() {
        binding.smartRefresh.setVisibility(View.GONE);
        binding.llNoData.setVisibility(View.VISIBLE);
        if (questionDetailEntity != null && "0".equals(questionDetailEntity.getIsSelfAsked()) && "1".equals(questionDetailEntity.getBuyStatus())) {
            binding.tvNoData.setText("暂无回答，分享一下你的想法吧");
        } else {
            binding.tvNoData.setText("暂无数据");
        }
    }

    /**
     * Loads page one and replaces the adapter data; runs after the detail loads and after answers
     * are posted or deleted or replies are posted. An empty list or a failed request switches to
     * the empty view.
     */
    private void getAnswerList() {
        pageNo = 1;
        coursePresenter.getAnswerList(questionId, pageNo, pageSize, new DataRequestCallBack<AnswerListRsp>() {
            @Override
            public void onSuccessful(AnswerListRsp result) {
                binding.tvAllAnswerNum.setText(String.format("全部回答（%d）", result.getTotal()));
                if (result.getList() != null && !result.getList().isEmpty()) {
                    listAdapter.setData(result.getList());
                    binding.smartRefresh.setVisibility(View.VISIBLE);
                    binding.llNoData.setVisibility(View.GONE);
                    // Paging advances only on a non-empty page; for example, if the server reports
                    // a next page, pageNo becomes 2 and the list-complete footer stays hidden.
                    hasMore = result.isHasNextPage();
                    pageNo++;
                    binding.tvShowComplete.setVisibility(hasMore ? View.GONE : View.VISIBLE);
                } else {
                    setEmptyView();
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                setEmptyView();
            }
        });
    }

    /**
     * Appends the page at pageNo; hasMore and pageNo change only when rows arrive.
     */
    private void getMoreAnswerList(RefreshLayout refreshLayout) {
        coursePresenter.getAnswerList(questionId, pageNo, pageSize, new DataRequestCallBack<AnswerListRsp>() {
            @Override
            public void onSuccessful(AnswerListRsp result) {
                if (result.getList() != null && !result.getList().isEmpty()) {
                    listAdapter.addData(result.getList());
                    refreshLayout.finishLoadMore();
                    binding.smartRefresh.setVisibility(View.VISIBLE);
                    binding.llNoData.setVisibility(View.GONE);
                    hasMore = result.isHasNextPage();
                    pageNo++;
                    binding.tvShowComplete.setVisibility(hasMore ? View.GONE : View.VISIBLE);
                } else {
                    // An empty extra page is treated as the end of the list, so the no-more-data
                    // state and the list-complete footer are shown.
                    binding.smartRefresh.finishLoadMoreWithNoMoreData();
                    refreshLayout.finishLoadMore();
                    binding.tvShowComplete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                // Passing false marks the load as failed; pageNo is unchanged, so the next pull
                // requests the same page again.
                refreshLayout.finishLoadMore(false);
                ToastHelper.showToastCenterLong(AskQuestionDetailActivity.this, errorMessage);
            }
        });
    }

    /**
     * Closes the screen with RESULT_OK once the server confirms the delete; the progress dialog is
     * dismissed on both outcomes.
     */
    private void deleteQuestion() {
        DialogMaker.showProgressDialog(this, "正在加载...");
        coursePresenter.deleteQuestion(questionId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(AskQuestionDetailActivity.this, "删除成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(String errorMessage) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(AskQuestionDetailActivity.this, errorMessage);
            }
        });
    }

    private void deleteAnswer(String answerId) {
        DialogMaker.showProgressDialog(this, "正在加载...");
        coursePresenter.deleteAnswer(answerId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(AskQuestionDetailActivity.this, "删除成功");
                setResult(RESULT_OK);
                // The list is reloaded from page one so that pageNo, hasMore and the total count
                // match the server after the removal.
                getAnswerList();
            }

            @Override
            public void onFailed(String errorMessage) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(AskQuestionDetailActivity.this, errorMessage);
            }
        });
    }

    /**
     * Removes the comment row locally instead of reloading; position is the index in the answer's
     * own comment adapter, captured when delete was tapped.
     */
    private void deleteComment(String commentId, int position, AnswerEntity answerEntity) {
        DialogMaker.showProgressDialog(this, "正在加载...");
        coursePresenter.deleteAnswerComment(commentId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(AskQuestionDetailActivity.this, "删除成功");
                if (answerEntity != null && answerEntity.getListAdapter() != null) {
                    answerEntity.getListAdapter().getDataList().remove(position);
                    answerEntity.getListAdapter().notifyItemRemoved(position);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(AskQuestionDetailActivity.this, errorMessage);
            }
        });
    }

    /**
     * followStatus is the new value to send; the local entity changes only after success, and the
     * header is then redrawn to match it.
     */
    private void updateFollowStatus(String followStatus) {
        DialogMaker.showProgressDialog(this, "正在加载...");
        coursePresenter.updateFollowStatus(questionId, followStatus, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(AskQuestionDetailActivity.this, "1".equals(followStatus) ? "关注成功" : "取消关注成功");
                questionDetailEntity.setFollowStatus(followStatus);
                refreshDetailView(questionDetailEntity);
            }

            @Override
            public void onFailed(String errorMessage) {
                DialogMaker.dismissProgressDialog();
                ToastHelper.showToastCenterLong(AskQuestionDetailActivity.this, errorMessage);
            }
        });
    }

    /**
     * Toggles a comment's like by sending the opposite of its current status. On success it stores
     * the new status and moves the count by one; for example, a liked comment with count 3 becomes
     * unliked with count 2. The listAdapter parameter hides the field, so only the comment's own
     * nested adapter redraws the row.
     */
    private void updateLikeStatus(int position, AnswerCommentEntity entity, AnswerCommentListAdapter listAdapter) {
        String status = "1".equals(entity.getLikeStatus()) ? "0" : "1";
        coursePresenter.updateQuestionLikeStatus(entity.getCommentId(), status, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                entity.setLikeStatus(status);
                entity.setLikeCount("1".equals(status) ? entity.getLikeCount() + 1 : entity.getLikeCount() - 1);
                listAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailed(String errorMessage) {
                ToastHelper.showToastCenterLong(AskQuestionDetailActivity.this, errorMessage);
            }
        });
    }

    /**
     * Same toggle for an answer, using the same presenter call with the answer id, and redrawing
     * the row in the main answer adapter.
     */
    private void updateLikeStatus(int position, AnswerEntity entity) {
        String status = "1".equals(entity.getLikeStatus()) ? "0" : "1";
        coursePresenter.updateQuestionLikeStatus(entity.getAnswerId(), status, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                entity.setLikeStatus(status);
                entity.setLikeCount("1".equals(status) ? entity.getLikeCount() + 1 : entity.getLikeCount() - 1);
                listAdapter.notifyItemChanged(position);
            }

            @Override
            public void onFailed(String errorMessage) {
                ToastHelper.showToastCenterLong(AskQuestionDetailActivity.this, errorMessage);
            }
        });
    }

    /**
     * A new dialog is built on every tap and stored so that addAnswer can close it after a
     * successful post; after a failure it stays open.
     */
    private void showAnswerInputDialog() {
        inputDialog = new AskInputDialog(this, AskInputDialog.TYPE_INPUT_ANSWER);
        inputDialog.setListener(content -> {
            addAnswer(content);
        });
        inputDialog.show();
    }

    private void showCommentInputDialog(String answerId, String targetMemberId) {
        inputDialog = new AskInputDialog(this, AskInputDialog.TYPE_INPUT_REPLY);
        inputDialog.setListener(content -> addAnswerComment(answerId, content, targetMemberId));
        inputDialog.show();
    }

    /**
     * After a successful post, page one is reloaded so the new answer appears, and RESULT_OK lets
     * a launcher-based caller refresh.
     */
    private void addAnswer(String content) {
        coursePresenter.addAnswer(questionId, content, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                if (inputDialog != null)
                    inputDialog.dismiss();
                ToastHelper.showToastCenterLong(AskQuestionDetailActivity.this, "发布成功");
                setResult(RESULT_OK);
                getAnswerList();
            }

            @Override
            public void onFailed(String errorMessage) {
                ToastHelper.showToastCenterLong(AskQuestionDetailActivity.this, errorMessage);
            }
        });
    }

    private void addAnswerComment(String answerId, String content, String targetMemberId) {
        coursePresenter.addAnswerComment(answerId, content, targetMemberId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String result) {
                if (inputDialog != null)
                    inputDialog.dismiss();
                ToastHelper.showToastCenterLong(AskQuestionDetailActivity.this, "发布成功");
                // A posted reply also reloads page one, but it does not set RESULT_OK.
                getAnswerList();
            }

            @Override
            public void onFailed(String errorMessage) {
                ToastHelper.showToastCenterLong(AskQuestionDetailActivity.this, errorMessage);
            }
        });
    }

    /**
     * type picks the target: 1 for the question, 2 for an answer, 3 for a comment. position and
     * answerEntity matter only for type 3, and the other callers pass -1 and null. Nothing is
     * deleted until the user confirms.
     */
    private void showDeleteDialog(int type, String id, int position, AnswerEntity answerEntity) {
        dialog = new SimpleCenterDialog(this, "", type == 1 ? "确认删除这条提问" : "确认删除这条内容");
        dialog.setClickCallback(() -> {
            if (type == 1) {
                deleteQuestion();
            } else if (type == 2) {
                deleteAnswer(id);
            } else if (type == 3) {
                deleteComment(id, position, answerEntity);
            }
        });
        dialog.show();
    }
}
