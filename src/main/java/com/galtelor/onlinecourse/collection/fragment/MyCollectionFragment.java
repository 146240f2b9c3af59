/*
 * Lists the member's collected courses and lets a row's button remove one. onCreateView sets up
 * the list and adapter and makes the first request, and initData fetches the collection from the
 * store service and hands the list to the adapter. cancelCollect sends the removal for the tapped
 * course and calls initData again only on success, so the list is rebuilt from the server's answer
 * and not edited locally.
 */
package com.galtelor.onlinecourse.collection.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.album.adapter.MyCollectionAdapter;
import com.galtelor.onlinecourse.album.bean.CollectionListBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.GetMemberCourseCollectionInfoBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * "我的收藏" page of My subscriptions: the courses the member collected, as on
 * MyCollectionActivity; a row's button cancels the collection and the list reloads.
 */
public class MyCollectionFragment extends Fragment {

    /**
     * Created in onCreateView before any request is sent, so the callbacks always find it set.
     */
    private MyCollectionAdapter collectionAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_collection, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        collectionAdapter = new MyCollectionAdapter(getContext());
        collectionAdapter.setButtonListener(new MyCollectionAdapter.buttonListener() {
            @Override
            public void onClick(CollectionListBean bean) {
                cancelCollect(bean);
            }
        });
        recyclerView.setAdapter(collectionAdapter);
        // Runs each time the view is created, so returning to a recreated view loads the list
        // again.
        initData();
        return view;
    }

    private void initData() {
        // The request runs on a new thread and is delivered on the main thread, so the adapter can
        // be updated directly.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetMemberCourseCollectionInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMemberCourseCollectionInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests the single reply; without it nothing is delivered.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMemberCourseCollectionInfoBean> result) {
                        // A failed result or null data leaves the rows already shown in place.
                        if (result.isSuccess() && result.getData() != null) {
                            List<CollectionListBean> list = result.getData().getCollectionList();
                            // A null list is skipped, but an empty list is still passed to
                            // setData.
                            if (list != null) {
                                collectionAdapter.setData(list);
                            }
                        }
                    }

                    // Errors are dropped silently, with no message and no empty state.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void cancelCollect(CollectionListBean bean) {
        // Sends the cancel request for the tapped course through onGetGood with the fixed
        // arguments "13" and "2".
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetGood(bean.getCourseId(), "13", "2")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult result) {
                        // Reloads only on success; a failed cancel leaves the row in place and
                        // shows no message.
                        if (result.isSuccess()) {
                            initData();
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
