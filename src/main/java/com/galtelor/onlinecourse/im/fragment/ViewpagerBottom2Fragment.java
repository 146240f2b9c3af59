package com.galtelor.onlinecourse.im.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.bjy.ScheduleCardActivity;
import com.galtelor.onlinecourse.bjy.adapter.ScheduleCardAdapter;
import com.galtelor.onlinecourse.bjy.bean.ScheduleCardBean;
import com.galtelor.onlinecourse.bjy.bean.StudyCourseBean;
import com.galtelor.onlinecourse.bjy.bean.StudyMspecBean;
import com.galtelor.onlinecourse.course.fragment.BaseFragment;
import com.galtelor.onlinecourse.material.NewMaterialActivity;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.GetAllMyCourseInfoListNewBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * "My courses" page of the study pager (page 0, beside the live courses of
 * ViewpagerBottom1Fragment): every course the user owns, multi-course packages first, reloaded on
 * each resume. A tap opens the product by its type, as on the study content screen.
 */
public class ViewpagerBottom2Fragment extends BaseFragment {
    private RelativeLayout noCommentRl;
    private RecyclerView recyclerView;
    private ScheduleCardAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_viewpager1_bottom, container, false);
        noCommentRl = view.findViewById(R.id.noCommentRl);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ScheduleCardAdapter(mContext);
        adapter.setClickListener(new ScheduleCardAdapter.onClickListener() {
            @Override
            public void itemClick(ScheduleCardBean.dataList pro) {
                open(pro);
            }

            @Override
            public void moreClick(ScheduleCardBean.dataList bean) {
            }
        });
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Same rules as the study content list: expired entries don't open; "20" is a package. */
    private void open(ScheduleCardBean.dataList pro) {
        if (("0".equals(pro.getStatus()) || "1".equals(pro.getStatus())) && "0".equals(pro.getIsValid())) {
            return;
        }
        String productType = pro.getProductType();
        if (productType == null) {
            return;
        }
        switch (productType) {
            case "1":
            case "2":
                CourseDetailV3Activity.start(mContext, pro.getProductId(), "1", "");
                break;
            case "12":
            case "13":
                CourseDetailV3Activity.start(mContext, pro.getProductId(), productType, "");
                break;
            case "16":
                NewMaterialActivity.start(mContext, pro.getProductId());
                break;
            case "20":
                ScheduleCardActivity.start(mContext, pro.getProductId());
                break;
        }
    }

    private void refresh() {
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetAllMyCourseInfoListNew("", "", "", "", "", "")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetAllMyCourseInfoListNewBean>>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(1L);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetAllMyCourseInfoListNewBean> result) {
                        if (!result.isSuccess() || result.getData() == null || view == null) {
                            return;
                        }
                        List<ScheduleCardBean.dataList> items = new ArrayList<>();
                        if (result.getData().getDataListMspec() != null) {
                            for (StudyMspecBean m : result.getData().getDataListMspec()) {
                                ScheduleCardBean.dataList item = new ScheduleCardBean.dataList();
                                item.setCourseName(m.getMspecProName());
                                item.setCourseAttr(m.getCourseAttr());
                                item.setProductId(m.getMspecProId());
                                item.setHomePageDesc(m.getHomePageDesc());
                                item.setStatus(m.getStatus());
                                item.setIsValid(m.getIsValid());
                                item.setProId(m.getProId());
                                item.setSpecIds(m.getSpecIds());
                                item.setProductType("20");
                                item.setIsTop(m.getIsTop());
                                item.setIsHidden(m.getIsHidden());
                                item.setAppImage(m.getAppImage());
                                items.add(item);
                            }
                        }
                        if (result.getData().getDataList() != null) {
                            for (StudyCourseBean c : result.getData().getDataList()) {
                                ScheduleCardBean.dataList item = new ScheduleCardBean.dataList();
                                item.setCourseName(c.getCourseName());
                                item.setCourseAttr(c.getCourseAttr());
                                item.setVideoName(c.getVideoName());
                                item.setProductId(c.getCourseId());
                                item.setProductType(c.getProductType());
                                item.setIsHidden(c.getIsHidden());
                                item.setIsTop(c.getIsTop());
                                item.setStatus(c.getStatus());
                                item.setIsValid(c.getIsValid());
                                item.setAppImage(c.getAppImage());
                                item.setPayType(c.getPayType());
                                item.setPayTypeDesc(c.getPayTypeDesc());
                                items.add(item);
                            }
                        }
                        adapter.setData(items);
                        recyclerView.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
                        noCommentRl.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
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
