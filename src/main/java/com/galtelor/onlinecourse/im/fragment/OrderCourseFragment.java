/*
 * Lists the user's orders in a ListView, loading page 1 with ConstantUtil.MAX_PAGE_SIZE items from
 * the store service. The list is fetched again on every onResume, and each successful response
 * gets a new adapter. Tapping an item opens a screen chosen by the order's product type, and the
 * comment action opens CommentSendActivity with the order's ids.
 */
package com.galtelor.onlinecourse.im.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.OrderCourseLvAdapter;
import com.galtelor.onlinecourse.beans.OrderInfoBeanV2;
import com.galtelor.onlinecourse.evaluation.CommentSendActivity;
import com.galtelor.onlinecourse.material.NewMaterialActivity;
import com.galtelor.onlinecourse.module_course.CourseDetailV3Activity;
import com.galtelor.onlinecourse.net.APIManager;
import com.galtelor.onlinecourse.net.BaseHttpResult;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.result.GetShoppingManageListNewBean;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.vip.VipCenterActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class OrderCourseFragment extends Fragment {

    /**
     * Used to build the adapter and to start the screens opened from items.
     */
    private Context context;

    private View view;
    private ListView mCourseLv;

    /**
     * Needs a Context for the adapter and for starting screens; onAttach sets it when the
     * fragment is recreated through the no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public OrderCourseFragment(Context context){
        this.context = context;
    }

    public OrderCourseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Always replaces any context passed to the constructor with the one the fragment is
        // attached to.
        this.context = context;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_order_course,container,false);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreateView re-fetches the list each time the fragment
        // comes back to the foreground.
        initData();
    }

    private void initData() {
        // Runs on a new thread and delivers on the main thread, because onNext builds the adapter
        // and sets it on the ListView.
        APIManager.getInstance().getAPIService(NetFunctionIdUtil.STORE_WEB_NEW_HTTP)
                .onGetShoppingManageListNew(1,ConstantUtil.MAX_PAGE_SIZE)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseHttpResult<GetShoppingManageListNewBean>>() {


                    @Override
                    public void onSubscribe(Subscription s) {
                        // One item of demand is needed before the single response is delivered to
                        // onNext.
                        s.request(1);
                    }

                    @Override
                    public void onNext(BaseHttpResult<GetShoppingManageListNewBean> listNewBean) {
                        if (listNewBean.isSuccess()) {
                            // getData() is used without a null check, so a successful response is
                            // expected to carry a data object.
                            List<OrderInfoBeanV2> dataList = listNewBean.getData().getDataList();
                            OrderCourseLvAdapter orderCourseLvAdapter = new OrderCourseLvAdapter(dataList, context);
                            orderCourseLvAdapter.setListener(new OrderCourseLvAdapter.onClickListener() {
                                @Override
                                public void onCommentClick(OrderInfoBeanV2 lessonInfo) {
                                    // Passes the order's product id, product type and shopping id
                                    // to the comment screen.
                                    CommentSendActivity.start(
                                            context,
                                            lessonInfo.getProductId(),
                                            lessonInfo.getProductType(),
                                            lessonInfo.getShoppingId()
                                    );
                                }

                                @Override
                                public void onItemClick(OrderInfoBeanV2 lessonInfo) {
                                    // getProductType() must not be null, since equals is called on
                                    // it. Type "16" opens NewMaterialActivity, "11" opens
                                    // VipCenterActivity, and any other type opens
                                    // CourseDetailV3Activity with an empty last argument.
                                    if (lessonInfo.getProductType().equals("16")) {
                                        NewMaterialActivity.start(context, lessonInfo.getProductId());
                                    } else if (lessonInfo.getProductType().equals("11")) {
                                        VipCenterActivity.start(context,lessonInfo.getProductId());
                                    } else {
                                        CourseDetailV3Activity.start(context, lessonInfo.getProductId(), lessonInfo.getProductType(), "");
                                    }
                                }
                            });
                            mCourseLv.setAdapter(orderCourseLvAdapter);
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

    private void initView() {
        // The only view lookup; the adapter is attached later, after the first successful load.
        mCourseLv = view.findViewById(R.id.course_lv);
    }

}
