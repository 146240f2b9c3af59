/*
 * Shows the user's live courses as a list that is reloaded from the server on every resume, and
 * lets the user open a course or remove it from the study plan. refresh fetches the data and
 * passes it to getData as JSON with code 1, which fills the adapter or shows the empty view. Each
 * row's more button opens a popup whose delete action calls planRemoveCourse. A successful removal
 * returns to getData with code 2, which calls refresh again. The list field is shared between
 * getData and the item click listener, so clicks resolve positions against the list last loaded.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.activity.HomeTabActivity;
import com.galtelor.onlinecourse.adapter.ViewpagerBottom1Adapter;
import com.galtelor.onlinecourse.beans.MyCourseLiveBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.study.NewStudyV2Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ViewpagerBottom1Fragment extends BaseFragment {
    private RelativeLayout noCommentRl;
    private RecyclerView recyclerView;
    /**
     * Starts empty so the adapter built in initView has a list before the first response arrives;
     * getData replaces this reference with each loaded list.
     */
    private List<MyCourseLiveBean.LiveCourseListBean> list = new ArrayList<>();
    private ViewpagerBottom1Adapter adapter;

    private NewStudyV2Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in the inherited view field, which initView then searches for its children, so
        // inflation has to come first.
        view = inflater.inflate(R.layout.fragment_viewpager1_bottom, container, false);

        initView();
        return view;
    }

    private void initView() {
        noCommentRl = view.findViewById(R.id.noCommentRl);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ViewpagerBottom1Adapter(mContext, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and not only on creation, so coming back from any screen opened
        // here reloads the list.
        refresh();
    }

    private void refresh() {
        // The request runs on a new thread and its result is delivered on the main thread, because
        // getData changes views.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetMyLiveCourseInfo()
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<MyCourseLiveBean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Only one item is requested, so the subscriber receives at most the first
                // response the call emits.
                s.request(1L);
            }

            @Override
            public void onNext(BaseHttpResult<MyCourseLiveBean> myCourseLiveBeanBaseHttpResult) {
                // Closes the shared progress dialog before checking the result; an unsuccessful
                // result leaves the current list as it is.
                DialogMaker.dismissProgressDialog();
                if (myCourseLiveBeanBaseHttpResult.isSuccess()) {
                    // Turns the typed payload back into JSON so it can go through the generic
                    // getData(String, int) entry point; code 1 marks a live course list.
                    getData(myCourseLiveBeanBaseHttpResult.getData() != null ? new Gson().toJson(myCourseLiveBeanBaseHttpResult.getData()) : "", 1);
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

    @Override
    public void getData(String data, int position) {
        super.getData(data, position);
        // position is a request code here, not a list position: 1 handles the live course list, 2
        // the outcome of a removal.
        switch (position) {
            case 1:
                Log.e("TAG", "我的直播--->" + data);
                MyCourseLiveBean myLiveData = new Gson().fromJson(data, MyCourseLiveBean.class);
                // When parsing yields null, the views stay as they were.
                if (myLiveData != null) {
                    list = myLiveData.getLiveCourseList();
                    // A null or empty course list switches to the empty view instead of the list.
                    if (list != null && !list.isEmpty()) {
                        recyclerView.setVisibility(View.VISIBLE);
                        noCommentRl.setVisibility(View.GONE);
                        adapter.setNewData(list);
                        // The listeners are set again on each load; each setter call replaces the
                        // adapter's previous listener.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Live status "1" opens the course in live mode, passing the
                                // student code and a fixed "1"; any other status, including null,
                                // opens the normal course guide.
                                if ("1".equals(list.get(position).getLiveStatus())) {
                                    NewCourseGuideActivity.startLive(mContext, list.get(position).getCourseId(), list.get(position).getCourseType(), list.get(position).getStudentCode(), "1");
                                } else {
                                    NewCourseGuideActivity.newStart(mContext, list.get(position).getCourseId(), list.get(position).getCourseType());
                                }
                            }
                        });
                        adapter.setItemMoreListener(new ViewpagerBottom1Adapter.ItemMoreListener() {
                            @Override
                            public void OnClick(View v, final String courseId, final String courseType) {
                                showPopupWindow(v, courseId, courseType);
                            }
                        });
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        noCommentRl.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case 2:
                Log.e("TAG", "移除计划--->" + data);
                // The removal response is only logged; the list is reloaded from the server to
                // show the result.
                refresh();

                break;

            default:
                break;
        }
    }

    private void showPopupWindow(View anchor, final String id, final String type) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_study_course_fun, null);
        final PopupWindow popWnd = new PopupWindow(mContext);
        popWnd.setContentView(view);
        // A non-null background, together with outside-touchable and focusable, lets touches
        // outside the window reach the popup and close it.
        popWnd.setBackgroundDrawable(new ColorDrawable());
        popWnd.setOutsideTouchable(true);
        popWnd.setFocusable(true);
        popWnd.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the popup below the anchor and then shifts it up by 150 pixels, so it overlaps
        // the row's more button instead of sitting under it.
        popWnd.showAsDropDown(anchor, 0, -150);

        TextView mTvDeletePlan = view.findViewById(R.id.tv_delete_plan);
        mTvDeletePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWnd.dismiss();
                // Type 6 goes to the home screen's local broadcast before the removal request
                // starts; the same message is sent when an outside touch closes the popup, so both
                // ways of closing notify it.
                Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                intent.putExtra("type", 6);
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                planRemoveCourse(id, type);
            }
        });
        // The content size is read after the popup is shown; the touch interceptor below uses it
        // as the bounds of the popup's own area.
        int mWidth = popWnd.getContentView().getMeasuredWidth();
        int mHeight = popWnd.getContentView().getMeasuredHeight();
        // Touches outside the popup dismiss it and notify the home screen
        popWnd.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // A press outside the content bounds is not consumed and is left to the popup's
                // default handling; for example, with content 200 pixels wide, a press at x = -5
                // or at x = 200 returns false here.
                if ((event.getAction() == MotionEvent.ACTION_DOWN) && ((x < 0) || (x >= mWidth) || (y < 0) || (y >= mHeight))) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popWnd.dismiss();
                    Intent intent = new Intent(HomeTabActivity.HOME_BROAD_INTENT);
                    intent.putExtra("type", 6);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Builds a centered confirmation dialog on top of the popup: No closes both without changes,
     * and Yes calls planRemoveCourse and then closes both. The popup is passed in so that each
     * button can close it together with the dialog.
     */
    private void showRemoveDialog(final String id, final String type, final PopupWindow popWnd) {
        final Dialog removeDialog = new Dialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_recycle_bin, null);
        TextView mTvTitle = view.findViewById(R.id.tv_title);
        TextView mTvContent = view.findViewById(R.id.tv_content);
        TextView buttonNo = view.findViewById(R.id.button_no);
        TextView buttonYes = view.findViewById(R.id.button_yes);
        mTvTitle.setText("确认后此课程将移出今日任务，如需再次学习，需重新添加进计划，是否移出？");
        // Only the title carries the question, so the secondary content line is hidden.
        mTvContent.setVisibility(View.GONE);
        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWnd.dismiss();
                removeDialog.dismiss();
            }
        });
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                planRemoveCourse(id, type);
                popWnd.dismiss();
                removeDialog.dismiss();
            }
        });
        removeDialog.setContentView(view);
        Window window = removeDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // Zero padding and a transparent window background leave the layout's own shape as the
        // only visible frame.
        window.getDecorView().setPadding(0, 0, 0, 0);
        removeDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        removeDialog.show();
    }

    /**
     * Asks the server to remove the course from the schedule; on success the flow goes back
     * through getData with code 2, which reloads the list. Errors and unsuccessful results leave
     * the list unchanged.
     */
    private void planRemoveCourse(String id, String type) {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onRemoveSchedule(id, type)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1L);
            }

            @Override
            public void onNext(BaseHttpResult baseHttpResult) {
                DialogMaker.dismissProgressDialog();
                if (baseHttpResult.isSuccess()) {
                    // Code 2 tells getData that this result came from a removal.
                    getData(baseHttpResult.getData() != null ? new Gson().toJson(baseHttpResult.getData()) : "", 2);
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
