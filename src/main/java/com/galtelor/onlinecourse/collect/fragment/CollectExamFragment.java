/*
 * Shows the user's collected exam papers as a paged list, with a selection mode for removing
 * papers from the collection. initData loads page 1 and replaces noteListBeans. Scrolling near the
 * end triggers getMoreNoteList, which appends further pages until an empty or failed response sets
 * isBottom. In edit mode a tap toggles an item's check flag and recounts the selection; outside
 * edit mode a tap fetches the paper's subjects and opens the question detail screen. Deleting goes
 * through a confirmation dialog, sends the checked ids joined by commas, and reloads from page 1
 * on success.
 */
package com.galtelor.onlinecourse.collect.fragment;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.collect.adapter.NoteListAdapter;
import com.galtelor.onlinecourse.collect.bean.NoteListBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.version_1.activity.impl.QuestionDetailActivity;
import com.galtelor.onlinecourse.result.NoteDetailBean;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

//试卷
public class CollectExamFragment extends BaseFragment implements View.OnClickListener {

    private TextView delete;//删除
    /**
     * True while the list is in selection mode, which decides whether an item tap toggles its
     * check or opens the paper. It is set from outside through setEdit or changeEditStatus.
     */
    private boolean isEdit;
    private RecyclerView recyclerView;
    private NoteListAdapter noteListAdapter;
    private LinearLayout LL_check;
    private TextView check_count;
    private TextView tv_allCheck;
    private ImageView img_all;
    /**
     * Search filter sent with every list request. It is empty by default and replaced by
     * setSearchContent.
     */
    private String examPaperName = "";
    /**
     * The 1-based number of the last requested page. initData resets it to 1, the scroll listener
     * advances it before each load-more, and it is stepped back if that load fails.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Cleared on every reload; once true, the scroll listener stops asking for pages.
     */
    private boolean isBottom;//是否已加载到最后一页
    /**
     * The items currently shown. initData replaces this reference with the server's list, and
     * getMoreNoteList appends to it.
     */
    private List<NoteListBean> noteListBeans = new ArrayList<>();
    /**
     * Delete clicks are ignored while this is zero.
     */
    private int checkCount = 0;//选择的个数

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view must be inflated before initView and initData run, because both look up child views
        // through it.
        view = inflater.inflate(getLayout(), container, false);
        initView();
        initData();
        initClick();
        return view;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_collect_list;
    }

    private void initView() {
        delete = view.findViewById(R.id.delete);
        LL_check = view.findViewById(R.id.LL_check);
        tv_allCheck = view.findViewById(R.id.tv_allCheck);
        img_all = view.findViewById(R.id.img_all);
        check_count = view.findViewById(R.id.check_count);
        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built with the string "1", the same value this fragment sends as
        // relateType in its requests.
        noteListAdapter = new NoteListAdapter(mContext, "1");
        noteListAdapter.setClickListener(new NoteListAdapter.NoteClickListener() {
            @Override
            public void onClick(NoteListBean noteListBean, int position) {
                if (isEdit) {//编辑状态
                    // The count is rebuilt by walking all loaded items rather than adjusted by
                    // one. Example: with three items and two checked, tapping the unchecked one
                    // gives 3.
                    checkCount = 0;
                    noteListBean.setCheck(!noteListBean.isCheck());
                    noteListAdapter.notifyItemChanged(position);
                    for (NoteListBean noteList : noteListBeans) {
                        if (noteList.isCheck()) {
                            checkCount++;
                        }
                    }
                    if (checkCount != 0) {
                        check_count.setText("已选择" + checkCount + "个");
                    } else {
                        check_count.setText("");
                    }
                    // The select-all label follows whether every adapter item is checked. With 20
                    // items and 19 checked it reads 全选; with all 20 it switches to 取消全选, so
                    // checkAll's text test goes the right way on the next tap.
                    if (checkCount != noteListAdapter.getItemCount()) {
                        tv_allCheck.setText("全选");
                        img_all.setBackgroundResource(R.drawable.feedback_unselected_type1);
                    } else {
                        if (checkCount == noteListAdapter.getItemCount()) {
                            tv_allCheck.setText("取消全选");
                            img_all.setBackgroundResource(R.drawable.comment_gou);
                        }
                    }
                } else {
                    toExamDetail(noteListBean);//跳转到试题
                }
            }
        });
        recyclerView.setAdapter(noteListAdapter);
        recyclerView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {//上拉加载
                // The page load runs 500 ms after the scroll callback, on the fragment's handler,
                // so isBottom is read when the runnable runs, not when the scroll happened.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("Test", "loadmore");
                        if (isBottom) {
                            return;
                        }
                        // page is increased before the request so getMoreNoteList sends the next
                        // page number; its error path undoes the increase.
                        page = page + 1;
                        getMoreNoteList();
                    }
                }, 500);
            }
        });
    }

    private void toExamDetail(NoteListBean noteListBean) {
        DialogMaker.showProgressDialog(mContext, "");
        // The detail request passes the fixed type "1", the same relate type used for the list and
        // delete calls in this fragment, with the tapped paper's id.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onNoteDetail("1", noteListBean.getExamPaperId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<NoteDetailBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests one item, which is enough for the single HTTP response; without
                        // a request, onNext would not be delivered.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<NoteDetailBean> noteDetailBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (noteDetailBeanBaseHttpResult.isSuccess()) {
                            // Only a non-empty subject list opens the detail screen; a success
                            // with no subjects just closes the progress dialog. The subjects are
                            // stored on the tapped item so the activity receives them along with
                            // it.
                            List<NoteListBean.subjectList> subjectList = noteDetailBeanBaseHttpResult.getData().getSubjectList();
                            if (subjectList != null && subjectList.size() > 0) {
                                noteListBean.setSubjectList(subjectList);
                                QuestionDetailActivity.startForCollNew_2(mContext, noteListBean, "1");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        ToastHelper.showToast(mContext, "加载失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initClick() {
        delete.setOnClickListener(this);
        view.findViewById(R.id.ll_select_all).setOnClickListener(this);
    }

    /**
     * Changes only the flag, without touching the views or the adapter; changeEditStatus does
     * both.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    /**
     * View changes are posted to the UI thread and reset the select-all label, the count text and
     * checkCount. Leaving edit mode also unchecks every loaded item, while entering it leaves the
     * items' check flags as they are.
     */
    public void changeEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
        ((Activity) (mContext)).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                img_all.setBackgroundResource(R.drawable.feedback_unselected_type1);
                tv_allCheck.setText("全选");
                LL_check.setVisibility(isEdit ? View.VISIBLE : View.GONE);
                check_count.setText("");
                noteListAdapter.setEditStatus(isEdit);
                if (!isEdit) {
                    for (NoteListBean noteListBean : noteListBeans) {
                        noteListBean.setCheck(false);
                    }
                }
                checkCount = 0;
                noteListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void checkAll() {
        // The current label decides the direction: 全选 checks everything, and any other text clears
        // everything. The count comes from the adapter's item count, for example 20 after one page
        // and 40 after two.
        if (tv_allCheck.getText().equals("全选")) {
            for (NoteListBean noteListBean : noteListBeans) {
                noteListBean.setCheck(true);
            }
            checkCount = noteListAdapter.getItemCount();
            check_count.setText("已选择" + checkCount + "个");
            noteListAdapter.notifyDataSetChanged();
            tv_allCheck.setText("取消全选");
            img_all.setBackgroundResource(R.drawable.comment_gou);
        } else {
            for (NoteListBean noteListBean : noteListBeans) {
                noteListBean.setCheck(false);
            }
            checkCount = 0;
            noteListAdapter.notifyDataSetChanged();
            tv_allCheck.setText("全选");
            check_count.setText("");
            img_all.setBackgroundResource(R.drawable.feedback_unselected_type1);
        }
    }

    /**
     * A new search restarts from page 1, using the new name as the filter.
     */
    public void setSearchContent(String examPaperName) {
        this.examPaperName = examPaperName;
        initData();
    }

    //获取收藏笔记的试题的列表
    private void initData() {
        // Paging state is reset first so that this request and later load-more calls start from
        // page 1.
        page = 1;
        isBottom = false;
        DialogMaker.showProgressDialog(mContext, "");
        Map<String, Object> p = new LinkedHashMap();
        Map<String, Object> map = new HashMap<>();
        map.put("relateType", "1");
        map.put("examPaperName", examPaperName);
        map.put("page", page);
        map.put("pageSize", pageSize);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onGetNoteList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<com.galtelor.onlinecourse.result.NoteListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<com.galtelor.onlinecourse.result.NoteListBean> noteListBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (noteListBeanBaseHttpResult.isSuccess()) {//请求成功
                            // On success the list reference is replaced by the server's examList.
                            // A null or empty list goes to the else branch, which swaps in a fresh
                            // empty list and shows the no-data view.
                            noteListBeans = noteListBeanBaseHttpResult.getData().getExamList();
                            if (noteListBeans != null && noteListBeans.size() > 0) {
                                noteListAdapter.setData(noteListBeans);
                                view.findViewById(R.id.ll_no_data).setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                view.findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                noteListBeans = new ArrayList<>();
                                noteListAdapter.setData(noteListBeans);
                            }
                        } else {
                            view.findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            // A non-success response, like an error, shows the no-data view and
                            // empties the list, so a later select-all or delete works on no items.
                            noteListBeans.clear();
                            noteListAdapter.setData(noteListBeans);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        view.findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        noteListBeans.clear();
                        noteListAdapter.setData(noteListBeans);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the page number already set by the scroll listener, with the same filter, relate
     * type and page size as initData.
     */
    private void getMoreNoteList() {
        DialogMaker.showProgressDialog(mContext, "");
        Map<String, Object> p = new LinkedHashMap();
        Map<String, Object> map = new HashMap<>();
        map.put("relateType", "1");
        map.put("examPaperName", examPaperName);
        map.put("page", page);
        map.put("pageSize", pageSize);
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onGetNoteList(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<com.galtelor.onlinecourse.result.NoteListBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<com.galtelor.onlinecourse.result.NoteListBean> noteListBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (noteListBeanBaseHttpResult.isSuccess()) {//请求成功
                            List<NoteListBean> noteLists = noteListBeanBaseHttpResult.getData().getExamList();
                            if (noteLists != null && noteLists.size() > 0) {
                                // New items go to both noteListBeans and the adapter, so later
                                // selection counts and deletes cover them; an empty page marks the
                                // end.
                                noteListBeans.addAll(noteLists);
                                noteListAdapter.addData(noteLists);
                            } else {
                                isBottom = true;
                            }
                        } else {
                            // A non-success response also counts as the end and stops further
                            // load-more attempts until the next reload.
                            isBottom = true;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                        // Rolls page back so the next scroll retries the same page; isBottom stays
                        // false.
                        page = page - 1;
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //取消收藏笔记的试题
    private void cancelCollect() {
        // This resets checkCount and the labels, but because edit mode stays on, it leaves the
        // items' check flags untouched, and the loop below reads them.
        changeEditStatus(true);
        String examPaperIds = "";
        // Builds a comma-separated id list. For example, checked ids 12 and 35 give "12,35,"
        // before the trailing comma is trimmed.
        for (NoteListBean noteListBean : noteListBeans) {
            if (noteListBean.isCheck()) {
                examPaperIds += noteListBean.getExamPaperId() + ",";
            }
        }
        // Trimming is guarded because with nothing checked the string is empty, and substring(0,
        // -1) would throw.
        if (examPaperIds.length() > 0) {
            examPaperIds = examPaperIds.substring(0, examPaperIds.length() - 1);
        }
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.QUESTIONBANK_HTTP).onNoteExam("1", examPaperIds)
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
                        if (baseHttpResult.isSuccess()) {//请求成功
                            // A successful removal reloads from page 1 so the list matches the
                            // server.
                            initData();
                            ToastHelper.showToast(mContext, "删除成功");
                        } else {
                            ToastHelper.showToast(mContext, baseHttpResult.getMessage().toString());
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

    private void showDeleteDialog() {
        ((Activity) (mContext)).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built on the UI thread. Confirming dismisses it and then runs
                // cancelCollect, while cancelling only dismisses it.
                final Dialog dialog = new Dialog(mContext);
                View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_model, null);
                TextView tv_content = dialogView.findViewById(R.id.tv_delete);
                tv_content.setText("确定取消收藏此内容");
                TextView button_dismiss = dialogView.findViewById(R.id.button_dismiss);//取消
                button_dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                TextView button_yes = dialogView.findViewById(R.id.button_yes);//确定
                button_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        cancelCollect();
                    }
                });
                dialog.setContentView(dialogView);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.CENTER);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams p = window.getAttributes();
                // The width wraps the content and the window background is made transparent, so
                // the layout's own shape shows centred on screen.
                p.width = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(p);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_all:
                checkAll();
                break;
            case R.id.delete:
                // Delete does nothing while nothing is checked, so the dialog never opens for an
                // empty selection.
                if (checkCount == 0) {
                    return;
                }
                showDeleteDialog();
                break;
        }
    }
}
