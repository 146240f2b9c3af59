/*
 * Shows the user's current course plan card, with its title, the last item studied and a
 * percentage progress bar, or an add-content prompt when there is no plan. onResume fetches the
 * plan, serializes it to JSON and passes it to getData with code 1, which fills the card and
 * stores the plan in a field. The start-study button reads that stored plan, so it does nothing
 * until a load has succeeded. The change-plan and add-content buttons both open the plan selection
 * screen.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.ViewPagerTop1Bean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.study.CoursePlanActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ViewpagerTop1Fragment extends BaseFragment {
    private ImageView mIvBg;
    private RelativeLayout mRlPlan;
    private TextView mTvAddNewContent;
    private LinearLayout mLlPlan;
    private TextView mTvPercentage;
    private SeekBar mSb;
    private TextView mTvStudyContent;
    private TextView mTvStartStudy;
    private TextView mTvTitle;
    private TextView mTvChangePlan;
    private int percent;
    /**
     * Set by getData on each successful load and read by the start-study listener; it is null
     * before the first load and becomes null when a response carries no plan.
     */
    private ViewPagerTop1Bean.CoursePlanBean coursePlan;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in the inherited view field, which initView and initListener both search, so
        // inflation comes first.
        view = inflater.inflate(R.layout.fragment_viewpager1_top, container, false);

        initView();
        // Listeners have to be attached after initView, because initView assigns the views they
        // are set on.
        initListener();
        return view;
    }

    private void initView() {
        mIvBg = view.findViewById(R.id.iv_bg);
        mRlPlan = view.findViewById(R.id.rl_plan);
        mTvAddNewContent = view.findViewById(R.id.tv_add_new_content);
        mLlPlan = view.findViewById(R.id.ll_plan);
        mTvPercentage = view.findViewById(R.id.tv_percentage);
        mSb = view.findViewById(R.id.sb);
        mTvStudyContent = view.findViewById(R.id.tv_study_content);
        mTvStartStudy = view.findViewById(R.id.tv_start_study);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvChangePlan = view.findViewById(R.id.tv_change_plan);
        // The progress bar only displays progress and takes no input
        mSb.setClickable(false);
        mSb.setEnabled(false);
        mSb.setSelected(false);
        mSb.setFocusable(false);

    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the plan on every resume. The request runs on a new thread, and the single
        // requested result is handled on the main thread, where getData updates the card.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetCoursePlan().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseHttpResult<ViewPagerTop1Bean>>() {
            @Override
            public void onSubscribe(Subscription s) {
                s.request(1L);
            }

            @Override
            public void onNext(BaseHttpResult<ViewPagerTop1Bean> viewPagerTop1BeanBaseHttpResult) {
                // The progress dialog is closed before the result is checked; an unsuccessful
                // result leaves the card as it is.
                DialogMaker.dismissProgressDialog();
                if (viewPagerTop1BeanBaseHttpResult.isSuccess()) {
                    // Code 1 is the only request code getData handles here.
                    getData(viewPagerTop1BeanBaseHttpResult.getData() != null ? new Gson().toJson(viewPagerTop1BeanBaseHttpResult.getData()) : "", 1);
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
        switch (position) {
            case 1:
                Log.e("TAG", "课程计划--->" + data);
                ViewPagerTop1Bean coursePlanData = new Gson().fromJson(data, ViewPagerTop1Bean.class);
                // A missing response and a response without a plan both fall back to the
                // add-content prompt and hide the plan card.
                if (coursePlanData != null) {
                    coursePlan = coursePlanData.getCoursePlan();
                    if (coursePlan != null) {
                        mTvAddNewContent.setVisibility(View.GONE);
                        mLlPlan.setVisibility(View.VISIBLE);
                        String lastStudyName = coursePlan.getLastStudyName();
                        String productName = coursePlan.getProductName();
                        String studyPercent = coursePlan.getStudyPercent();
                        // Removes the percent sign to get an integer, so "45%" becomes 45 for the
                        // progress bar while the original text is shown unchanged. A value that is
                        // not a whole number, such as "12.5%", makes parseInt throw
                        // NumberFormatException.
                        percent = Integer.parseInt(studyPercent.replace("%",""));
                        mTvTitle.setText(productName);
                        mTvStudyContent.setText("上次学习:" + lastStudyName);
                        mTvPercentage.setText(studyPercent);
                        mSb.setProgress(percent);
                    } else {
                        mTvAddNewContent.setVisibility(View.VISIBLE);
                        mLlPlan.setVisibility(View.GONE);
                    }
                } else {
                    mTvAddNewContent.setVisibility(View.VISIBLE);
                    mLlPlan.setVisibility(View.GONE);
                }
                break;

            default:
                break;
        }
    }

    private void initListener() {
        mTvChangePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoursePlanActivity.start(mContext);
            }
        });
        mTvAddNewContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoursePlanActivity.start(mContext);
            }
        });
        mTvStartStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until a plan has loaded, because the product id and type are taken from
                // it.
                if (coursePlan != null) {
                    NewCourseGuideActivity.newStart(mContext, coursePlan.getProductId(), coursePlan.getProductType());
                }
            }
        });
    }
}
