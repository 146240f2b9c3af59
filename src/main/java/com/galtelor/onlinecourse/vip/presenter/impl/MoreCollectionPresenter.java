/*
 * Loads pages of HomeMultipleBean items for vipId from onGetCourseByVipNew, ten per request, and
 * appends each non-empty page to a HomeMultipleAdapter created and handed to the view once.
 * setVipId stores the id, sets up the adapter on first use and fetches; loadMore fetches the next
 * page. pageIndex only advances after a successful response, so a failed page is requested again
 * on the next call.
 */
package com.galtelor.onlinecourse.vip.presenter.impl;

import android.app.Activity;
import android.content.Context;

import com.galtelor.onlinecourse.home.adapter.HomeMultipleAdapter;
import com.galtelor.onlinecourse.home.model.HomeMultipleBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.GetCourseByVipNewBean;
import com.galtelor.onlinecourse.vip.view.ICenterMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 专辑的更多
 */
public class MoreCollectionPresenter extends BaseMorePresenter {

    private HomeMultipleAdapter mAdapter;
    /**
     * -1 until a response arrives; while it is not positive, every request goes out.
     */
    private int allPage = -1;

    public MoreCollectionPresenter(Context context, ICenterMoreView iCenterMoreView) {
        super(context, iCenterMoreView);
    }

    @Override
    public void setVipId(String vipId) {
        super.setVipId(vipId);
        if (mAdapter == null) {
            mAdapter = new HomeMultipleAdapter(reference.get(), "5");
            view.setAdapter(mAdapter);
        }
        // A later setVipId with another id keeps pageIndex and allPage, so loading continues from
        // the current page.
        getMoreColumns();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        getMoreColumns();
    }

    private void getMoreColumns() {
        // With allPage 3, pageIndex 1 to 3 send requests and pageIndex 4 returns here without one.
        if (allPage > 0 && pageIndex > allPage) return;
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetCourseByVipNew(vipId, 10, pageIndex)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetCourseByVipNewBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for one emission, which is all one page needs.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetCourseByVipNewBean> getCourseByVipBeanBaseHttpResult) {
                        if (getCourseByVipBeanBaseHttpResult.isSuccess()) {
                            List<HomeMultipleBean> list = getCourseByVipBeanBaseHttpResult.getData().getCourses();
                            allPage = getCourseByVipBeanBaseHttpResult.getData().getAllPage();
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

    private void setData(List<HomeMultipleBean> list) {
        // A null or empty page adds nothing, though onNext has already read allPage and will still
        // advance pageIndex.
        if (list != null && list.size() > 0) {
            ((Activity) reference.get()).runOnUiThread(() -> {
                mAdapter.addData(list);
            });
        }
    }
}
