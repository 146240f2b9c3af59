/*
 * Shows a course's comment list with tag filter chips, paging, replies and deletion.
 * getDateFromNet asks the server for one page of 20 comments for courseId and courseType, filtered
 * by tagName. setData converts the reply into CommentListBean items with nested replies and
 * appends them to beanList, building the tag chips only while commentTagBeans is empty. The
 * adapter's reply callbacks put a reply target (commentId1, fatherReplyId and the input hint) into
 * fields that pushComment sends. Every full reload clears beanList, sets page to 1 and then
 * fetches. The edit box and send button belong to the host and arrive through commitListener.
 */
package com.galtelor.onlinecourse.collection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CommentList2Adapter;
import com.galtelor.onlinecourse.adapter.CommentTagAdapter;
import com.galtelor.onlinecourse.beans.CommentList2Bean;
import com.galtelor.onlinecourse.beans.CommentTagBean;
import com.galtelor.onlinecourse.collection.beans.CommentListBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.widget.SoftKeyBoardListener;
import com.galtelor.onlinecourse.single_course.SingleCourseV2Activity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.LogUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Relies on view, mContext and the loadData hook from BaseFragment; view must be inflated before
 * initView runs.
 */
public class CommentList2Fragment extends BaseFragment {

    /**
     * Vertical list of comments, kept apart from the tag grid in recyclerView.
     */
    private RecyclerView mItemRecview;
    private Activity mActivity;
    private CommentList2Adapter adapter;
    private CommentTagAdapter commentTagAdapter;
    //用于评论
    private EditText mEditText;
    private TextView mEvaluateCount;//全部评论的数量
    private LinearLayout mSendBtn;//评论按键
    private RelativeLayout mDiscussLl; //评论区
    /**
     * Passed only to the CommentList2Adapter constructor, and saved and restored with the other
     * parameters.
     */
    private String commentId, tag;

    /**
     * Read only by showEditText.
     */
    private boolean isSingle;
    /**
     * Empty for a reply to a top-level comment; set from the child-reply callback; sent with every
     * post; reset when the keyboard hides or a post succeeds.
     */
    private String fatherReplyId = ""; //子评论使用,父评论id
    /**
     * Reply target sent as the first argument of onInsertKnowledgeRecord; returns to "0" whenever
     * no reply target is selected.
     */
    private String commentId1 = "0";   //评论id,父评论id
    private String commentName1 = "";   //被回复者的名称
    private ImageView iv_back;
    private String courseId = "";
    private String courseType = "";
    private String shoppingId = "";
    private String tagName = "";
    /**
     * Grows across pages, because setData appends; every reload clears it before fetching page 1.
     */
    private List<CommentListBean> beanList = new ArrayList<>(); //评论列表
    /**
     * setData fills this only while it is empty, so code that wants fresh tags and counts clears
     * it first.
     */
    private List<CommentTagBean> commentTagBeans = new ArrayList<>(); //评论标签
    private RecyclerView recyclerView;
    private boolean isChildComment = false; //判断是否是子评论
    private ImageView mNoCommentPic;//没有评论的图片
    private TextView mNoCommentTv;//没有评论的提示
    private RelativeLayout mNoCommentRl;
    private SmartRefreshLayout mSmartrefresh;
    public boolean isRefresh = true;
    /**
     * One-based page number sent with each request; a page holds 20 items.
     */
    public int page = 1;


    /**
     * A value of "0" blocks replying and posting and shows a purchase toast instead.
     */
    private String buyDesc = "";
    commitListener commitListener;
    /**
     * The adapter is built in initView with commentId and tag, and buyDesc gates the reply
     * handlers, so call this before the view is created. These seven values are the ones saved
     * across recreation.
     */
    public void setParams(String courseId, String courseType, String shoppingId, boolean isSingle, String commentId, String tag,String buyDesc) {
        this.courseId = courseId;
        this.courseType = courseType;
        this.shoppingId = shoppingId;
        this.isSingle = isSingle;
        this.commentId = commentId;
        this.buyDesc = buyDesc;
        this.tag = tag;
    }

    public CommentList2Fragment() {
        super();
    }

    /**
     * Sets only courseId and courseType; after recreation the no-argument constructor runs and
     * onCreateView reads the values back from the saved Bundle.
     */
    public CommentList2Fragment(String courseId, String courseType) {
        super();
        this.courseId = courseId;
        this.courseType = courseType;
    }

