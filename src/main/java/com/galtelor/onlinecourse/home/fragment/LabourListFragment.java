/*
 * Lists the courses for one label in a vertical RecyclerView, fetched page by page from
 * onGetLabourCourse with 20 items per page. getRecordList loads page 1 when the view is created
 * and replaces the adapter's data. Scrolling to the end schedules getMoreRecordList after a 500 ms
 * delay to append the next page. An empty page sets isBottom, which stops further loading until
 * page 1 is fetched again. Tapping a course opens NewCourseGuideActivity with its id and type.
 */
package com.galtelor.onlinecourse.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.HomeSearchCourseAdapter;
import com.galtelor.onlinecourse.beans.HomeSearchContentBean;
import com.galtelor.onlinecourse.home.adapter.onLoadMoreListener;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.GetLabourCourseBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class LabourListFragment extends BaseHomeTabFragment {
    private RecyclerView recyclerView;
    private HomeSearchCourseAdapter homeCourseAdapter;
    /**
     * Page number last requested. getRecordList resets it to 1, and each load-more step adds 1
     * before the request, so loads ask for pages 1, 2, 3 and so on.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Reassigned from each response, so it holds only the latest page rather than everything
     * shown.
     */
    private List<HomeSearchContentBean.CourseInfoSBean> courseBeanList = new ArrayList<>();

    private String labelId = "";

    /**
     * The label is carried through the saved instance state, so a page recreated through the
     * empty constructor lists its own label's courses.
     */
    public LabourListFragment(String labelId) {
        this.labelId = labelId;
    }

    public LabourListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without saved state, the label stays as the constructor set it, or empty for the
        // no-argument constructor.
        if (savedInstanceState != null) {
            labelId = savedInstanceState.getString("labelId");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("labelId", labelId);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(getLayout(), container, false);
        initView();
        // Data is fetched every time the view is created, so a recreated view loads page 1 again.
        initData();
        return view;
    }

    private void initData() {
        getRecordList();

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_only_recyclerview;
    }

    /**
     * Set once a load-more response brings no courses. getRecordList clears it.
     */
    private boolean isBottom = false;

    private void getRecordList() {
        page = 1;
        isBottom = false;
        DialogMaker.showProgressDialog(mContext.get(), "");
        // The request runs on a new thread, and its result is delivered on the main thread, where
        // the adapter and views are touched.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetLabourCourse(labelId,page,pageSize)
               .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetLabourCourseBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A Reactive Streams Subscriber gets no items until it requests them. One
                        // is enough because the call yields a single result.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetLabourCourseBean> httpResult) {
                        DialogMaker.dismissProgressDialog();
                        // If the result is not a success, nothing changes on screen apart from the
                        // dialog closing.
                        if (httpResult.isSuccess()) {
                            courseBeanList = httpResult.getData().getCourseList();
                            // An empty first page shows the no-data picture instead of the list,
                            // and the adapter keeps whatever it held before.
                            if (courseBeanList != null && courseBeanList.size() > 0) {
                                view.findViewById(R.id.pic_no_data).setVisibility(View.GONE);
                                homeCourseAdapter.setData(courseBeanList);
                            } else {
                                view.findViewById(R.id.pic_no_data).setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors only close the dialog; the list stays as it was.
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private void getMoreRecordList() {
        DialogMaker.showProgressDialog(mContext.get(), "");
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetLabourCourse(labelId,page,pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetLabourCourseBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetLabourCourseBean> httpResult) {
                        DialogMaker.dismissProgressDialog();
                        if (httpResult.isSuccess()) {
                            courseBeanList = httpResult.getData().getCourseList();
                            if (courseBeanList != null && courseBeanList.size() > 0) {
                                // Later pages are appended rather than set, so earlier rows stay.
                                homeCourseAdapter.addData(courseBeanList);
                            } else {
                                // Only a page with no courses marks the end. A short but non-empty
                                // page does not, so one more request is made, and that one comes
                                // back empty.
                                isBottom = true;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    private void initView() {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext.get(), LinearLayoutManager.VERTICAL, false));
        homeCourseAdapter = new HomeSearchCourseAdapter(mContext.get());
        homeCourseAdapter.setClickListener(new HomeSearchCourseAdapter.OnClickListener() {
            @Override
            public void onClick(HomeSearchContentBean.CourseInfoSBean bean) {
                 NewCourseGuideActivity.start(mContext.get(),bean.getCourseId(),bean.getCourseType());
            }
        });
        recyclerView.setAdapter(homeCourseAdapter);
        recyclerView.addOnScrollListener(new onLoadMoreListener() {
            @Override
            protected void onLoading(int countItem, int lastItem) {
                // The load waits 500 ms on the main thread and then checks isBottom, so a scroll
                // after the end has been reached sends no request.
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isBottom){
                            return;
                        }
                        page++;
                        getMoreRecordList();
                    }
                }, 500);
            }

        });
    }

    /**
     * 获取主线程的handler
     */
    private static Handler handler;

    /**
     * Created on first use and kept in a static field, so all instances post to one handler on the
     * main looper.
     */
    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;

    }

}
