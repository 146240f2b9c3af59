/*
 * Shows the member's course study plan: a header with the top course's name and study percentage,
 * a list of all courses, and controls to pin a course, filter the list or open the recycle screen.
 * Each network reply is turned back into a string and routed through getData with a tag: 1 for the
 * course list, 2 for a successful pin and 3 for filter categories. getData writes into views and
 * the adapter, so initView must run before any request is sent. The filter dialog shares
 * productType, cateGoryInfo and the index counter with the activity, and its confirm button sends
 * the chosen filters to the same course-list request used on first load.
 */
package com.galtelor.onlinecourse.study;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.CoursePlanAdapter;
import com.galtelor.onlinecourse.adapter.CourseTypeadapter;
import com.galtelor.onlinecourse.beans.AddCoursePlanBean;
import com.galtelor.onlinecourse.beans.CateGoryInfoTypeBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.onlinelive.BaseActivity;
import com.galtelor.onlinecourse.util.CacheUtils;
import com.galtelor.onlinecourse.util.NormalUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Relies on BaseActivity for mContext, showToast and the getData hook that every reply in this
 * class is funnelled through.
 */
public class CoursePlanActivity extends BaseActivity {
    private RelativeLayout mRlTop;
    private RelativeLayout mRlGuide;
    private LinearLayout mBackLl;
    private TextView mTvTitle;
    private ImageView mIvZhiding;
    private ImageView mIvShaixuan;
    private TextView mTvFinishSet;
    private TextView mTvCourseContent;
    private TextView mTvPercentage;
    private SeekBar mSb;
    private RecyclerView recyclerView;
    private LinearLayout mLlSettop;
    private TextView mTvTop;
    private TextView mTvRecycle;
    private TextView mTvCancel;
    private CoursePlanAdapter courseAdapter;
    /**
     * Product-type filter sent with the course-list request: "1,2" means both dialog buttons are
     * on, "1" only the course button and "2" only the mTvZiliao button. The dialog toggles keep it
     * at one of these three values, and being a field it keeps its value between dialog openings.
     */
    private String productType = "1,2";
    /**
     * Backing list of the plan adapter; each tag 1 reply replaces the reference with the server's
     * list instead of adding to it.
     */
    private List<AddCoursePlanBean.AllCourseListBean> allCourseList = new ArrayList<>();
    /**
     * Categories shown in the filter dialog grid; each entry's choose flag records whether it is
     * selected, and the confirm button builds the request from those flags.
     */
    private List<CateGoryInfoTypeBean.CateGoryInfoBean> cateGoryInfo = new ArrayList<>();

