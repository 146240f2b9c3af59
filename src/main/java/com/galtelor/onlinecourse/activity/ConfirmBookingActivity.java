/*
 * Confirms a seat booking: shows the room name and point cost passed in through intent extras,
 * lists the user's usable seat cards and submits the booking with the chosen card. Each onResume
 * fetches shopping records of product type "2", keeps those whose order status is "3" and rebuilds
 * a horizontal row of cards. Tapping a card stores its shoppingId, highlights it and enables the
 * confirm button. Confirm sends the seat, points, shoppingId and formatted window to
 * TO_BOOKING_SEAT and closes the screen on success. The three seatCard lists and shoppingId are
 * the state shared between the row rebuild and the card click handlers.
 */
package com.galtelor.onlinecourse.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.OrderInfoBean;
import com.galtelor.onlinecourse.net.interfaces.IRequestListener;
import com.galtelor.onlinecourse.net.NetFunctionIdUtil;
import com.galtelor.onlinecourse.net.NetRequestHelper;
import com.galtelor.onlinecourse.util.ActivityManager;
import com.galtelor.onlinecourse.util.ConstantUtil;
import com.galtelor.onlinecourse.util.HelpToolsUtil;
import com.galtelor.onlinecourse.util.MyClickableSpan;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc: 确认信息页
 */
public class ConfirmBookingActivity extends Activity {

    private TextView mTitleTv;
    private String seatId;
    private String usePoint;
    private String classRoomName;
    private long appointmentBeginTime;
    private long appointmentEndTime;
    private TextView mClassRoomNameTv;
    private HorizontalScrollView mSeatCardSv;
    private TextView mConfirmPurchaseTv;
    private TextView mUsePointNumTv;

    /**
     * Parallel lists in which index j of each belongs to the same card, so the click handler can
     * restyle one card's background and both of its texts together; they are refilled on every
     * rebuild.
     */
    List<LinearLayout> seatCardContainerList = new ArrayList<>();
    List<TextView> seatCardNameList = new ArrayList<>();
    List<TextView> seatCardValiddaysList = new ArrayList<>();

