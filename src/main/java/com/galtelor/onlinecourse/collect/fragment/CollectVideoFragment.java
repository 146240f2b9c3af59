/*
 * Shows the member's collected courses in a vertical RecyclerView and lets the user check some of
 * them and cancel their collection in one batch request. initData loads page 1 (20 items, filtered
 * by searchContent) and replaces beanList and the adapter data, while the scroll listener adds
 * later pages through getMoreList. In edit mode, row clicks toggle check flags on the beans in
 * beanList and recount checkCount. The delete button opens a confirmation dialog that leads to
 * cancelCollect, which reloads page 1 on success. The select-all label text doubles as the state
 * flag that checkAll reads.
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

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.album.AlbumDetailActivity;
import com.galtelor.onlinecourse.album.bean.CollectionListBean;
import com.galtelor.onlinecourse.collect.adapter.CollectVideoAdapter;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.GetMemberCourseCollectionInfoBean;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class CollectVideoFragment extends BaseFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    /**
     * Filter text sent with every list request. It starts empty, and setSearchContent replaces it
     * and reloads.
     */
    private String searchContent = "";
    private CollectVideoAdapter collectionAdapter;
    /**
     * One-based index of the page last requested. initData resets it to 1, the load-more callback
     * raises it, and getMoreList lowers it again on error.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Set when a later page comes back empty. It blocks further load-more requests until initData
     * clears it.
     */
    private boolean isBottom;
    /**
     * While true, a row click toggles that row's check flag instead of opening the course.
     */
    private boolean isEdit;
    private TextView delete;
    private LinearLayout LL_check;
    private TextView tv_allCheck;
    private ImageView img_all;
    private TextView check_count;
    /**
     * Number of checked rows, shown as "已选择N个". It is compared with the adapter item count to pick
     * the select-all label, and the delete button does nothing while it is 0.
     */
    private int checkCount = 0;
    /**
     * Beans whose check flags are read by the selection code and cancelCollect. Each page-1 load
     * replaces the list and each later page is appended to it.
     */
    private List<CollectionListBean> beanList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container, false);

        // initView must run first because it creates collectionAdapter, which initData uses, and
        // it binds the views that initClick registers on.
        initView();
        initData();
        initClick();
        return view;
    }

    /**
     * Called with true from cancelCollect and possibly from a host. Leaving edit mode clears every
     * bean's check flag. Entering it keeps the flags but resets checkCount and the select-all
     * label to their empty state.
     */
    public void changeEditStatus(boolean status) {
        isEdit = status;
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                img_all.setBackgroundResource(R.drawable.feedback_unselected_type1);
                tv_allCheck.setText("全选");
                LL_check.setVisibility(status ? View.VISIBLE:View.GONE);
                check_count.setText("");
                collectionAdapter.setEditStatus(status);
                if (!status) {
                    for (CollectionListBean bean : beanList) {
                        bean.setCheck(false);
                    }
                }
                checkCount = 0;
                collectionAdapter.notifyDataSetChanged();

            }
        });
    }

    private void initClick() {
        delete.setOnClickListener(this);
        view.findViewById(R.id.ll_select_all).setOnClickListener(this);
    }

    /**
     * The label text is the toggle. "全选" means the next tap selects all rows, and any other text
     * means it clears them.
     */
    private void checkAll() {
        if (tv_allCheck.getText().equals("全选")) {
            for (CollectionListBean bean : beanList) {
                bean.setCheck(true);
            }
            // The count is taken from the adapter rather than counted from beanList. With 20 rows
            // loaded this shows "已选择20个".
            checkCount = collectionAdapter.getItemCount();
            check_count.setText("已选择" + checkCount + "个");
            collectionAdapter.notifyDataSetChanged();
            tv_allCheck.setText("取消全选");
            img_all.setBackgroundResource(R.drawable.comment_gou);
        } else {
            for (CollectionListBean bean : beanList) {
                bean.setCheck(false);
            }
            checkCount = 0;
            collectionAdapter.notifyDataSetChanged();
            tv_allCheck.setText("全选");
            check_count.setText("");
            img_all.setBackgroundResource(R.drawable.feedback_unselected_type1);
        }
    }

    private void initView() {
        delete = view.findViewById(R.id.delete);
        LL_check = view.findViewById(R.id.LL_check);
        tv_allCheck = view.findViewById(R.id.tv_allCheck);
        img_all = view.findViewById(R.id.img_all);
        check_count = view.findViewById(R.id.check_count);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        collectionAdapter = new CollectVideoAdapter(mContext);
        recyclerView.setAdapter(collectionAdapter);

        // Load-more requests wait 500 ms on the fragment's handler. isBottom is checked only when
        // the delayed task runs, so a flag set by a late empty page still stops requests queued
        // before it arrived.
        recyclerView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("Test", "loadmore");
                        if (isBottom) {
                            return;
                        }
                        // The page number is raised before the request and is rolled back when the
                        // request meets an error.
                        page++;
                        getMoreList();
                    }
                }, 500);
            }
        });
        collectionAdapter.setClickListener(new CollectVideoAdapter.VideoClickListener() {
            @Override
            public void onClick(CollectionListBean data, int position) {
                // The count is rebuilt from zero over all of beanList after each toggle. Example:
                // with 20 rows and 3 checked, it shows "已选择3个" and "全选". Checking all 20 switches
                // the label to "取消全选" and shows the checked icon.
                if (isEdit) {
                    checkCount = 0;
                    data.setCheck(!data.isCheck());
                    collectionAdapter.notifyItemChanged(position);
                    for (CollectionListBean bean : beanList) {
                        if (bean.isCheck()) {
                            checkCount++;
                        }
                    }
                    if (checkCount != 0) {
                        check_count.setText("已选择" + checkCount + "个");
                    } else {
                        check_count.setText("");
                    }
                    if (checkCount != collectionAdapter.getItemCount()) {
                        tv_allCheck.setText("全选");
                        img_all.setBackgroundResource(R.drawable.feedback_unselected_type1);
                    } else if (checkCount == collectionAdapter.getItemCount()) {
                        tv_allCheck.setText("取消全选");
                        img_all.setBackgroundResource(R.drawable.comment_gou);
                    }
                } else {
                    // Outside edit mode the row opens the course detail screen for the bean's
                    // course id.
                    AlbumDetailActivity.start(mContext, data.getCourseId());
                }
            }
        });
    }

    /**
     * A new filter always restarts from page 1 and clears the end-of-list flag through initData.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        initData();
    }

    /**
     * This reloads from the first page and clears the end-of-list flag so paging can start again.
     */
    private void initData() {
        DialogMaker.showProgressDialog(mContext, "");
        page = 1;
        isBottom = false;

        // The request runs on a new thread and its result is handled on the main thread, because
        // the handlers touch views.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetMemberCourseCollectionInfo(searchContent, page, pageSize).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMemberCourseCollectionInfoBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        // One response is expected, so a single item is requested.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMemberCourseCollectionInfoBean> listBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        // On an unsuccessful result only the dialog is dismissed, and beanList and
                        // the adapter keep their old content.
                        if (listBeanBaseHttpResult.isSuccess()) {
                            // The field is replaced by the server list, so flags on the old beans
                            // no longer count.
                            beanList = listBeanBaseHttpResult.getData().getCollectionList();
                            if (beanList != null && beanList.size() > 0) {
                                collectionAdapter.setData(beanList);
                                view.findViewById(R.id.ll_no_data).setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                view.findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                // A null list becomes an empty one, so the loops over beanList in
                                // the selection code do not meet null.
                                if (beanList == null) {
                                    beanList = new ArrayList<>();
                                }
                                beanList.clear();
                                collectionAdapter.setData(beanList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error path only closes the progress dialog. The list stays as it
                        // was.
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void getMoreList() {
        DialogMaker.showProgressDialog(mContext, "");
        // Uses the page number already raised by the load-more callback.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetMemberCourseCollectionInfo(searchContent, page, pageSize).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMemberCourseCollectionInfoBean>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMemberCourseCollectionInfoBean> listBeanBaseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (listBeanBaseHttpResult.isSuccess()) {
                            // This local list shadows the field. New items join the field as well as
                            // the adapter, so selecting and removing reach them too.
                            List<CollectionListBean> beanList = listBeanBaseHttpResult.getData().getCollectionList();
                            if (beanList != null && beanList.size() > 0) {
                                CollectVideoFragment.this.beanList.addAll(beanList);
                                collectionAdapter.addData(beanList);
                            } else {
                                // An empty or missing page marks the end of the list. A failed
                                // result does neither, so scrolling can ask for the same page
                                // again.
                                isBottom = true;
                            }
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

    private void cancelCollect() {
        // Keeps edit mode on, which leaves the check flags in place for the loop below. It also
        // zeroes checkCount and resets the select-all label.
        changeEditStatus(true);
        // Build a JSON array of the checked courses
        String goodBatch = "[";
        for (CollectionListBean bean : beanList) {
            if (bean.isCheck()) {
                // A LinkedHashMap keeps the key order, so each entry serialises as
                // {"goodType":"2","courseId":"<id>","courseType":"13"} followed by a comma.
                LinkedHashMap<String, String> goodBatchMap = new LinkedHashMap<>();
                goodBatchMap.put("goodType", "2");
                goodBatchMap.put("courseId", bean.getCourseId());
                goodBatchMap.put("courseType", "13");
                goodBatch+=(new Gson().toJson(goodBatchMap) + ",");

            }
        }
        // Drops the last character, which is the trailing comma. Example: "[{a},{b}," becomes
        // "[{a},{b}" and then "[{a},{b}]" below.
        if (goodBatch.length()>0){
            goodBatch = goodBatch.substring(0,goodBatch.length()-1);
        }
        goodBatch+="]";
        HashMap<String, String> data = new HashMap<>();
        data.put("data", goodBatch);

        // The batch string itself is the request argument.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetGoodBatch(goodBatch).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult listBeanBaseHttpResult) {
                        if (listBeanBaseHttpResult.isSuccess()) {
                            // Success reloads page 1, which replaces beanList and drops the
                            // removed courses. On failure the server message is shown and the
                            // checks stay.
                            initData();
                            ToastHelper.showToast(mContext, "取消收藏成功");
                        } else {
                            ToastHelper.showToast(mContext, listBeanBaseHttpResult.getMessage());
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
     * Builds a centred confirmation dialog on the UI thread. Only the yes button goes on to
     * cancelCollect, and both buttons close the dialog first.
     */
    private void showDeleteDialog(){
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(mContext);
                LayoutInflater inflater = LayoutInflater.from(mContext);
                View v = inflater.inflate(R.layout.dialog_common_model, null);
                ((TextView) v.findViewById(R.id.tv_delete)).setText("确定取消收藏此内容");
                ((TextView) v.findViewById(R.id.button_dismiss)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ((TextView) v.findViewById(R.id.button_yes)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        cancelCollect();
                    }
                });
                dialog.setContentView(v);
                Window dialogWindow = dialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                // Zero padding, wrap-content width and a transparent window background leave only
                // the inflated layout visible at its own size.
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                dialogWindow.setAttributes(lp);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_collect_list;
    }

    /**
     * Delete is ignored while no row is checked. The select-all row toggles between checking and
     * clearing every bean.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.delete:
                if (checkCount==0){
                    return;
                }
                showDeleteDialog();
                break;
            case R.id.ll_select_all:
                checkAll();
                break;
        }
    }
}
