/*
 * Lists the columns the member subscribed to, or a no-subscription view when there are none.
 * onCreateView wires the list to a MySubscribeAdapter and calls initData, which requests the
 * member's course info from the user-center service once. A non-empty list goes to the adapter,
 * while a successful reply with a null or empty list hides the list and shows the empty view.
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
import com.galtelor.onlinecourse.adapter.MySubscribeAdapter;
import com.galtelor.onlinecourse.beans.MySubscribeBean;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.GetMyBjyCourseInfoBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * "我的专栏" page of My subscriptions: the columns (courses) the member subscribed to; an empty
 * answer shows the no-subscription view instead of the list.
 */
public class MySpecialColumnFragment extends Fragment {

    /**
     * Kept as fields because the empty case swaps their visibility after the reply arrives.
     */
    private RecyclerView recyclerView;
    private View noSubscribe;
    private MySubscribeAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_special_column, container, false);
        noSubscribe = view.findViewById(R.id.noSubscribe);
        recyclerView = view.findViewById(R.id.rv_subscribe);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new MySubscribeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        initData();
        return view;
    }

    private void initData() {
        // The request runs on a new thread and the reply is delivered on the main thread.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.USER_CENTER_HTTP)
                .onGetMyBjyCourseInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetMyBjyCourseInfoBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requests the single reply.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetMyBjyCourseInfoBean> result) {
                        // On a failed result nothing changes, and the views keep the state they
                        // were inflated with.
                        if (!result.isSuccess()) {
                            return;
                        }
                        // Null data and a null course list are treated alike.
                        List<MySubscribeBean> list = result.getData() == null ? null : result.getData().getCourseList();
                        // A reply with zero courses takes the else branch; a reply with one or
                        // more courses goes to setData.
                        if (list != null && list.size() > 0) {
                            adapter.setData(list);
                        } else {
                            // No branch makes the list visible again, so it stays hidden for the
                            // life of this view.
                            recyclerView.setVisibility(View.GONE);
                            noSubscribe.setVisibility(View.VISIBLE);
                        }
                    }

                    // Errors are ignored and leave the views as inflated.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
