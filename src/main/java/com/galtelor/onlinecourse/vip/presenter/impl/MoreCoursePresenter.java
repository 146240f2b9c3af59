/*
 * Loads pages of LessonSetListBean items for vipId from onGetCourseByVip, ten per request, and
 * appends each non-empty page to a HomeLessonAdapter that is created once and handed to the view.
 * setVipId also sets a click listener that opens either a course detail screen or a lesson set
 * list for the tapped item, then fetches. loadMore fetches the next page through the shared
 * pageIndex, which advances only after a successful response, and allPage from the server stops
 * requests past the last page.
 */
package com.galtelor.onlinecourse.vip.presenter.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galtelor.onlinecourse.course.LessonSetListActivity;
import com.galtelor.onlinecourse.course.model.LessonSetListBean;
import com.galtelor.onlinecourse.home.adapter.HomeLessonAdapter;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.GetCourseByVipBean;
import com.galtelor.onlinecourse.vip.view.ICenterMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 更多课程
 */
public class MoreCoursePresenter extends BaseMorePresenter {

    private HomeLessonAdapter mAdapter;
    /**
     * -1 until the first successful response; while it is not positive, the page check never
     * blocks.
     */
    private int allPage = -1;

    public MoreCoursePresenter(Context context, ICenterMoreView iCenterMoreView) {
        super(context, iCenterMoreView);
    }

    @Override
    public void setVipId(String vipId) {
        super.setVipId(vipId);
        if (mAdapter == null) {
            // Created only on the first setVipId, so later calls reuse the adapter and its loaded
            // items.
            mAdapter = new HomeLessonAdapter(reference.get());
            view.setAdapter(mAdapter);
        }
        // The listener is set again on every setVipId call, not only when the adapter is created.
        mAdapter.setListener(bean -> {
            // Only a non-null hierarchyId equal to "0" opens CourseDetailV3Activity with the
            // lesson id as courseId; null or any other value, such as "2", goes to
            // LessonSetListActivity.start with name, id and product type.
            if (bean.getHierarchyId()!=null&&bean.getHierarchyId().equals("0")){
                // Uses the weakly held Context, so a tap after that Context is collected has
                // nothing to start from.
                reference.get().startActivity(new Intent(reference.get(), CourseDetailV3Activity.class)
                        .putExtra("courseId",bean.getLessonId()));
            } else {
                LessonSetListActivity.start(reference.get(), bean.getLessonName(),
                        bean.getLessonId(), bean.getProductType());
            }

        });
        getMoreColumns();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        getMoreColumns();
    }

    private void getMoreColumns() {
        // With allPage 4, pageIndex 5 returns here and no further request is sent.
        if (allPage > 0 && pageIndex > allPage) return;
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetCourseByVip(vipId, 10, pageIndex)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCourseByVipBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests one emission, enough for the single page this call fetches.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCourseByVipBean> coursesBaseHttpResult) {
                        // On failure nothing changes, so the next loadMore asks for the same page
                        // again.
                        if (coursesBaseHttpResult.isSuccess()) {
                            List<LessonSetListBean> list = coursesBaseHttpResult.getData().getCourses();
                            allPage = coursesBaseHttpResult.getData().getAllPage();
                            setData(list);
                            pageIndex++;

                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    private void setData(List<LessonSetListBean> list) {
        // A null or empty page adds nothing, while onNext still moves pageIndex forward.
        if (list != null && list.size() > 0) {
            ((Activity) reference.get()).runOnUiThread(() -> {
                mAdapter.addData(list);
            });
        }
    }
}
