/*
 * Loads pages of HomeMultipleBean items for vipId from onGetMoreVipBjyInfos, ten per request, and
 * appends each non-empty page to a HomeMultipleAdapter made on the first setVipId and handed to
 * the view. setVipId stores the id and fetches; loadMore fetches again using the shared pageIndex.
 * The page counter and the server's allPage total decide when requests stop, and the counter moves
 * only after a successful response.
 */
package com.galtelor.onlinecourse.vip.presenter.impl;

import android.app.Activity;
import android.content.Context;

import com.galtelor.onlinecourse.home.adapter.HomeMultipleAdapter;
import com.galtelor.onlinecourse.home.model.HomeMultipleBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.GetMoreVipBjyInfosBean;
import com.galtelor.onlinecourse.vip.view.ICenterMoreView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * 更多课堂
 */
public class MoreColumnsPresenter extends BaseMorePresenter {

    private HomeMultipleAdapter mColumnAdapter;
    /**
     * -1 means no total known yet, so requests are never blocked before the first success.
     */
    private int allPage = -1;

    public MoreColumnsPresenter(Context context, ICenterMoreView iCenterMore) {
        super(context, iCenterMore);
    }

    @Override
    public void setVipId(String vipId) {
        super.setVipId(vipId);
        if (mColumnAdapter == null) {
            // Reads the Context through the weak reference, so setVipId must run while the screen
            // is alive.
            mColumnAdapter = new HomeMultipleAdapter(reference.get(), "5");
            view.setAdapter(mColumnAdapter);
        }
        // Calling setVipId again keeps the existing adapter and page counter and fetches the
        // current page.
        getMoreColumns();
    }

    @Override
    public void loadMore() {
        super.loadMore();
        getMoreColumns();
    }

    private void getMoreColumns() {
        // Skips the call once every page is in: with allPage 2, the third call finds pageIndex 3
        // and returns. An allPage of 0 or less never blocks.
        if (allPage > 0 && pageIndex > allPage) return;
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP).onGetMoreVipBjyInfos(vipId, 10, pageIndex)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMoreVipBjyInfosBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMoreVipBjyInfosBean> getCourseByVipBeanBaseHttpResult) {
                        // A failed result leaves pageIndex unchanged, so the same page is asked
                        // for next time.
                        if (getCourseByVipBeanBaseHttpResult.isSuccess()) {
                            // Items come from getBjyCourseList here, unlike the sibling
                            // presenters.
                            List<HomeMultipleBean> list = getCourseByVipBeanBaseHttpResult.getData().getBjyCourseList();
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
        // Skips null or empty lists, while pageIndex still advances in onNext.
        if (list != null && list.size() > 0) {
            ((Activity) reference.get()).runOnUiThread(() -> {
                mColumnAdapter.addData(list);
            });
        }
    }
}
