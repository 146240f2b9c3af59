/*
 * Shows the user's course list in a RecyclerView. onResume calls refresh on every resume, which
 * requests the list on a new thread and hands the reply to setCourses on the main thread.
 * setCourses switches between the list and an empty-state view. The item click reads the adapter's
 * current data to open the guide for that course.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.bean.StudyCourseBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.GetAllMyCourseInfoListNewBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * "我的课程" page of the bottom pager (ViewpagerBottom1Fragment is the live page beside it): the
 * user's courses, reloaded on every resume; a click opens the course guide.
 */
public class ViewpagerBottom2Fragment extends BaseFragment {
    /**
     * Empty-state view, shown instead of the list when no courses come back.
     */
    private RelativeLayout noCommentRl;
    private RecyclerView recyclerView;
    private BaseQuickAdapter<StudyCourseBean, BaseViewHolder> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before initView, which finds its children through this view.
        view = inflater.inflate(R.layout.fragment_viewpager2_bottom, container, false);
        initView();
        return view;
    }

    private void initView() {
        noCommentRl = view.findViewById(R.id.noCommentRl);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with an empty list; rows bind only the course name.
        adapter = new BaseQuickAdapter<StudyCourseBean, BaseViewHolder>(R.layout.item_viewpager_bottom2, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, StudyCourseBean item) {
                TextView nameTv = helper.getView(R.id.tv_course_name);
                nameTv.setText(item.getCourseName());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // The position indexes the adapter's current data, which setCourses replaces on
                // each successful load.
                StudyCourseBean bean = adapter.getData().get(position);
                NewCourseGuideActivity.newStart(mContext, bean.getCourseId(), bean.getProductType());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made on other pages, such as the course guide.
        refresh();
    }

    private void refresh() {
        // Each call subscribes afresh; nothing cancels an earlier request still in flight.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetAllMyCourseInfoListNew("", "", "", "", "", "")
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetAllMyCourseInfoListNewBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // A reactive-streams Subscriber gets no onNext until it requests; one item
                        // is enough for a single reply.
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetAllMyCourseInfoListNewBean> result) {
                        // A failed result or null data leaves whatever list is already shown.
                        if (result.isSuccess() && result.getData() != null) {
                            setCourses(result.getData().getDataList());
                        }
                    }

                    // Errors are dropped, so the page keeps its previous state when the request
                    // fails.
                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void setCourses(List<StudyCourseBean> list) {
        // For null or empty lists the old adapter data is kept but hidden behind the empty view.
        if (list != null && !list.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            noCommentRl.setVisibility(View.GONE);
            adapter.setNewData(list);
        } else {
            recyclerView.setVisibility(View.GONE);
            noCommentRl.setVisibility(View.VISIBLE);
        }
    }
}
