/*
 * Shows one coupon's details, opened through start with the coupon id as an Intent extra. initView
 * sets up the list of courses the coupon applies to, and initData loads the coupon by id through
 * PersonPresenter, then draws its discount, validity period and receive state and fills that list.
 * Tapping the status image of a coupon with status 0 sends a receive request, and a successful
 * receive calls initData again so the screen reloads from a fresh detail response. Tapping a
 * course opens its course guide; the back button closes the screen.
 */
package com.galtelor.onlinecourse.module_me.coupon;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.base.CommonBaseActivity;
import com.galtelor.onlinecourse.module_course.NewCourseGuideActivity;
import com.galtelor.onlinecourse.module_me.model.CouponEntity;
import com.galtelor.onlinecourse.module_me.presenter.PersonPresenter;
import com.galtelor.onlinecourse.net.DataRequestCallBack;
import com.galtelor.onlinecourse.util.ToastHelper;

/**
 * @function 优惠券详情
 */
public class CouponDetailActivity extends CommonBaseActivity {
    @BindView(R.id.id_tv_discount)
    TextView id_tv_discount;//优惠券描述
    @BindView(R.id.id_iv_receive_status)
    ImageView id_iv_receive_status;//是否领取
    @BindView(R.id.id_card_status)
    CardView id_card_status;
    @BindView(R.id.id_tv_time)
    TextView id_tv_time;
    @BindView(R.id.id_tv_coupon_time)
    TextView id_tv_coupon_time;//有效期时间
    @BindView(R.id.id_recycler_view)
    RecyclerView id_recycler_view;//适用课程列表
    private CourseListAdapter courseListAdapter;

    /**
     * Stores the id under the "couponId" extra, the same key initData reads back.
     */
    public static void start(Context context, String couponId) {
        Intent intent = new Intent();
        intent.setClass(context, CouponDetailActivity.class);
        intent.putExtra("couponId", couponId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Null if the activity was started without the extra; the value goes straight to the
        // presenter.
        String couponId = getIntent().getStringExtra("couponId");
        new PersonPresenter().getCouponDetail(couponId, new DataRequestCallBack<CouponEntity>() {
            @Override
            public void onSuccessful(CouponEntity entity) {
                refreshView(entity);
                // courseListAdapter is assigned in initView, so this callback relies on initView
                // having run before the response arrives. The list is replaced only when the
                // response has at least one course; an empty or null list leaves the current rows
                // in place, which also holds when initData reruns after a receive.
                if (entity.getCourseList() != null && entity.getCourseList().size() > 0) {
                    courseListAdapter.setData(entity.getCourseList());
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    @Override
    protected void initView() {
        courseListAdapter = new CourseListAdapter(this);
        // The course id is turned into a String by appending an empty string, and "13" is passed
        // as a fixed second argument.
        courseListAdapter.setClickListener(entity -> {
            //课程详情
            NewCourseGuideActivity.start(CouponDetailActivity.this, entity.getCourseId() + "", "13");
        });
        id_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        id_recycler_view.setAdapter(courseListAdapter);
    }

    /**
     * Chooses the status display from getCouponReceiveStatus: 0, 1 and -1 show the status image,
     * each with its own picture, and hide the card; 2 hides the image and shows the card with the
     * start time; any other value changes neither, so both keep their previous state.
     */
    private void refreshView(CouponEntity couponEntity) {
        id_tv_discount.setText(couponEntity.getDiscountDesc());
        id_tv_coupon_time.setText("有效期：" + couponEntity.getCouponStartTime() + "至" + couponEntity.getCouponEndTime());
        if (couponEntity.getCouponReceiveStatus() == 0) {
            id_iv_receive_status.setVisibility(View.VISIBLE);
            id_iv_receive_status.setImageResource(R.mipmap.ic_coupon_receive);
            id_card_status.setVisibility(View.GONE);
        } else if (couponEntity.getCouponReceiveStatus() == 1) {
            id_iv_receive_status.setVisibility(View.VISIBLE);
            id_iv_receive_status.setImageResource(R.mipmap.ic_coupon_received);
            id_card_status.setVisibility(View.GONE);
        } else if (couponEntity.getCouponReceiveStatus() == 2) {
            id_iv_receive_status.setVisibility(View.GONE);
            id_card_status.setVisibility(View.VISIBLE);
            id_tv_time.setText(couponEntity.getCouponStartTime());
        } else if (couponEntity.getCouponReceiveStatus() == -1) {
            id_iv_receive_status.setVisibility(View.VISIBLE);
            id_iv_receive_status.setImageResource(R.mipmap.ic_coupon_receive_end);
            id_card_status.setVisibility(View.GONE);
        }

        // The listener is replaced on each refresh, so it reads the most recently loaded entity;
        // only status 0 sends a request, and taps in other states do nothing.
        id_iv_receive_status.setOnClickListener(v -> {
            if (couponEntity.getCouponReceiveStatus() == 0) {//领取
                receiveCoupon(couponEntity.getCouponId());
            }
        });
    }

    /**
     * 领取优惠券
     */
    private void receiveCoupon(String couponId) {
        // On success the whole detail is requested again instead of changing the status locally,
        // so the status image and course list come from the server's new answer; on failure the
        // error text is shown as a toast.
        new PersonPresenter().receiveCoupon(couponId, new DataRequestCallBack<String>() {
            @Override
            public void onSuccessful(String entity) {
                ToastHelper.showToastCenterLong(CouponDetailActivity.this, "领取成功");
                initData();
            }

            @Override
            public void onFailed(String error) {
                ToastHelper.showToastCenterLong(CouponDetailActivity.this, error);
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is bound to this method, so any other id falls through without effect.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        // This layout must contain every view id bound in this class, including iv_back, since
        // each binding is required.
        return R.layout.activity_coupon_detail;
    }

}
