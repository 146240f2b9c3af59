/*
 * Lists a course's comments page by page, lets the user post a comment, and lets an author delete
 * their own comments or replies. initView builds the input box, the list and its adapter, and
 * wires the listeners. loadData triggers initData, which loads page 1 into the adapter; scrolling
 * to the end calls getMoreData to append the next page until an empty page sets isBottom. A
 * successful post or delete calls initData again, so the list reloads from page one after either
 * change. Each request uses the courseId and courseType held in fields, subscribes on a new thread
 * and delivers results on the main thread.
 */
package com.galtelor.onlinecourse.collection.fragment;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collection.adapter.ChildCommentAdapter;
import com.galtelor.onlinecourse.collection.adapter.CollectionCommentAdapter;
import com.galtelor.onlinecourse.collection.beans.CommentListBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.GetCourseCommentBean;
import com.galtelor.onlinecourse.util.ACacheDataUtil;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CollectionCommentFragment extends BaseFragment{

    private View view;
    private RecyclerView commentRv;
    private CollectionCommentAdapter adapter;
    private RelativeLayout noCommentRl;
    private EditText edit_text;
    private TextView send_btn;
    /**
     * fatherReplyId and commentId1 are sent with every new comment and are not reassigned anywhere
     * in this class, so each post sends their initial values.
     */
    private String fatherReplyId = "";
    private String commentId1 = "0";
    private String commentName1 = "";
    private CollectionCommentAdapter.CommentListener mCommentListener;
    /**
     * Each response's data list replaces this field rather than being added to it, so after
     * getMoreData it holds only the latest page.
     */
    private List<CommentListBean> beanList = new ArrayList<>();
    private String courseId;
    private String courseType;
    private boolean isChildComment = false;
    private ChildCommentAdapter.ChildCommentListener childCommentListener;
    /**
     * Used for replies, this acts only when the reply's memberId equals the member id cached by
     * ACacheDataUtil, so a request to delete another member's reply does nothing.
     */
    ChildCommentAdapter.ChildCommentDeleteListener childCommentDeleteListener = new ChildCommentAdapter.ChildCommentDeleteListener() {
        @Override
        public void childCommentDelete(String commentId, String memberId) {
            if (!ACacheDataUtil.getInstance().getMemberId().equals(memberId)){
                return;
            }
            deleteDialogShow(commentId);
        }
    };

    public CollectionCommentFragment() {
    }

    /**
     * Values are held in fields and carried through the saved instance state, so a fragment
     * recreated through the no-arg constructor requests the same course's comments.
     */
    public CollectionCommentFragment(String courseId){
        this.courseId = courseId;
    }

    public CollectionCommentFragment(String courseId,String courseType){
        this.courseId = courseId;
        this.courseType = courseType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on recreation; the keys must match those written in onSaveInstanceState,
        // or both fields come back null.
        if (savedInstanceState != null) {
            courseId = savedInstanceState.getString("courseId");
            courseType = savedInstanceState.getString("courseType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("courseId", courseId);
        outState.putString("courseType", courseType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_comm_detail,container,false);
        initView();
        return view;
    }

    @Override
    protected void loadData() {
        super.loadData();
        initData();
    }

    /**
     * Focus is requested before asking for the keyboard so the keyboard attaches to this field.
     */
    public void showInput(EditText et){
        et.requestFocus();
        ((InputMethodManager)((Activity) mContext).getSystemService(Activity.INPUT_METHOD_SERVICE))
                .showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    private void initView() {
        noCommentRl = (RelativeLayout) view.findViewById(R.id.noCommentRl);
        edit_text = (EditText) view.findViewById(R.id.edit_text);
        send_btn = (TextView) view.findViewById(R.id.send_btn);
        send_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String comment = edit_text.getText().toString();
                // Empty text sends nothing, so no request is made.
                if (StringUtil.isEmpty(comment)){
                    return;
                }
                // This posts with commentId1 as the comment id; the text stays in the box until
                // the server reports success.
                pushComment(commentId1,comment);
            }
        });
        commentRv = (RecyclerView) view.findViewById(R.id.item_recview);
        commentRv.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        // The 500 ms delay posted to the handler defers the request. isBottom is checked inside
        // the runnable, so once an empty page has been seen, no further page is requested until
        // initData clears the flag.
        commentRv.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("Test","loadmore");
                        if (isBottom){
                            return;
                        }
                        // page goes up before the request and is rolled back when the request
                        // meets an error, so that page is asked for again on the next attempt.
                        page++;
                        getMoreData();
                    }
                }, 500);
            }
        });

        adapter = new CollectionCommentAdapter(mContext);
        // Both listeners are read from their fields here, so setOnCommentListener and
        // setChildCommentListener take effect only if called before onCreateView. Later calls
        // leave the adapter with the earlier value, which may be null.
        adapter.setOnCommentListener(mCommentListener);
        adapter.setDeleteListener(new CollectionCommentAdapter.CommentDeleteListener() {
            @Override
            public void DeleteLongClick(String commentId, String memberId) {
                // This is the same own-comment check as for replies: the delete dialog appears
                // only when the comment's memberId equals the cached member id.
                if (!ACacheDataUtil.getInstance().getMemberId().equals(memberId)){
                    return;
                }
                deleteDialogShow(commentId);
            }
        });
        adapter.setChildCommentListener(childCommentListener);
        adapter.setChildCommentDeleteListener(childCommentDeleteListener);
        commentRv.setAdapter(adapter);
    }

    /**
     * A fresh dialog is built on each call, with content from delete_comment_dialog. Its window is
     * pinned to the bottom, its padding removed, its width set to match the parent and its
     * background made transparent. Only the delete button calls deleteComment; both buttons
     * dismiss the dialog.
     */
    private void deleteDialogShow(String deleteId) {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Dialog mSheetDialog = new Dialog(requireActivity());
                View deleteCommentView = LayoutInflater.from(requireActivity()).inflate(R.layout.delete_comment_dialog, null);
                TextView tv_dismiss = deleteCommentView.findViewById(R.id.tv_dismiss);
                deleteCommentView.findViewById(R.id.delete_comment).setOnClickListener(view -> {
                    deleteComment(deleteId);
                    mSheetDialog.dismiss();
                });
                tv_dismiss.setOnClickListener(v -> mSheetDialog.dismiss());
                mSheetDialog.setContentView(deleteCommentView);
                Window dialogWindow = mSheetDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.setAttributes(lp);
                mSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                mSheetDialog.show();
            }
        });
    }

    public void hideSoftKeyboard() {
        View view = ((Activity)mContext).getCurrentFocus();
        // Nothing is hidden when no view in the activity has focus, because there is then no
        // window token to pass.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void cleanEdittext() {
        ((Activity) mContext).runOnUiThread(() -> edit_text.setText(""));
    }

    public void initData() {
        // Resetting page and isBottom first makes this a full reload: page 1 is fetched even after
        // scrolling has loaded later pages or reached the end.
        page = 1;
        isBottom = false;
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetCourseComment(courseId, courseType, pageSize, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCourseCommentBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Reactive Streams Subscriber receives nothing until it requests items.
                        // Exactly one is requested here, so only the first response reaches
                        // onNext.
                        s.request(1);
                    }
                    @Override
                    public void onNext(BaseHttpResult<GetCourseCommentBean> result) {
                        if (result.isSuccess()){
                            beanList = result.getData().getDataList();
                            // An empty first page shows the no-comment placeholder, hides the
                            // list, and sets isBottom so scrolling requests nothing more.
                            if (beanList == null || beanList.size()<=0){
                                isBottom = true;
                                noCommentRl.setVisibility(View.VISIBLE);
                                commentRv.setVisibility(View.GONE);
                                return;
                            }
                            noCommentRl.setVisibility(View.GONE);
                            commentRv.setVisibility(View.VISIBLE);
                            // The first page goes to the adapter through setData, whereas
                            // getMoreData hands later pages over through addData.
                            adapter.setData(beanList);
                        }
                    }
                    // Errors are ignored here, so a failed first load leaves the previous list and
                    // visibility as they were.
                    @Override
                    public void onError(Throwable t) {
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getMoreData() {
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The progress dialog is dismissed at the start of onNext and in onError.
                DialogMaker.showProgressDialog(mContext,"加载中");
            }
        });
        // This is the same request as initData, but it sends the page number already advanced by
        // the scroll callback.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetCourseComment(courseId, courseType, pageSize, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCourseCommentBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }
                    @Override
                    public void onNext(BaseHttpResult<GetCourseCommentBean> result) {
                        DialogMaker.dismissProgressDialog();
                        if (result.isSuccess()){
                            Gson gson = new Gson();
                            beanList = result.getData().getDataList();
                            // Example with pageSize 20: pages 1 and 2 come back full and page 3
                            // empty. page stays 3, isBottom becomes true, and later scrolls
                            // request nothing.
                            if (beanList == null || beanList.size()<=0){
                                isBottom = true;
                                return;
                            }
                            adapter.addData(beanList);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        page = page - 1;
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void deleteComment(String commentId){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onDeleteCourseComment(commentId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }
                    @Override
                    public void onNext(BaseHttpResult result) {
                        // On success the whole list is rebuilt from page one, which also drops any
                        // pages loaded by scrolling.
                        if (result.isSuccess()){
                            ToastHelper.showToast(mContext,"删除成功");
                            initData();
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

    private void pushComment(String commentId,String comment) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onInsertKnowledgeRecord(commentId,comment, courseId,courseType,fatherReplyId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }
                    @Override
                    public void onNext(BaseHttpResult result) {
                        // After a successful post, the input is cleared, the keyboard is hidden
                        // and the list is reloaded from page one. On an unsuccessful result or an
                        // error, the typed text stays in the box.
                        if (result.isSuccess()){
                            ToastHelper.showToast(mContext,"评论成功");
                            cleanEdittext();
                            hideSoftKeyboard();
                            initData();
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
     * page is the 1-based page number sent with each request; pageSize 20 is sent unchanged with
     * every call.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * isBottom is set once a response has no items, and while it is true the scroll listener
     * requests nothing more. Only initData clears it.
     */
    private boolean isBottom;

    public void setChildCommentListener(ChildCommentAdapter.ChildCommentListener childCommentListener) {
        this.childCommentListener = childCommentListener;
    }

    public void setOnCommentListener(CollectionCommentAdapter.CommentListener mCommentListener) {
        this.mCommentListener = mCommentListener;
    }
}
