/*
 * Shows a course's comments as a paged list with nested replies, a grid of tag filters and an
 * input bar for posting replies. onCreate runs initView, which reads the launch extras and wires
 * the adapters and their callbacks, then initData, which does the first fetch and registers
 * pull-to-refresh and load-more. initClick wires the back and send buttons last. The callbacks
 * share the page counter, tagName filter, beanList accumulator and reply target (commentId1,
 * fatherReplyId). A tag change, a successful delete or a successful post resets page to 1, clears
 * the list and fetches again; a post or delete also clears the tags so they are rebuilt.
 */
package com.galtelor.onlinecourse.collection;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.ChildCommentList2Adapter;
import com.galtelor.onlinecourse.adapter.CommentList2Adapter;
import com.galtelor.onlinecourse.adapter.CommentTagAdapter;
import com.galtelor.onlinecourse.beans.CommentList2Bean;
import com.galtelor.onlinecourse.beans.CommentTagBean;
import com.galtelor.onlinecourse.collection.beans.CommentListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CommentList2Activity extends BaseActivity {

    private EditText mEditText;
    private TextView mSendBtn;
    /**
     * Reply target sent by pushComment. It starts as "0", a tapped comment or reply replaces it,
     * and a successful post sets it back to "0".
     */
    private String commentId1 = "0";
    private String commentName1 = "";
    private String courseId = "";
    private String courseType = "";
    private String shoppingId = "";
    private String commentId;
    private String tag;
    /**
     * Holds every page loaded so far and is handed whole to adapter.setData. It is cleared before
     * any page-1 load, and load-more appends to it.
     */
    private List<CommentListBean> beanList = new ArrayList<>();
    private RecyclerView mItemRecview;
    private LinearLayout mLlSend;
    private RelativeLayout mNoCommentRl;
    private RelativeLayout mDiscussLl;
    private ImageView mNoCommentPic;
    private TextView mNoCommentTv;
    private SmartRefreshLayout mSmartrefresh;
    private CommentList2Adapter adapter;
    /**
     * Empty when replying to a top-level comment; set from the tapped reply's thread when replying
     * inside a reply list. It is sent with every post.
     */
    private String fatherReplyId ="";
    private RecyclerView recyclerView;
    private ImageView iv_back;
    /**
     * Filled from the server only while empty, so it is rebuilt after a delete or post clears it.
     * A refresh or tag change keeps the existing tags and their chosen state.
     */
    private List<CommentTagBean> commentTagBeans = new ArrayList<>();
    private CommentTagAdapter commentTagAdapter;

    //回复评论的回复是否为子评论的判断
    private boolean isChildComment =false;

    //是否刷新
    public boolean isRefresh = true;
    /**
     * 1-based page number, sent as a string together with a fixed page size of "20".
     */
    public int page =1;
    /**
     * Empty string means no tag filter; otherwise it holds the name of the single chosen tag.
     */
    private String tagName="";

    /**
     * Packs the ids into intent extras and launches the screen; commentreplyId travels under the
     * "tag" key and is later passed to the list adapter.
     */
    public static void start(Context context, String courseid,String coursetype,String shoppingid, String commentid, String commentreplyId) {
        Intent intent = new Intent(context, CommentList2Activity.class);
        intent.putExtra("courseid", courseid);
        intent.putExtra("coursetype", coursetype);
        intent.putExtra("shoppingId", shoppingid);
        intent.putExtra("commentId", commentid);
        intent.putExtra("tag", commentreplyId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list2);
        // Transparent status bar with dark icons. keyboardEnable lets the library adjust the
        // layout when the soft keyboard opens, so the bottom input bar stays reachable.
        ImmersionBar.with(this)
                .statusBarColorTransformEnable(false)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();
        // initView must run first: refresh uses mSmartrefresh, and getDateFromNet fills adapters
        // that initView creates.
        initView();
        initData();
        initClick();
    }

    //初始化视图
    private void initView() {
        // Pulls the course and comment identifiers from the extras written by start(); they feed
        // the list request and the adapter.
        courseId = getIntent().getStringExtra("courseid");
        courseType = getIntent().getStringExtra("coursetype");
        shoppingId = getIntent().getStringExtra("shoppingid");
        commentId = getIntent().getStringExtra("commentId");
        tag = getIntent().getStringExtra("tag");
       mSmartrefresh = (SmartRefreshLayout)findViewById(R.id.mSmartrefresh);
        mItemRecview =findViewById(R.id.item_recview);
        recyclerView = findViewById(R.id.recyclerView);
        mNoCommentRl = findViewById(R.id.noCommentRl);
        mNoCommentPic = findViewById(R.id.noCommentPic);
        mNoCommentTv = findViewById(R.id.noCommentTv);
        mDiscussLl =findViewById(R.id.discuss_ll);
        mEditText = findViewById(R.id.edit_text);
        this.mLlSend = (LinearLayout)findViewById(R.id.ll_send);
        this.mSendBtn = (TextView)findViewById(R.id.send_btn);
        this.iv_back = (ImageView)findViewById(R.id.iv_back);
        // Tag filters are laid out three per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        commentTagAdapter = new CommentTagAdapter(mContext, commentTagBeans);
        recyclerView.setAdapter(commentTagAdapter);
        // Single-choice toggle: the tapped tag flips and every other tag is unchecked. Example:
        // tags A, B, C with A chosen; tapping B unchecks A, checks B, sets tagName to B's name and
        // reloads, then unchecks C. Tapping B again unchecks it, sets tagName to "" and reloads
        // unfiltered.
        commentTagAdapter.setOnChooseTagListener(new CommentTagAdapter.OnChooseTagListener() {
            @Override
            public void onChooseTagListener(int position) {
                for (int i = 0; i < commentTagBeans.size(); i++) {
                    if (i == position) {
                        if (commentTagBeans.get(position).isChoose()){
                            commentTagBeans.get(position).setChoose(false);
                            tagName = "";
                        }else {
                            commentTagBeans.get(position).setChoose(true);
                            tagName = commentTagBeans.get(position).getName();
                        }
                        // Clearing first and restarting at page 1 keeps results of the new filter
                        // from being appended to rows of the old one.
                        beanList.clear();
                        page = 1;
                        // Runs once per tap, because only the i == position branch reaches it.
                        getDateFromNet();

                    } else {
                        commentTagBeans.get(i).setChoose(false);
                    }
                }
                commentTagAdapter.notifyDataSetChanged();

            }
        });
        mItemRecview.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // The adapter receives the comment id and the "tag" extra read from the intent above.
        adapter = new CommentList2Adapter(mContext, commentId, tag);
        mItemRecview.setAdapter(adapter);
        //回复评论，回调
        adapter.setOnCommentListener(new CommentList2Adapter.CommentListener() {
            @Override
            public void OnCommentClick(String targetId, String targetPersionName) {
                isChildComment = true;
                 commentId1 = targetId;
                 commentName1 = targetPersionName;
                String tempCommentName = "@"+targetPersionName+":";
                mEditText.setHint(tempCommentName);
                mEditText.setFocusable(true);
                mEditText.setFocusableInTouchMode(true);
                mEditText.requestFocus();
                showInput();
                fatherReplyId = "";
                // Asks the window to keep the soft keyboard shown while the input has focus.
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
        // A long press only offers deletion when the cached member id equals the comment's author
        // id; other users' comments are ignored.
        adapter.setDeleteListener(new CommentList2Adapter.CommentDeleteListener() {
            @Override
            public void DeleteLongClick(String commentId, String commentMemberId) {
                if (!ACacheDataUtil.getInstance().getMemberId().equals(commentMemberId)){
                    return;
                }
                deleteDialogShow(commentId);

            }
        });
        //子评论回复
        adapter.setChildCommentListener(new ChildCommentList2Adapter.ChildCommentListener() {
            @Override
            public void childCommentClick(String tagetId, String targetName, String fatherReplyId) {
                isChildComment = true;
                commentName1 = targetName;
                commentId1 = tagetId;
                String tempCommentName = "@"+targetName+":";
                CommentList2Activity.this.fatherReplyId = fatherReplyId;
                showInput();
                mEditText.setHint(tempCommentName);
                mEditText.setFocusable(true);
                mEditText.setFocusableInTouchMode(true);
                mEditText.requestFocus();
                mEditText.setHint(tempCommentName);
            }

        });
        // Same author check as for top-level comments before the delete dialog is shown.
        adapter.setChildCommentDeleteListener(new ChildCommentList2Adapter.ChildCommentDeleteListener() {
            @Override
            public void childCommentDelete(String commentId, String commentMemberId) {
                if (!ACacheDataUtil.getInstance().getMemberId().equals(commentMemberId)){
                    return;
                }
                deleteDialogShow(commentId);
            }
        });
    }


    /**
     * Builds a bottom-anchored, full-width dialog with a transparent background. Its delete button
     * calls deleteComment and then dismisses; the other button only dismisses. Creation is posted
     * to the UI thread.
     */
    private void deleteDialogShow(String commentId) {

        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog dialog = new Dialog(CommentList2Activity.this);
                View view = LayoutInflater.from(CommentList2Activity.this).inflate(R.layout.delete_comment_dialog,null);
                TextView dimissView  =(TextView)view.findViewById(R.id.tv_dismiss);
                view.findViewById(R.id.delete_comment).setOnClickListener(v->{
                    deleteComment(commentId);
                    dialog.dismiss();
                });
                dimissView.setOnClickListener((v->{
                    dialog.dismiss();
                }));
                dialog.setContentView(view);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                // Removing the decor padding lets the MATCH_PARENT width actually reach the screen
                // edges.
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        });
    }


    /**
     * Sends the delete on a new thread and receives the result on the main thread. On success it
     * shows a toast and reloads from page 1 without a tag filter. A non-success result or an error
     * leaves the screen unchanged.
     */
    private void deleteComment(String commentId){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onDeleteCourseComment(commentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Reactive Streams subscriber gets no items until it requests them; one
                        // is requested because a single response is expected.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        if (baseHttpResult.isSuccess()){
                            ToastHelper.showToast(mContext,"删除成功");
                            // After a delete the first page is fetched again and the tags are
                            // cleared so their counts are rebuilt; the page number goes back to 1
                            // and the tag filter is dropped.
                            beanList.clear();
                            commentTagBeans.clear();
                            tagName = "";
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
    //隐藏虚拟键盘
    public void hideSoftKeyboard() {
        // 隐藏输入框
        View currentFocus = ((Activity) mContext).getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManger.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * 显示键盘
     */
    public void showInput() {
        //获取焦点
        mEditText.requestFocus();
        //显示软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Clears the input text on the UI thread.
     */
    private void cleanEdittext() {
        ((Activity)mContext).runOnUiThread(() -> {
            mEditText.setText("");
        });
    }

    private void initData() {
        refresh();
    }


            /**
             * Fetches page 1 first, then registers the listeners. Pull-to-refresh clears the list
             * and reloads page 1 with the current tag filter. Load-more keeps the list and
             * requests the next page. Both indicators are closed right after the request starts,
             * not when the data arrives.
             */
            private void refresh(){
                getDateFromNet();
                mSmartrefresh.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        beanList.clear();
                        isRefresh =true;
                        page =1;
                        getDateFromNet();
                        refreshLayout.finishRefresh();
                    }
                });
                mSmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        isRefresh =false;
                        // Example: after page 1 shows 20 items, page becomes 2 and the next 20 are
                        // appended to beanList.
                        page++;
                        getDateFromNet();
                        refreshLayout.finishLoadMore();
                    }
                });
    }
    //数据获取
    private void getDateFromNet() {
        // Requests one page of comments filtered by tagName with size 20. On success it builds the
        // tag grid if it is empty, converts each evaluation and its replies into list beans,
        // appends them, and toggles the empty-state view. The progress dialog is dismissed whether
        // or not the result succeeded; on error nothing changes.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetWyCourseInfoCommentAll(courseId,courseType,tagName,"20",""+page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<CommentList2Bean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<CommentList2Bean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()){
                            ((Activity)mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CommentList2Bean commentBean = result.getData();
                                    if (commentBean!= null){
                                        CommentList2Bean.EvaluateMapBean tempEvaluateMap = commentBean.getEvaluateMap();
                                        if (tempEvaluateMap!= null){
                                            // Tags are built only while the grid is empty, so
                                            // refreshes and load-more pages do not duplicate them.
                                            // Each tag takes its keyword as name and its count,
                                            // and starts unchosen.
                                            if (commentTagBeans.isEmpty()){
                                                List<CommentList2Bean.EvaluateMapBean.TagListBean> tageList = tempEvaluateMap.getTagList();
                                                if (tageList != null&&!tageList.isEmpty()){
                                                    for (int i = 0;  i<tageList.size();i++){
                                                        CommentTagBean bean = new CommentTagBean();
                                                        bean.setCount(tageList.get(i).getCount());
                                                        bean.setName(tageList.get(i).getKeyWords());
                                                        bean.setChoose(false);
                                                        commentTagBeans.add(bean);
                                                    }
                                                    commentTagAdapter.setNewData(commentTagBeans);
}
                                                }
                                            // Each evaluation is mapped field by field:
                                            // evaluateDesc becomes the comment text, approveCount
                                            // the like count and approveFlag the liked state.
                                            List<CommentList2Bean.EvaluateMapBean.EvaluateInfoBean> tempEvaluateInfo = tempEvaluateMap.getEvaluateInfo();
                                            if (tempEvaluateInfo!= null && !tempEvaluateInfo.isEmpty()){
                                                for (int i = 0;i<tempEvaluateInfo.size();i++){
                                                    CommentListBean bean = new CommentListBean();
                                                    bean.setId(tempEvaluateInfo.get(i).getEvaluateId());
                                                    bean.setMemberId(tempEvaluateInfo.get(i).getMemberId());
                                                    bean.setCourseId(tempEvaluateInfo.get(i).getCourseId());
                                                    bean.setCreateTime(tempEvaluateInfo.get(i).getCreateTime());
                                                    bean.setImageUrl(tempEvaluateInfo.get(i).getImageUrl());
                                                    bean.setMemberName(tempEvaluateInfo.get(i).getMemberName());
                                                    bean.setMemberRole(tempEvaluateInfo.get(i).getMemberRole());
                                                    bean.setCourseName(tempEvaluateInfo.get(i).getCourseName());
                                                    bean.setComment(tempEvaluateInfo.get(i).getEvaluateDesc());
                                                    bean.setBrowseCount(tempEvaluateInfo.get(i).getBrowseCount());
                                                    bean.setLikeCount(tempEvaluateInfo.get(i).getApproveCount());
                                                    bean.setIsLike(tempEvaluateInfo.get(i).getApproveFlag());
                                                    List<CommentList2Bean.EvaluateMapBean.EvaluateInfoBean.ReplyInfoListBean> replyInfoList = tempEvaluateInfo.get(i).getReplyInfoList();
                                                    // Replies are attached only when the server sends a
                                                    // non-empty list; otherwise the bean keeps whatever
                                                    // default reply list it has.
                                                    if (replyInfoList!= null && !replyInfoList.isEmpty()){
                                                        List<CommentListBean.ChildComment> childComments = new ArrayList<>();
                                                        for (int j = 0;j<replyInfoList.size();j++){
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
                                                            childComments.add(childComment);
                                                        }
                                                        bean.setCommentList(childComments);
                                                    }
                                                    beanList.add(bean);
                                                }
                                            }
                                        }
                                    }
                                    // The empty-state view shows when nothing has been loaded, and
                                    // setData runs either way so an empty list also clears the
                                    // rows.
                                    if (beanList!= null && beanList.size()>0){
                                        mNoCommentRl.setVisibility(View.GONE);
                                        adapter.setData(beanList);
                                    }else {
                                        mNoCommentRl.setVisibility(View.VISIBLE);
                                        adapter.setData(beanList);
                                    }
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
     * Passes straight through to BaseActivity.
     */
    @Override
    public void getData(String object, int objectId) {
        super.getData(object, objectId);

    }

    /**
     * Back finishes the screen; send posts the typed text.
     */
    private void initClick() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blank input, as judged by StringUtil.isEmpty, sends nothing.
                String content = mEditText.getText().toString();
                if (StringUtil.isEmpty(content)){
                    return;
                }

                // Both branches post to commentId1, which stays "0" until a comment or reply has
                // been tapped.
                if (isChildComment){
                    pushComment(commentId1,content);
                }else {
                    pushComment(commentId1,content);
                }

            }
        });
    }
    /**
     * Posts the reply with its target, text, course and fatherReplyId. On success it clears and
     * hides the input, resets the filter, page and reply target, and reloads page 1 with fresh
     * tags. Because commentId1 returns to "0" and fatherReplyId to "", the next send goes to the
     * default target unless a comment is tapped again. A failure leaves the text and state in
     * place.
     */
    private void pushComment(String replyTargetId, String replyContent){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onInsertKnowledgeRecord(replyTargetId,replyContent,courseId,courseType,fatherReplyId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests the single expected response, as in the other calls.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        if (result.isSuccess()){
                            ToastHelper.showToast(mContext,"评论成功");
                            cleanEdittext();
                            hideSoftKeyboard();
                            beanList.clear();
                            commentTagBeans.clear();
                            tagName = "";
                            page = 1;
                            fatherReplyId ="";
                            commentId1 = "0";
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
