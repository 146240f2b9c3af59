/*
 * Shows a user's collected goods as a vertical list and lets them enter an edit mode to pick items
 * and cancel those collections in one batch. Tapping a row either toggles its check state, when
 * edit mode is on, or opens a course screen chosen from the row's type fields. The select-all
 * label, the selection counter and the checkCount field are updated together after every toggle,
 * select-all or mode change. Cancelling goes through a confirm dialog, then sends the checked
 * items as one JSON array and resets paging on success.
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
import com.galtelor.onlinecourse.collect.adapter.CollectCourseAdapter;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.home.model.HomeMultipleBean;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.single_course.SingleCourseV2Activity;
import com.galtelor.onlinecourse.util.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * A host switches editing through changeEditStatus and sets a filter through setSearchContent; the
 * delete and select-all buttons are handled by onClick at the end.
 */
public class CollectGoodsFragment extends BaseFragment implements View.OnClickListener {
    private String searchContent = "";
    /**
     * Page number for paging: it starts at 1, is set back to 1 by initData and grows by one for
     * each load-more.
     */
    private int page = 1;
    private int pageSize = 20;
    private RecyclerView recyclerView;
    private CollectCourseAdapter collectCourseAdapter;
    /**
     * Rows read by the click, select-all and cancel code; each bean carries its own check state.
     */
    private List<HomeMultipleBean> beanList = new ArrayList<>();
    private TextView delete;
    private LinearLayout LL_check;
    private TextView tv_allCheck;
    private ImageView img_all;
    private TextView check_count;
    /**
     * Number of checked rows; onClick ignores delete while it is 0.
     */
    private int checkCount = 0;
    /**
     * When true, row taps toggle selection instead of opening a course.
     */
    private boolean isEdit;
    /**
     * Cleared by initData; while true, reaching the end of the list no longer asks for another
     * page.
     */
    private boolean isBottom;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be inflated before initView looks up its children, and initClick relies
        // on the delete view that initView has already found.
        view = inflater.inflate(getLayout(), container, false);
        initView();
        initData();
        initClick();
        return view;
    }

    private void initView() {

        delete = (TextView) view.findViewById(R.id.delete);
        LL_check = (LinearLayout) view.findViewById(R.id.LL_check);
        tv_allCheck = (TextView) view.findViewById(R.id.tv_allCheck);
        img_all = (ImageView) view.findViewById(R.id.img_all);
        check_count = (TextView) view.findViewById(R.id.check_count);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // The load is delayed 500 ms, and isBottom is checked only when it runs, so a
                // reset in that gap is taken into account.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("Test", "loadmore");
                        if (isBottom) {
                            return;
                        }
                        page++;
                        getMoreList();
                    }
                }, 500);
            }
        });
        collectCourseAdapter = new CollectCourseAdapter(mContext);
        recyclerView.setAdapter(collectCourseAdapter);
        collectCourseAdapter.setCourseClickListener(new CollectCourseAdapter.CourseClickListener() {
            @Override
            public void onClick(HomeMultipleBean model, int position) {
                if (isEdit) {
                    // The count is rebuilt from every bean rather than adjusted by one, so it
                    // stays right even if checks changed elsewhere; for example, tapping the third
                    // of five rows with one already checked gives 2 and the label 已选择2个.
                    checkCount = 0;
                    model.setCheck(!model.isCheck());
                    collectCourseAdapter.notifyItemChanged(position);
                    for (HomeMultipleBean bean : beanList) {
                        if (bean.isCheck()) {
                            checkCount++;
                        }
                    }
                    if (checkCount == 0) {
                        check_count.setText("");
                    } else {
                        check_count.setText("已选择" + checkCount + "个");
                    }
                    // Select-all shows as done only when every row is checked; with 5 rows and 4
                    // checked the label stays 全选.
                    if (checkCount != collectCourseAdapter.getItemCount()) {
                        tv_allCheck.setText("全选");
                        img_all.setBackgroundResource(R.drawable.feedback_unselected_type1);
                    } else if (checkCount == collectCourseAdapter.getItemCount()) {
                        tv_allCheck.setText("取消全选");
                        img_all.setBackgroundResource(R.drawable.comment_gou);
                    }
                } else {
                    // Rows with mspecType 2 and contentType 2 or 1 open the single-course screen
                    // in its material or normal form; any other contentType falls through to the
                    // courseType check.
                    if (model.getMspecType().equals("2")) {
                        if (model.getContentType().equals("2")) {
                            SingleCourseV2Activity.materialStart(mContext, model.getCourseId());
                            return;
                        } else if (model.getContentType().equals("1")) {
                            SingleCourseV2Activity.start(mContext, model.getCourseId());
                            return;
                        }
                    }
                    // courseType 16 goes to the material guide, and every other type goes to the
                    // course guide with its type passed on.
                    if (model.getCourseType().equals("16")) {
                        MaterialGuideActivity.start(mContext, model.getCourseId(), false);
                    } else {
                        NewCourseGuideActivity.newStart(mContext, model.getCourseId(), model.getCourseType());
                    }
                }


            }
        });

    }

    private void initClick() {
        delete.setOnClickListener(this);
        view.findViewById(R.id.ll_select_all).setOnClickListener(this);
    }

    private void checkAll() {
        // The label text holds the select-all state: when it reads 全选, the tap checks everything,
        // otherwise it clears everything.
        if (tv_allCheck.getText().equals("全选")) {   // 选择全部
            for (HomeMultipleBean bean : beanList) {
                bean.setCheck(true);
            }
            // The count is taken from the adapter's item count rather than from beanList.
            checkCount = collectCourseAdapter.getItemCount();
            check_count.setText("已选择" + checkCount + "个");
            collectCourseAdapter.notifyDataSetChanged();
            tv_allCheck.setText("取消全选");
            img_all.setBackgroundResource(R.drawable.comment_gou);
        } else {  // 取消选择全部
            for (HomeMultipleBean bean : beanList) {
                bean.setCheck(false);
            }
            checkCount = 0;
            collectCourseAdapter.notifyDataSetChanged();
            tv_allCheck.setText("全选");
            check_count.setText("");
            img_all.setBackgroundResource(R.drawable.feedback_unselected_type1);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_collect_list;
    }

    /**
     * Storing the text and then calling initData restarts paging from page 1 with the new filter.
     */
    public void setSearchContent(String text) {
        searchContent = text;
        initData();
    }

    public void changeEditStatus(boolean flag) {
        if (mContext == null) return;
        // isEdit changes at once on the calling thread, while the view updates are posted to the
        // UI thread, so this can be called from off that thread.
        isEdit = flag;
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                img_all.setBackgroundResource(R.drawable.feedback_unselected_type1);
                tv_allCheck.setText("全选");
                LL_check.setVisibility(flag ? View.VISIBLE : View.GONE);
                check_count.setText("");
                collectCourseAdapter.setEditStatus(flag);
                // Leaving edit mode unchecks every row; entering it keeps existing checks, yet the
                // counter and select-all label still restart from zero.
                if (!flag) {
                    for (HomeMultipleBean model : beanList) {
                        model.setCheck(false);
                    }
                }
                checkCount = 0;
                collectCourseAdapter.notifyDataSetChanged();
            }
        });

    }

    private void getMoreList() {
        // Reached from the load-more callback after page has already been incremented.
        DialogMaker.showProgressDialog(mContext, "");
    }

    private void initData() {
        DialogMaker.showProgressDialog(mContext, "");
        // Starting again from page 1 and clearing isBottom lets scrolling ask for further pages
        // after a reset.
        page = 1;
        isBottom = false;
    }

    private void cancelCollect() {
        // Called with true, this keeps the beans' check flags, which the loop below still reads,
        // while the counter and select-all label are reset.
        changeEditStatus(true);
        // The JSON array is built by hand: each checked row becomes an object with goodType,
        // courseId and courseType, followed by a comma.
        String courseVoStr = "[";
        for (HomeMultipleBean bean : beanList) {
            if (bean.isCheck()) {
                Map<String, String> map = new LinkedHashMap<>();
                map.put("goodType", "2");
                map.put("courseId", bean.getCourseId());
                map.put("courseType", bean.getCourseType());
                String json = new Gson().toJson(map);
                courseVoStr += json + ",";
            }
        }
        // Drops the last character, which is the trailing comma; with two checked rows the text
        // goes from [a,b, to [a,b and then to [a,b] on the next line.
        if (courseVoStr.length() > 0) {
            courseVoStr = courseVoStr.substring(0, courseVoStr.length() - 1);
        }
        courseVoStr = courseVoStr + "]";
        // The request runs on a new thread and its result is delivered on the main thread, where
        // the toast and initData touch views.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetGoodBatch(courseVoStr)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests a single item, so onNext handles one response.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult baseHttpResult) {
                        // On success paging is reset through initData and a success toast is
                        // shown; otherwise the server's message is shown instead.
                        if (baseHttpResult.isSuccess()) {
                            initData();
                            ToastHelper.showToast(mContext, "取消收藏成功");
                        } else {
                            ToastHelper.showToast(mContext, baseHttpResult.getMessage());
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
        ((Activity) mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(mContext);
                View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_common_model, null);
                ((TextView) contentView.findViewById(R.id.tv_delete)).setText("确定取消收藏此内容");
                ((TextView) contentView.findViewById(R.id.button_dismiss)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                ((TextView) contentView.findViewById(R.id.button_yes)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog is dismissed before cancelCollect starts the request and
                        // resets the edit state.
                        cancelCollect();
                    }
                });
                dialog.setContentView(contentView);
                //控制dialog显示位置
                Window window = dialog.getWindow();
                // Centres the dialog, removes the decor padding and sizes its width to the
                // content, so only the inflated layout shows; the transparent background set below
                // hides the default window frame.
                window.setGravity(Gravity.CENTER);
                View decor = window.getDecorView();
                decor.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(layoutParams);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:   //取消收藏
                // Delete does nothing while nothing is checked, so the confirm dialog only appears
                // for a non-empty selection.
                if (checkCount == 0) return;
                showDeleteDialog();
                break;
            case R.id.ll_select_all:
                checkAll();
                break;
        }
    }
}