    /**
     * Saves the seven parameters under their own names for onCreateView to read back. tagName,
     * page and the reply target are not saved, so a recreated fragment starts unfiltered on page
     * 1.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("courseId", courseId);
        outState.putString("courseType", courseType);
        outState.putString("shoppingId", shoppingId);
        outState.putBoolean("isSingle", isSingle);
        outState.putString("commentId", commentId);
        outState.putString("tag", tag);
        outState.putString("buyDesc", buyDesc);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each lookup uses the current field value as the default, so a missing key leaves that
        // field unchanged.
        if (savedInstanceState != null) {
            courseId = savedInstanceState.getString("courseId", courseId);
            courseType = savedInstanceState.getString("courseType", courseType);
            shoppingId = savedInstanceState.getString("shoppingId", shoppingId);
            isSingle = savedInstanceState.getBoolean("isSingle", isSingle);
            commentId = savedInstanceState.getString("commentId", commentId);
            tag = savedInstanceState.getString("tag", tag);
            buyDesc = savedInstanceState.getString("buyDesc", buyDesc);
        }
        mActivity = getActivity();
        view = inflater.inflate(R.layout.fragment_comment_list2, container, false);

        initView();

        // Registers the root view with the host's pager at the "position" taken from the
        // arguments, which must be present whenever that pager exists.
        if (getActivity() instanceof SingleCourseV2Activity) {
            if (((SingleCourseV2Activity) getActivity()).viewPager != null) {
                int position = getArguments().getInt("position");
                ((SingleCourseV2Activity) getActivity()).viewPager.setViewPosition(view, position);
            }
        } else if (getActivity() instanceof NewCourseGuideActivity) {
            if (((NewCourseGuideActivity) getActivity()).viewPager != null) {
                int position = getArguments().getInt("position");
            }
        }

        LogUtil.e("评论页面：CommentList2Fragment");
        return view;
    }

    /**
     * Finds the views, builds both adapters and connects every callback. It runs inside
     * onCreateView, after the layout is inflated.
     */
    private void initView() {
        mEvaluateCount = view.findViewById(R.id.evaluateCount);
        mSmartrefresh = view.findViewById(R.id.mSmartrefresh);
        mItemRecview = view.findViewById(R.id.item_recview);
        recyclerView = view.findViewById(R.id.recyclerView);
        mNoCommentRl = view.findViewById(R.id.noCommentRl);
        mNoCommentPic = view.findViewById(R.id.noCommentPic);
        mNoCommentTv = view.findViewById(R.id.noCommentTv);
        mDiscussLl = view.findViewById(R.id.discuss_ll);
        //用于管理评论事件
        if (commitListener !=null){
            // The widgets come from the host. If no commitListener is set yet, mSendBtn stays null
            // and the send click handler below is never attached.
            mEditText =commitListener.getCommentEdit();
            mSendBtn = commitListener.getSendLL();
        }

        showEditText();

        // Tag chips are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        commentTagAdapter = new CommentTagAdapter(mContext, commentTagBeans);
        recyclerView.setAdapter(commentTagAdapter);
        commentTagAdapter.setOnChooseTagListener(new CommentTagAdapter.OnChooseTagListener() {
            @Override
            public void onChooseTagListener(int position) {

                // Single choice with toggle. Example with chips A, B and C, B chosen, user taps C:
                // A and B are cleared, C is set, tagName becomes C's name, and page 1 is fetched.
                // Tapping C again clears it, so tagName becomes "" and the unfiltered list loads.
                for (int i = 0; i < commentTagBeans.size(); i++) {
                    if (i == position) {
                        if (commentTagBeans.get(position).isChoose()) {
                            commentTagBeans.get(position).setChoose(false);
                            tagName = "";
                        } else {
                            commentTagBeans.get(position).setChoose(true);
                            tagName = commentTagBeans.get(position).getName();
                        }
                        // Cleared because setData appends; without this the filtered results would
                        // follow the old ones.
                        beanList.clear();
                        page = 1;
                        getDateFromNet();
                    } else {
                        commentTagBeans.get(i).setChoose(false);
                    }
                }
                // One redraw after the loop, so every chip's chosen state shows at once.
                commentTagAdapter.notifyDataSetChanged();

            }
        });

        mItemRecview.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new CommentList2Adapter(mContext, commentId, tag);
        mItemRecview.setAdapter(adapter);
        //回复按钮的点击事件
        adapter.setOnCommentListener((commentId, commentName) -> {
            if(buyDesc.equals("0")){
                ToastHelper.showToast(mContext,"需购买后参与评论");
                return;
            }
            // Hides the discussion area while the host's input bar is in use.
            mDiscussLl.setVisibility(View.GONE);
            isChildComment = true;
            this.commentId1 = commentId;
            this.commentName1 = commentName;
            String name = "@" + commentName + ":";
            mEditText.setHint(name);
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            showInput();
            // Cleared so a top-level reply is sent with no father reply id, even when a child
            // reply was chosen earlier.
            fatherReplyId = "";
            // Keeps the keyboard showing for the window while the reply is typed.
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        });


        //删除评论接口的点击事件
        adapter.setDeleteListener((deleteId, memberId) -> {

            // Only the author may delete: the cached member id must match the comment's memberId,
            // otherwise the tap does nothing.
            if (!ACacheDataUtil.getInstance().getMemberId().equals(memberId)) {
                return;
            }

            Log.e("TAG", "删除评论--->");

            // Nothing is deleted until the user confirms in the dialog.
            deleteDialogShow(deleteId);

        });

        //子评论
        adapter.setChildCommentListener((commentId, commentName, fatherReplyId) -> {
            // Reply to a child reply: same as the top-level case, but it also keeps the reply's
            // fatherReplyId so the server can nest the answer.
            if(buyDesc.equals("0")){
                ToastHelper.showToast(mContext,"需购买后参与评论");
                return;
            }
            isChildComment = true;
            mDiscussLl.setVisibility(View.GONE);
            this.commentName1 = commentName;
            this.commentId1 = commentId;

            String name = "@" + commentName + ":";
            this.fatherReplyId = fatherReplyId;
            showInput();

            mEditText.setHint(name);
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            mEditText.setHint(name);
        });

        //子评论删除
        adapter.setChildCommentDeleteListener((deleteId, memberId) -> {
            // Same author check as for top-level comments, with the same confirm dialog.
            if (!ACacheDataUtil.getInstance().getMemberId().equals(memberId)) {
                return;
            }

            Log.e("TAG", "删除子评论--->");
            deleteDialogShow(deleteId);
        });

        //评论区发送按钮的点击事件
        if (mSendBtn != null) {

            // Posts the typed text to the current reply target; with no target chosen, commentId1
            // is "0".
            mSendBtn.setOnClickListener(view -> {

                if(buyDesc.equals("0")){
                    ToastHelper.showToast(mContext,"需购买后参与评论");
                    return;
                }

                String comment = mEditText.getText().toString();
                // Empty input is ignored without a message.
                if (StringUtil.isEmpty(comment)) {
                    return;
                }

                pushComment(commentId1, comment);
            });

        }
        // When the keyboard hides, the reply target and hint are reset, so the next post is a
        // top-level comment unless a reply is chosen again.
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                mEditText.setHint("发表评论");
                fatherReplyId = "";
                commentId1 = "0";
            }
        });

    }

    /**
     * Either value of isSingle leaves mDiscussLl hidden.
     */
    private void showEditText() {

        if (isSingle) {

            mDiscussLl.setVisibility(View.GONE);

        } else {

            mDiscussLl.setVisibility(View.GONE);
        }


    }

    ///////////////////////////删除评论的页面//////////////////////////////////////////
    private void deleteDialogShow(String deleteId) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Runs through runOnUiThread on mContext, which must be an Activity. It builds a
                // dialog from delete_comment_dialog with a confirm view and a cancel text.
                Dialog dialog_comment = new Dialog(mActivity);
                View view = LayoutInflater.from(mActivity).inflate(R.layout.delete_comment_dialog, null);

                TextView tv_dismiss = view.findViewById(R.id.tv_dismiss);
                View delete_comment = view.findViewById(R.id.delete_comment);
                // The dialog closes right after the request starts, without waiting for the
                // server.
                delete_comment.setOnClickListener(v -> {
                    deleteComment(deleteId);
                    dialog_comment.dismiss();
                });
                //点击取消，关闭弹框
                tv_dismiss.setOnClickListener(v -> dialog_comment.dismiss());

                dialog_comment.setContentView(view);
                Window window = dialog_comment.getWindow();
                // Bottom-anchored, full width, no decor padding and a transparent background, so
                // the layout's own shape is what shows.
                window.setGravity(Gravity.BOTTOM);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                dialog_comment.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog_comment.show();
            }
        });

    }

    //删除评论
    private void deleteComment(String delectCommentId) {

        // Sends the delete request off the main thread and handles the result on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onDeleteCourseComment(delectCommentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for one item, since the call yields a single result.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {

                        // On success the list, tags and page are reset and page 1 is fetched
                        // again; a failed result changes nothing.
                        if (result.isSuccess()) {
                            ToastHelper.showToast(mContext, "删除成功");

                            //删除成功后，刷新数据
                            beanList.clear();
                            isRefresh = true;
                            page = 1;
                            // Cleared so setData rebuilds the tags with fresh counts.
                            commentTagBeans.clear();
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
    //////////////////////////各种动作的隐藏和展现////////////////////////////////////
    //隐藏软键盘
    public void hideSoftKeyboard() {
        // Uses the focused view's window token; if nothing has focus, the keyboard and hint are
        // left as they are.
        View view = ((Activity) mContext).getCurrentFocus();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            mEditText.setHint("发表评论");

        }
    }
    //显示键盘
    public void showInput() {
        // Focus comes first because showSoftInput acts on the focused view; SHOW_IMPLICIT is a
        // hint request, not a forced show.
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
    }
    //清除编辑text
    private void cleanEdittext() {
        ((Activity) mContext).runOnUiThread(() -> mEditText.setText(""));
    }
    ///////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void loadData() {
        // Each load fetches the first page and installs the refresh and load-more handlers.
        refresh();
    }

    /**
     * Fetches at once with the current page, then replaces any earlier listeners on mSmartrefresh.
     */
    private void refresh() {

        getDateFromNet();
        //下拉刷新
        mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                LogUtil.e("评论页面：CommentList2Fragment - onRefresh");
                // Pull to refresh: clear, return to page 1, fetch.
                beanList.clear();
                isRefresh = true;
                page = 1;
                getDateFromNet();
                // The spinner stops at once instead of waiting for the response.
                refreshLayout.finishRefresh();
            }
        });
        mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                LogUtil.e("评论页面：CommentList2Fragment - onLoadMore");
                isRefresh = false;
                // Moves to the next page; from page 1 this asks for page 2, and setData appends
                // those 20 items after the first 20.
                page++;
                getDateFromNet();
                // Finished at once, as with refresh; the appended items appear when the response
                // arrives.
                refreshLayout.finishLoadMore();
            }
        });
    }


    private void getDateFromNet() {

        // Requests one page using the current tagName, a page size of "20" and the current page.
        // Both reloads and load-more go through here.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetWyCourseInfoCommentAll(courseId, courseType, tagName, "20", String.valueOf(page))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<CommentList2Bean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<CommentList2Bean> result) {
                        // Dismisses any progress dialog that DialogMaker may be showing, whatever
                        // the result.
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()) {

                            ((Activity) mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // observeOn already delivers on the main thread, so
                                    // runOnUiThread calls setData at once.
                                    setData(result.getData());
                                }
                            });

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
     * Appends one page of results to beanList and refreshes the adapter. A null body or
     * evaluateMap adds nothing but still updates the empty view.
     */
    private void setData(CommentList2Bean data) {

        if (data != null) {
            CommentList2Bean.EvaluateMapBean evaluateMap = data.getEvaluateMap();
            if (evaluateMap != null) {

                String evaluateCount = evaluateMap.getEvaluateCount();
                // The total count from the server is shown as it comes, for example "全部评价 (12)".
                mEvaluateCount.setText("全部评价 (" + evaluateCount + ")");

                // Tags are built only when the list is empty, so later pages neither duplicate the
                // chips nor reset the chosen one.
                if (commentTagBeans.isEmpty()) {

                    List<CommentList2Bean.EvaluateMapBean.TagListBean> tagList = evaluateMap.getTagList();

                    if (tagList != null && !tagList.isEmpty()) {
                        for (int i = 0; i < tagList.size(); i++) {
                            CommentTagBean commentTagBean = new CommentTagBean();
                            commentTagBean.setCount(tagList.get(i).getCount());
                            commentTagBean.setName(tagList.get(i).getKeyWords());
                            commentTagBean.setChoose(false);
                            commentTagBeans.add(commentTagBean);
                        }
                        commentTagAdapter.setNewData(commentTagBeans);
                    }
                }


                // Each server comment is copied into a CommentListBean, with its id, author, text,
                // time, browse count and like state.
                List<CommentList2Bean.EvaluateMapBean.EvaluateInfoBean> evaluateInfo = evaluateMap.getEvaluateInfo();

                if (evaluateInfo != null && !evaluateInfo.isEmpty()) {
                    for (int i = 0; i < evaluateInfo.size(); i++) {
                        CommentListBean commentList2Bean = new CommentListBean();
                        commentList2Bean.setId(evaluateInfo.get(i).getEvaluateId());
                        commentList2Bean.setMemberId(evaluateInfo.get(i).getMemberId());
                        commentList2Bean.setCourseId(evaluateInfo.get(i).getCourseId());
                        commentList2Bean.setCreateTime(evaluateInfo.get(i).getCreateTime());
                        commentList2Bean.setImageUrl(evaluateInfo.get(i).getImageUrl());
                        commentList2Bean.setMemberName(evaluateInfo.get(i).getMemberName());
                        commentList2Bean.setMemberRole(evaluateInfo.get(i).getMemberRole());
                        commentList2Bean.setCourseName(evaluateInfo.get(i).getCourseName());
                        commentList2Bean.setComment(evaluateInfo.get(i).getEvaluateDesc());
                        commentList2Bean.setBrowseCount(evaluateInfo.get(i).getBrowseCount());
                        commentList2Bean.setLikeCount(evaluateInfo.get(i).getApproveCount());
                        commentList2Bean.setIsLike(evaluateInfo.get(i).getApproveFlag());

                        // Replies become ChildComment entries linked to their parent by
                        // fatherReplyId; a comment with no replies gets no list set.
                        List<CommentList2Bean.EvaluateMapBean.EvaluateInfoBean.ReplyInfoListBean> replyInfoList = evaluateInfo.get(i).getReplyInfoList();
                        if (replyInfoList != null && !replyInfoList.isEmpty()) {

                            List<CommentListBean.ChildComment> commentList = new ArrayList<>();
                            for (int j = 0; j < replyInfoList.size(); j++) {

                                CommentListBean.ChildComment childComment = new CommentListBean.ChildComment();
                                childComment.setId(replyInfoList.get(j).getReplyId());
                                childComment.setMemberId(replyInfoList.get(j).getMemberId());
                                childComment.setMemberName(replyInfoList.get(j).getMemberName());
                                childComment.setImageUrl(replyInfoList.get(j).getImageUrl());
                                childComment.setComment(replyInfoList.get(j).getReplyContent());
                                childComment.setIsLike(replyInfoList.get(j).getApproveFlag());
                                childComment.setLikeCount(replyInfoList.get(j).getApproveCount());
                                childComment.setCreateTime(replyInfoList.get(j).getCreateTime());
                                childComment.setFatherMemberName(replyInfoList.get(j).getFatherMemberName());
                                childComment.setFatherReplyId(replyInfoList.get(j).getFatherReplyId());
                                childComment.setFatherMemberId(replyInfoList.get(j).getFatherMemberName());
                                commentList.add(childComment);
                            }
                            commentList2Bean.setCommentList(commentList);
                        }
                        // Appended after any earlier pages, which keeps load-more order.
                        beanList.add(commentList2Bean);
                    }
                }
            }

        }

        // beanList is created once and never reassigned. The adapter gets the list in both cases,
        // so an emptied list also clears the screen while the placeholder shows.
        if (beanList != null && beanList.size() > 0) {
            mNoCommentRl.setVisibility(View.GONE);
            adapter.setData(beanList);
        } else {
            mNoCommentRl.setVisibility(View.VISIBLE);
            adapter.setData(beanList);
        }

    }

    /**
     * Lets the host supply the comment edit box and send button, which this fragment only borrows.
     */
    public interface commitListener {
       EditText getCommentEdit();
       LinearLayout getSendLL();
    }
    /**
     * Takes the widgets at once. The send click handler is attached only in initView, so set this
     * before the view is created.
     */
    public void setCommitListener(commitListener commitListener){
        this.commitListener = commitListener;
        mEditText =commitListener.getCommentEdit();
        mSendBtn = commitListener.getSendLL();
    }

    /**
     * Posts the text with the target id, course, type and fatherReplyId. On success it clears the
     * input, hides the keyboard, resets the reply target and reloads page 1 with fresh tags.
     */
    private void pushComment(String commentId1,
                             String comment) {

        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onInsertKnowledgeRecord(commentId1, comment, courseId, courseType, fatherReplyId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult1) {

                        if (baseHttpResult1.isSuccess()) {
                            ToastHelper.showToast(mContext, "评论成功");
                            // Clears the text through runOnUiThread on mContext.
                            cleanEdittext();
                            hideSoftKeyboard();
                            beanList.clear();
                            isRefresh = true;
                            page = 1;
                            // Cleared so the reload rebuilds tag counts that the new comment may
                            // have changed.
                            commentTagBeans.clear();

                            fatherReplyId = "";
                            // Qualified because the parameter commentId1 hides the field; this
                            // resets the field to "0".
                            CommentList2Fragment.this.commentId1 = "0";
                            mEditText.setHint("发表评论");
                            showEditText();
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
}
