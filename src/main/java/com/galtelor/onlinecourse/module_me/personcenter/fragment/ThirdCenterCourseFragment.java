/*
 * Lists one teacher's courses and, when one is tapped, opens the screen that matches its course
 * type. onCreateView inflates the shared list layout and runs initView, then initRecView. onResume
 * then calls loadData, so the list is fetched again every time the fragment resumes. The response
 * marks each course with data type "1", fills the adapter or shows the no_data_ll placeholder, and
 * stops the spinner. The pull gesture is turned off, so resuming is what reloads the list here.
 */
package com.galtelor.onlinecourse.module_me.personcenter.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.adapter.HomeCourseAdapter;
import com.galtelor.onlinecourse.home.fragment.BaseHomeTabFragment;
import com.galtelor.onlinecourse.home.model.HomeCourseBean;
import com.galtelor.onlinecourse.material.MaterialGuideActivity;
import com.galtelor.onlinecourse.module_course.CombCourseDetailActivity;
import com.galtelor.onlinecourse.module_course.MultipleCourseGuideActivity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_me.personcenter.adapter.PersonPointListAdapter;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.result.GetAllMyCourseThirdBean;
import com.galtelor.onlinecourse.util.MainRouteUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ThirdCenterCourseFragment extends BaseHomeTabFragment implements View.OnClickListener {
    /**
     * Teacher whose courses are requested; it is saved and restored under the key "teacherID".
     */
    public String teacherID;
    public PersonPointListAdapter.IExamClickListener listener;
    public MaxRecyclerView recyclerView;
    private HomeCourseAdapter adapter;
    private SwipeRefreshLayout swipelayout;

    /***
     * 传入teacherID
     * @param teacherID
     */
    public ThirdCenterCourseFragment(String teacherID) {
        this.teacherID = teacherID;
    }

    public ThirdCenterCourseFragment(String teacherID, PersonPointListAdapter.IExamClickListener listener) {
        this.teacherID = teacherID;
        this.listener = listener;
    }

    /**
     * The system recreates the fragment through this constructor; teacherID then comes back from
     * the saved instance state in onCreate.
     */
    public ThirdCenterCourseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on a first creation, so the constructor's value stays; after recreation the saved
        // value replaces it.
        if (savedInstanceState != null) {
            teacherID = savedInstanceState.getString("teacherID");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads back.
        outState.putString("teacherID", teacherID);
    }


    /**
     * adapter is created in onCreateView, so this must only be called after the view exists.
     */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container, false);
        initView();
        initRecView();
        setUserVisibleHint(getUserVisibleHint());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView, so view and adapter are ready when the response arrives; each
        // resume issues a fresh request.
        loadData();
    }

    @Override
    public void loadData() {
        initDate();//根据初始化参数去加载网络数据
    }


    private void initView() {
        swipelayout = view.findViewById(R.id.swipelayout);
        // The gesture is disabled, so a pull does not fire the refresh listener set below.
        swipelayout.setEnabled(false);
        swipelayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    public void onRefresh() {
                        loadData();
                    }
                }
        );
    }


    private void showSwipeLayout(boolean ishow) {
        ((Activity) mContext.get()).runOnUiThread(() -> swipelayout.setRefreshing(ishow));
    }

    private void initRecView() {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext.get()));
        adapter = new HomeCourseAdapter(getContext());
        adapter.setNormalType(true);
        recyclerView.setAdapter(adapter);
        // Picks the target screen from the course type string: "16" opens MaterialGuideActivity,
        // "12" or "13" opens NewCourseGuideActivity, "20" opens MultipleCourseGuideActivity and
        // "40" opens CombCourseDetailActivity, each with the course id. Any other type falls back
        // to the linkTo route when it is non-empty, so type "30" with no linkTo does nothing.
        adapter.setClickListener(new HomeCourseAdapter.OnClickListener() {
            @Override
            public void onClick(HomeCourseBean bean) {
                String courseType = bean.getCourseType();
                String courseId = bean.getCourseId();
                if ("16".equals(courseType)) {
                    MaterialGuideActivity.start(mContext.get(), courseId, false);
                } else if ("12".equals(courseType) || "13".equals(courseType)) {
                    NewCourseGuideActivity.start(mContext.get(), courseId, courseType);
                } else if ("20".equals(courseType)) {
                    MultipleCourseGuideActivity.start(mContext.get(), courseId, courseType);
                } else if ("40".equals(courseType)) {
                    CombCourseDetailActivity.start(mContext.get(), courseId, courseType);
                } else if (bean.getLinkTo() != null && !bean.getLinkTo().isEmpty()) {
                    MainRouteUtil.getInstance().enterRoute(getActivity(), bean.getLinkTo());
                }
            }
        });
    }

    private void initDate() {

        // Uses the store endpoint rather than the user center one, with the fixed arguments 1 and
        // 99999.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetAllMyCourseThird(teacherID,1,99999)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetAllMyCourseThirdBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Only one item is requested, so onNext handles a single result.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetAllMyCourseThirdBean> result) {
                        // The progress dialog is dismissed before the result is checked, so it
                        // closes on success and on an unsuccessful result alike.
                        DialogMaker.dismissProgressDialog();
                        // An unsuccessful result is dropped without a message, and the list and
                        // spinner are left as they were.
                        if (result.isSuccess()) {
                            List<HomeCourseBean> beanList = result.getData().getDataList();
                            if (beanList != null) {
                                // Tags each course with data type "1" before it reaches the
                                // adapter.
                                for(HomeCourseBean bean:beanList){
                                    bean.setDataType("1");
                                }
                            }
                            // A null or empty list shows the placeholder and keeps the adapter's
                            // earlier rows.
                            if (beanList != null && beanList.size() != 0) {
                                view.findViewById(R.id.no_data_ll).setVisibility(View.GONE);
                                adapter.setData(beanList);
                            } else {
                                view.findViewById(R.id.no_data_ll).setVisibility(View.VISIBLE);
                            }
                            showSwipeLayout(false);
                        }
                    }

                    // A transport error is ignored, and nothing on screen changes.
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override

                    public void onComplete() {


                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayout() {
        return R.layout.person_list_fragment_layout;
    }
}
