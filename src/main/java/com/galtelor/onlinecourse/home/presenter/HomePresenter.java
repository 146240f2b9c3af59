/*
 * Fetches home-screen data over the network. Each public method gets the API service from the
 * APIManager singleton, calls one endpoint, runs the request on a new thread and delivers the
 * result on the Android main thread. Each method subscribes with an anonymous Subscriber that asks
 * for one item and unwraps the BaseHttpResult. A successful result with non-null data goes to the
 * caller's onSuccessful. An unsuccessful flag, null data or a stream error goes to onFailed with a
 * message. No state is kept between calls, and getIndexCourseCache takes a list of id strings of
 * the kind getIndexIdList returns.
 */
package com.galtelor.onlinecourse.home.presenter;

import com.galtelor.onlinecourse.home.model.HomeCourseRsp;
import com.galtelor.onlinecourse.home.model.HomeDataRsp;
import com.galtelor.onlinecourse.home.model.HomeRecommendSearchRsp;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.BasePresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Holds no fields of its own, so its methods can be called in any order and more than once; each
 * call starts a separate request.
 */
public class HomePresenter extends BasePresenter {
    /**
     * Loads the main home payload; the request takes no parameters and the result reaches the
     * callback on the main thread.
     */
    public void getHomeData(DataRequestCallBack<HomeDataRsp> dataRequestCallBack){
        // The service is looked up on every call. Subscribing on a new thread keeps the network
        // call off the caller's thread, and observing on the main thread lets the callbacks update
        // views directly.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getHomeInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<HomeDataRsp>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting one item is what starts delivery: under Reactive Streams
                        // rules a subscriber that never calls request receives no onNext, so
                        // without this the callback would never fire.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<HomeDataRsp> HomeDataRspBaseHttpResult) {
                        // Both checks are needed: a response flagged successful but carrying null
                        // data is reported as a failure with the wrapper's message instead of
                        // being passed on as null.
                        if(HomeDataRspBaseHttpResult.isSuccess() && HomeDataRspBaseHttpResult.getData() != null){
                            dataRequestCallBack.onSuccessful(HomeDataRspBaseHttpResult.getData());
                        }else{
                            dataRequestCallBack.onFailed(HomeDataRspBaseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport and parsing errors end up here; Throwable.getMessage may be
                        // null, so onFailed can receive null.
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    // Nothing is left to do, since the single result was already handed over in
                    // onNext or onError; a stream that completes without an item reaches neither
                    // callback.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches one page of course items; pageNo and pageSize go to the endpoint unchanged, with no
     * range check here.
     */
    public void getHomeWaterFallData(int pageNo,int pageSize,DataRequestCallBack<HomeCourseRsp> dataRequestCallBack){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getIndexCourseTemp(pageNo,pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<HomeCourseRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<HomeCourseRsp> homeCourseRspBaseHttpResult) {
                        if(homeCourseRspBaseHttpResult.isSuccess() && homeCourseRspBaseHttpResult.getData() != null){
                            dataRequestCallBack.onSuccessful(homeCourseRspBaseHttpResult.getData());
                        }else{
                            dataRequestCallBack.onFailed(homeCourseRspBaseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches recommended search content, with the same success and failure routing as
     * getHomeData.
     */
    public void getHomeRecommendSearch(DataRequestCallBack<HomeRecommendSearchRsp> dataRequestCallBack){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getRecommendSear()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<HomeRecommendSearchRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<HomeRecommendSearchRsp> homeRecommendSearchRspBaseHttpResult) {
                        if(homeRecommendSearchRspBaseHttpResult.isSuccess() && homeRecommendSearchRspBaseHttpResult.getData() != null){
                            dataRequestCallBack.onSuccessful(homeRecommendSearchRspBaseHttpResult.getData());
                        }else{
                            dataRequestCallBack.onFailed(homeRecommendSearchRspBaseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches a list of id strings; an empty list with a success flag still counts as success,
     * because only null data fails.
     */
    public void getIndexIdList(DataRequestCallBack<List<String>> dataRequestCallBack){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getIdList()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<List<String>>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<List<String>> listBaseHttpResult) {
                        if( listBaseHttpResult.isSuccess() && listBaseHttpResult.getData() != null){
                            dataRequestCallBack.onSuccessful(listBaseHttpResult.getData());
                        }else{
                            dataRequestCallBack.onFailed(listBaseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches a page of courses for the given ids. The list is joined with commas, so
     * ["12","7","30"] is sent as "12,7,30". A null list throws from String.join before any request
     * is made.
     */
    public void getIndexCourseCache(List<String> ids,int pageNo,int pageSize,DataRequestCallBack<HomeCourseRsp> dataRequestCallBack){
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .getIndexCourseCache(String.join(",",ids),pageNo,pageSize)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<HomeCourseRsp>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<HomeCourseRsp> homeCourseRspBaseHttpResult) {
                        if( homeCourseRspBaseHttpResult.isSuccess() && homeCourseRspBaseHttpResult.getData() != null){
                            dataRequestCallBack.onSuccessful(homeCourseRspBaseHttpResult.getData());
                        }else{
                            dataRequestCallBack.onFailed(homeCourseRspBaseHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        dataRequestCallBack.onFailed(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