    /**
     * Convenience launcher so callers need only a Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CoursePlanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_plan);
        // Views and the adapter are created before any request goes out, because getData writes
        // into them when a reply arrives; listeners are attached last, once every view field is
        // set.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mRlTop = (RelativeLayout) findViewById(R.id.rl_top);
        mRlGuide = (RelativeLayout) findViewById(R.id.rl_guide);
        mBackLl = (LinearLayout) findViewById(R.id.back_ll);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mIvZhiding = (ImageView) findViewById(R.id.iv_zhiding);
        mIvShaixuan = (ImageView) findViewById(R.id.iv_shaixuan);
        mTvFinishSet = (TextView) findViewById(R.id.tv_finish_set);
        mTvCourseContent = (TextView) findViewById(R.id.tv_course_content);
        mTvPercentage = (TextView) findViewById(R.id.tv_percentage);
        mSb = (SeekBar) findViewById(R.id.sb);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mLlSettop = (LinearLayout) findViewById(R.id.ll_settop);
        mTvTop = (TextView) findViewById(R.id.tv_top);
        mTvRecycle = (TextView) findViewById(R.id.tv_recycle);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
        // The seek bar only displays study progress; disabling it keeps the user from dragging it
        // to a value the server never sent.
        mSb.setClickable(false);
        mSb.setEnabled(false);
        mSb.setSelected(false);
        mSb.setFocusable(false);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with the empty allCourseList; the first tag 1 reply swaps in the
        // server's courses.
        courseAdapter = new CoursePlanAdapter(mContext, allCourseList);
        recyclerView.setAdapter(courseAdapter);
        // Counts how often this screen has been opened to decide on the guide overlay: a stored
        // value below 1 shows it and stores 1, a value of 1 shows it and stores 2, and anything
        // higher hides it and stores 3. The guide therefore appears on the first two openings
        // only, and a tap on it hides it early.
        int startCourseCount = CacheUtils.getInt(mContext, "startCourseCount");
        if(startCourseCount < 1){
            mRlGuide.setVisibility(View.VISIBLE);
            CacheUtils.putInt(mContext, "startCourseCount", 1);
        }else if(startCourseCount == 1){
            mRlGuide.setVisibility(View.VISIBLE);
            CacheUtils.putInt(mContext, "startCourseCount", 2);
        }else {
            mRlGuide.setVisibility(View.GONE);
            CacheUtils.putInt(mContext, "startCourseCount", 3);
        }
    }

    private void initData() {
        // The first load sends empty category and product-type values; only the filter dialog
        // sends real ones.
        getDataFromNet();
        getCourseTypeFromNet();
    }

    private void getCourseTypeFromNet() {
        Map<String, String> map = new HashMap<>();
    }


    /**
     * Requests all of the member's courses on a new thread and delivers the reply on the main
     * thread, where views may be touched. The data is encoded to JSON and handed to getData with
     * tag 1, which parses it again and refreshes the header and list.
     */
    private void getDataFromNet() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMemberAllCourseInfo("", "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<AddCoursePlanBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests a single emission; without this call the subscriber would
                        // receive nothing.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<AddCoursePlanBean> baseHttpResult) {
                        DialogMaker.dismissProgressDialog();
                        // Unsuccessful replies and errors are dropped, so the screen keeps
                        // whatever it showed before.
                        if (baseHttpResult.isSuccess()) {
                            getData(baseHttpResult.getData() != null ? new Gson().toJson(baseHttpResult.getData()) : "", 1);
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
    public void getData(String result, int tag) {
        super.getData(result, tag);
        switch (tag) {
            case 1://课程计划接口
                Log.e("TAG", "课程计划设置--->" + result);
                AddCoursePlanBean addCoursePlanBean = new Gson().fromJson(result, AddCoursePlanBean.class);
                if (addCoursePlanBean != null) {
                    AddCoursePlanBean.TopCourseInfoBean topCourseInfo = addCoursePlanBean.getTopCourseInfo();
                    if (topCourseInfo != null) {
                        String studyPercent = topCourseInfo.getStudyPercent();
                        mTvCourseContent.setText(topCourseInfo.getProductName());
                        mTvPercentage.setText(studyPercent);
                        // Strips the percent sign so the text can become the bar's value: "45%"
                        // becomes "45", and the bar is set to 45 while the label keeps showing
                        // "45%".
                        String str = studyPercent.replace("%", "");
                        int num = Integer.parseInt(str);
                        mSb.setProgress(num);
                    }
                    allCourseList = addCoursePlanBean.getAllCourseList();
                    courseAdapter.setNewData(allCourseList);
                    // The pin listener is installed again with each tag 1 reply. When the adapter
                    // reports a course, its order id, product type and name go to the pin request,
                    // and a successful reply comes back here as tag 2.
                    courseAdapter.setOnTopListener(new CoursePlanAdapter.OnTopListener() {
                        @Override
                        public void onTopListener(String orderId, String productType, String courseName) {
                            APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                                    .onUpdateCourseTop(orderId, productType, courseName)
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
                                            if (baseHttpResult.isSuccess()) {
                                                // This reply's data is converted with toString
                                                // rather than Gson, because tag 2 only logs it.
                                                getData(baseHttpResult.getData() != null ? baseHttpResult.getData().toString() : "", 2);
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
                    });

                }
                break;
            case 2://置顶
                Log.e("TAG", "置顶成功--->" + result);
                // Leaves pin mode the same way the cancel button does, restoring both toolbar
                // icons and turning off the adapter's pin mode. It then resets the category
                // counter and reloads the list with empty filters so the pinned course appears in
                // its new place.
                mTvCancel.setVisibility(View.GONE);
                mIvZhiding.setVisibility(View.VISIBLE);
                mIvShaixuan.setVisibility(View.VISIBLE);
                courseAdapter.isTop(false);
                index = 0;
                getDataFromNet();
                break;
            case 3://获取课程项目
                Log.e("TAG", "获取课程项目--->" + result);
                CateGoryInfoTypeBean cateGoryInfoTypeBean = new Gson().fromJson(result, CateGoryInfoTypeBean.class);
                if (cateGoryInfoTypeBean != null) {
                    // Every category starts unselected, which matches index being zero when the
                    // dialog first opens.
                    cateGoryInfo = cateGoryInfoTypeBean.getCateGoryInfo();
                    if (cateGoryInfo != null && !cateGoryInfo.isEmpty()) {
                        for (int i = 0; i < cateGoryInfo.size(); i++) {
                            cateGoryInfo.get(i).setChoose(false);
                        }
                    }
                }
                break;
        }
    }

    private void initListener() {
        mRlGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRlGuide.setVisibility(View.GONE);
            }
        });
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mIvShaixuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShaiXuanDialog();
            }
        });
        mIvZhiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pin icon only toggles the menu holding the pin and recycle entries; the
                // filter icon stays as it is.
                if (mLlSettop.getVisibility() == View.GONE) {
                    mLlSettop.setVisibility(View.VISIBLE);
                } else {
                    mLlSettop.setVisibility(View.GONE);
                }
            }
        });
        mLlSettop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the menu itself also toggles it, and here the filter icon is hidden
                // while the menu shows and restored when it closes.
                if (mLlSettop.getVisibility() == View.GONE) {
                    mLlSettop.setVisibility(View.VISIBLE);
                    mIvShaixuan.setVisibility(View.GONE);
                } else {
                    mLlSettop.setVisibility(View.GONE);
                    mIvShaixuan.setVisibility(View.VISIBLE);
                }
            }
        });
        mTvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enters pin mode: the toolbar icons and menu are hidden, only the cancel button
                // remains, and the adapter switches so that a tap on a course fires the pin
                // listener.
                mIvShaixuan.setVisibility(View.GONE);
                mLlSettop.setVisibility(View.GONE);
                mIvZhiding.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.VISIBLE);
                courseAdapter.isTop(true);
            }
        });
        mTvRecycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLlSettop.setVisibility(View.GONE);
                // The menu is closed first so it is not left open when the user comes back from
                // the recycle screen.
                CoursePlanRecycleActivity.start(mContext);
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes everything the pin entry changed and turns off the adapter's pin mode
                // without sending any request.
                mLlSettop.setVisibility(View.GONE);
                mTvCancel.setVisibility(View.GONE);
                mIvZhiding.setVisibility(View.VISIBLE);
                mIvShaixuan.setVisibility(View.VISIBLE);
                courseAdapter.isTop(false);

            }
        });
        mTvFinishSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen like the back button; no settings are sent from here.
                finish();
            }
        });


    }

    /**
     * Number of categories selected in the filter dialog during the current session. It stops the
     * user from deselecting the last one and is reset to 0 on cancel, on confirm and after a pin.
     */
    int index = 0;

    private void showShaiXuanDialog() {
        final Dialog dialog = new Dialog(this, R.style.theme_dialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(10, 0, 10, 10);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The dialog takes 90% of the screen width, for example 972 pixels on a 1080-pixel-wide
        // screen.
        wlp.width = (int) (NormalUtils.getScreenWidth(this) * 0.9);
        window.setAttributes(wlp);
        dialog.setContentView(R.layout.dialog_shaixuan_plan);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        RecyclerView mrecyclerView = dialog.findViewById(R.id.mrecyclerView);
        TextView mTvCourse = dialog.findViewById(R.id.tv_course);
        TextView mTvZiliao = dialog.findViewById(R.id.tv_ziliao);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvSure = dialog.findViewById(R.id.tv_sure);
        // Categories are laid out three per row.
        mrecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mrecyclerView.setNestedScrollingEnabled(false);
        CourseTypeadapter courseTypeadapter = new CourseTypeadapter(mContext, cateGoryInfo);
        mrecyclerView.setAdapter(courseTypeadapter);
        courseTypeadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Deselecting is refused when it would leave none chosen: after picking two
                // categories index is 2, dropping one makes it 1, and trying to drop the last
                // shows a toast instead. The whole grid is redrawn so each chip shows its new
                // flag.
                if (cateGoryInfo.get(position).isChoose()) {//取消选中
                    if (index == 1) {
                        showToast("至少选择一个");
                        return;
                    }
                    index--;
                    cateGoryInfo.get(position).setChoose(false);
                } else {//选中状态
                    index++;
                    cateGoryInfo.get(position).setChoose(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The two type buttons are first drawn from the stored productType, so the dialog reopens
        // showing the previous choice.
        if ("1,2".equals(productType)) {
            mTvCourse.setBackgroundResource(R.drawable.select_type_bg);
            mTvCourse.setTextColor(Color.parseColor("#FFFFFF"));
            mTvZiliao.setBackgroundResource(R.drawable.select_type_bg);
            mTvZiliao.setTextColor(Color.parseColor("#FFFFFF"));
        } else if ("1".equals(productType)) {
            mTvCourse.setBackgroundResource(R.drawable.select_type_bg);
            mTvCourse.setTextColor(Color.parseColor("#FFFFFF"));
            mTvZiliao.setBackgroundResource(R.drawable.unselect_type_bg);
            mTvZiliao.setTextColor(Color.parseColor("#666666"));
        } else if ("2".equals(productType)) {
            mTvZiliao.setBackgroundResource(R.drawable.select_type_bg);
            mTvZiliao.setTextColor(Color.parseColor("#FFFFFF"));
            mTvCourse.setBackgroundResource(R.drawable.unselect_type_bg);
            mTvCourse.setTextColor(Color.parseColor("#666666"));
        }
        mTvCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The course button switches between "1,2" and "2". When only courses are chosen
                // ("1") it refuses, since turning it off would leave no type selected.
                if ("1".equals(productType)) {
                    showToast("至少选择一个");
                    return;
                }
                if ("2".equals(productType)) {
                    productType = "1,2";
                    mTvCourse.setBackgroundResource(R.drawable.select_type_bg);
                    mTvCourse.setTextColor(Color.parseColor("#FFFFFF"));
                } else if ("1,2".equals(productType)) {
                    productType = "2";
                    mTvCourse.setBackgroundResource(R.drawable.unselect_type_bg);
                    mTvCourse.setTextColor(Color.parseColor("#666666"));
                }
            }
        });
        mTvZiliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mTvZiliao button mirrors the course button: it switches between "1,2" and
                // "1", and refuses when "2" is the only type left.
                if ("2".equals(productType)) {
                    showToast("至少选择一种");
                    return;
                }
                if ("1".equals(productType)) {
                    productType = "1,2";
                    mTvZiliao.setBackgroundResource(R.drawable.select_type_bg);
                    mTvZiliao.setTextColor(Color.parseColor("#FFFFFF"));
                } else if ("1,2".equals(productType)) {
                    productType = "1";
                    mTvZiliao.setBackgroundResource(R.drawable.unselect_type_bg);
                    mTvZiliao.setTextColor(Color.parseColor("#666666"));
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only resets the counter and closes the dialog. Flags and product type
                // changed during the session stay in cateGoryInfo and productType and are shown
                // when the dialog opens again.
                index = 0;
                dialog.dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 0;
                String categoryItem = "";
                // Joins the names of the chosen categories with commas in list order; with the
                // first and third chosen as A and C, the result is "A,C". With nothing chosen it
                // stays empty.
                for (int i = 0; i < cateGoryInfo.size(); i++) {
                    if (cateGoryInfo.get(i).isChoose()) {
                        if (TextUtils.isEmpty(categoryItem)) {
                            categoryItem = cateGoryInfo.get(i).getCateGory();
                        } else {
                            categoryItem += "," + cateGoryInfo.get(i).getCateGory();
                        }
                    }
                }
                // Reuses the course-list request with the chosen categories and product types; a
                // successful reply refreshes the header and list through tag 1, just like the
                // first load.
                APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                        .onGetMemberAllCourseInfo(categoryItem, productType)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseHttpResult<AddCoursePlanBean>>() {
                            @Override
                            public void onSubscribe(Subscription s) {
                                s.request(1);
                            }

                            @Override
                            public void onNext(BaseHttpResult<AddCoursePlanBean> baseHttpResult) {
                                DialogMaker.dismissProgressDialog();
                                if (baseHttpResult.isSuccess()) {
                                    getData(baseHttpResult.getData() != null ? new Gson().toJson(baseHttpResult.getData()) : "", 1);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                // The dialog closes at once instead of waiting for the reply, so the list updates
                // after it has gone.
                dialog.dismiss();
            }
        });
        dialog.show();
    }


}