    /**
     * shoppingId of the last tapped card; it stays empty until a card is tapped.
     */
    private String shoppingId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelpToolsUtil.showFullScreen(this);
        setContentView(R.layout.activity_confirm_booking);
        HelpToolsUtil.showFullScreenTitleBar(this);
        // Extras are read before initView, which shows the room name and the point cost.
        seatId = getIntent().getStringExtra("seatId");
        usePoint = getIntent().getStringExtra("usePoint");
        classRoomName = getIntent().getStringExtra("classRoomName");
        appointmentBeginTime = getIntent().getLongExtra("appointmentBeginTime", 0);
        appointmentEndTime = getIntent().getLongExtra("appointmentEndTime", 0);
        ActivityManager.addActivity(this);
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rebuilds the card row each time the screen becomes visible again.
        getHaveSeatCard();
    }

    private void initListener() {
        mConfirmPurchaseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bookingSeat();
            }
        });
    }

    private void initView() {
        mTitleTv = findViewById(R.id.title_tv);
        mTitleTv.setText("确认信息");

        mClassRoomNameTv = findViewById(R.id.class_room_name_tv);
        mSeatCardSv = findViewById(R.id.seat_card_sv);
        mConfirmPurchaseTv = findViewById(R.id.confirm_purchase_tv);
        mUsePointNumTv = findViewById(R.id.use_point_num_tv);

        mClassRoomNameTv.setText(classRoomName);
        mUsePointNumTv.setText(usePoint);
        // Disabled until a card is tapped, so confirm can be pressed only after a card click has
        // set shoppingId.
        mConfirmPurchaseTv.setEnabled(false);
    }

    /**
     * Sends the stored seat, points and chosen card together with the booking window; the
     * millisecond extras, 0 if missing, are wrapped in Date and formatted by HelpToolsUtil.
     */
    private void bookingSeat() {
        Map<String, Object> params = new HashMap<>();
        params.put("seatId", seatId);
        params.put("usePoint", usePoint);
        params.put("shoppingId", shoppingId);
        params.put("beginTime", HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(appointmentBeginTime)));
        params.put("endTime", HelpToolsUtil.getTimeyyyyMMddHHmmss(new Date(appointmentEndTime)));
        NetRequestHelper.request(params, NetFunctionIdUtil.TO_BOOKING_SEAT, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On success the response body is not read: a toast is shown and the
                        // screen finishes.
                        Toast.makeText(ConfirmBookingActivity.this, "预约成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }

            @Override
            public void onFailed(Object objectMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the screen stays open and shows the message cast to String,
                        // so the user can pick again or retry.
                        Toast.makeText(ConfirmBookingActivity.this, (String)objectMsg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void getHaveSeatCard() {
        // Requests one page of MAX_PAGE_SIZE records of product type "2"; the page size is sent as
        // a string.
        Map params = new HashMap<>();
        params.put("productType", "2");
        params.put("pageSize", ConstantUtil.MAX_PAGE_SIZE + "");
        NetRequestHelper.request(params, NetFunctionIdUtil.GET_SHOPPING_MANAGELIST, new IRequestListener() {
            @Override
            public void onSuccess(Object object) {
                // A null payload leaves the current card row untouched.
                if(object != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            List<OrderInfoBean> orderInfoBeanList = new ArrayList<>();
                            JSONObject jsonObject = (JSONObject) object;
                            // Only records whose orderStatus equals "3" become cards, and null
                            // beans or statuses are skipped. A JSONException ends the loop but
                            // keeps the cards parsed so far; a missing dataList gives an empty
                            // list, which shows the no-card prompt.
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("dataList");
                                if(jsonArray != null && jsonArray.length() > 0) {
                                    for(int i = 0; i < jsonArray.length(); i++) {
                                        OrderInfoBean bean = new Gson().fromJson(jsonArray.get(i).toString(), OrderInfoBean.class);
                                        if(bean != null && bean.getOrderStatus() != null && bean.getOrderStatus().equals("3")) {
                                            orderInfoBeanList.add(bean);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            setSeatCardData(orderInfoBeanList);
                        }
                    });
                }
            }

            @Override
            public void onFailed(Object objectMsg) {

            }
        });
    }

    /**
     * Rebuilds the card row from scratch. The lists and the scroll view are cleared first because
     * a HorizontalScrollView allows only one direct child, and stale list entries would misalign
     * the indexes. shoppingId and the confirm button's state are not reset here.
     */
    private void setSeatCardData(List<OrderInfoBean> orderInfoBeanList) {
        seatCardContainerList.clear();
        seatCardNameList.clear();
        seatCardValiddaysList.clear();
        mSeatCardSv.removeAllViews();

        LinearLayout seatCardContainerLl =  new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        seatCardContainerLl.setLayoutParams(layoutParams1);
        // With no cards, a single prompt replaces the row, and its whole text is coloured and
        // clickable.
        if(orderInfoBeanList == null || orderInfoBeanList.size() == 0) {
            final TextView textView = new TextView(this);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            textView.setPadding(getResources().getDimensionPixelSize(R.dimen.dis_20), 0, getResources().getDimensionPixelOffset(R.dimen.dis_8), 0);
            String info = "暂无座位卡，请先前往购买座位卡";
            SpannableString spanString = new SpannableString(info);
            //设置颜色
            ForegroundColorSpan textSpan = new ForegroundColorSpan(Color.parseColor("#5599FE"));
            spanString.setSpan(textSpan,  0,  spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // MyClickableSpan covers the whole string, so a tap anywhere on the prompt triggers
            // it.
            spanString.setSpan(new MyClickableSpan(this, 2), 0, spanString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what routes taps on the TextView to its ClickableSpan.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spanString);
            seatCardContainerLl.addView(textView);
        } else {
            for (int i = 0; i < orderInfoBeanList.size(); i++) {
                // Each card is inflated from item_seat_card_confirm and tagged with its
                // shoppingId, so the click handler can find the selection by tag.
                View view = LayoutInflater.from(this).inflate(R.layout.item_seat_card_confirm,null);
                LinearLayout seat_card_container_ll = view.findViewById(R.id.seat_card_container_ll);
                seat_card_container_ll.setTag(orderInfoBeanList.get(i).getShoppingId());
                TextView seat_card_name_tv = view.findViewById(R.id.seat_card_name_tv);
                TextView validdays_tv = view.findViewById(R.id.validdays_tv);
                seatCardContainerList.add(seat_card_container_ll);
                seatCardNameList.add(seat_card_name_tv);
                seatCardValiddaysList.add(validdays_tv);
                seat_card_name_tv.setText(orderInfoBeanList.get(i).getProductName());
                validdays_tv.setText("有效期：" + orderInfoBeanList.get(i).getValidTime() + "前");
                // The first card gets dis_15 on the left and dis_8 on the right, index 5 gets only
                // dis_15 on the right, and every other card gets dis_8 on the right. For three
                // cards that gives left/right padding of 15/8, 0/8 and 0/8.
                if(i == 0) {
                    view.setPadding(getResources().getDimensionPixelSize(R.dimen.dis_15),0, getResources().getDimensionPixelOffset(R.dimen.dis_8), 0);
                } else if(i == 5) {
                    view.setPadding(0,0, getResources().getDimensionPixelOffset(R.dimen.dis_15), 0);
                } else {
                    view.setPadding(0,0, getResources().getDimensionPixelOffset(R.dimen.dis_8), 0);
                }
                // A tap enables confirm, copies this card's tag into shoppingId and then walks
                // every card. Cards whose tag equals shoppingId get the checked background and
                // tc_5599FE text, the rest get the plain background and tc_666666 text, so cards
                // that share a shoppingId are highlighted together.
                seat_card_container_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mConfirmPurchaseTv.setEnabled(true);
                        shoppingId = (String) seat_card_container_ll.getTag();
                        for(int j = 0; j < seatCardContainerList.size(); j++) {
                            if(((String)seatCardContainerList.get(j).getTag()).equals(shoppingId)) {
                                seatCardContainerList.get(j).setBackgroundResource(R.drawable.bg_seat_card_checked);
                                seatCardNameList.get(j).setTextColor(getResources().getColor(R.color.tc_5599FE));
                                seatCardValiddaysList.get(j).setTextColor(getResources().getColor(R.color.tc_5599FE));
                            } else {
                                seatCardContainerList.get(j).setBackgroundResource(R.drawable.bg_seat_card);
                                seatCardNameList.get(j).setTextColor(getResources().getColor(R.color.tc_666666));
                                seatCardValiddaysList.get(j).setTextColor(getResources().getColor(R.color.tc_666666));
                            }
                        }
                    }
                });
                seatCardContainerLl.addView(view);
            }
        }
        // This one wrapper layout is the scroll view's only child, holding either the prompt or
        // every card.
        mSeatCardSv.addView(seatCardContainerLl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate so that ActivityManager drops the destroyed activity.
        ActivityManager.removeActivity(this);
    }

}
