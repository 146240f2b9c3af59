/*
 * A RecyclerView adapter that renders one order per row. Each row shows up to two course blocks
 * taken from the order's course list, the uploader's avatar and name, the pay time, the order id,
 * an optional discount, the paid amount, a status label and an optional action text. setData
 * replaces the rows and addData appends to them, each sending the matching change notification.
 * Tapping the action text dispatches to OnClickCallback by comparing the displayed text, so the
 * status mapping and the click routing depend on the same label strings. Views are bound in
 * ViewHolder through ButterKnife.
 */
package com.galtelor.onlinecourse.payment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.payment.model.OrderCourseEntity;
import com.galtelor.onlinecourse.payment.model.OrderItemEntity;
import com.galtelor.onlinecourse.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order. setData replaces them all and addData extends them.
     */
    private List<OrderItemEntity> dataList = new ArrayList<>();
    private Context context;
    /**
     * May be null. Each click path checks it before calling.
     */
    private OnClickCallback clickCallback;

    public OrderListAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflated layout must contain every id bound in ViewHolder, or binding throws while
        // the holder is constructed.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_order, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // bean is final because the click lambda below captures it.
        final OrderItemEntity bean = dataList.get(i);
        final List<OrderCourseEntity> courseList = bean.getDataList();
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder.
        ViewHolder viewUi = (ViewHolder) viewHolder;
        // A null or empty course list hides both course blocks. Only a list of exactly two also
        // shows the second block. For example, a list of three courses shows only the first,
        // because the size == 2 test fails and the second block is hidden.
        if (courseList != null && !courseList.isEmpty()) {
            OrderCourseEntity courseInfo = courseList.get(0);
            viewUi.cl_course_info.setVisibility(View.VISIBLE);
            // The image has a 16-pixel rounded-corner transform, bypasses Glide's memory cache,
            // and falls back to the default image if the load fails.
            Glide.with(context)
                    .asBitmap()
                    .load(courseInfo.getMaterialImage())
                    .apply(new RequestOptions().transform(new RoundedCorners(16)))
                    .skipMemoryCache(true)
                    .error(R.mipmap.ic_default_head)
                    .into(viewUi.id_iv_course);
            viewUi.id_tv_course_name.setText(courseInfo.getProductName());
            // The product price is shown as the current price. getPrice is shown as the old price
            // with a paint flag added.
            viewUi.id_tv_price.setText(String.format("￥%s", courseInfo.getProductPrice()));
            viewUi.id_tv_old_price.setText(String.format("￥%s", courseInfo.getPrice()));
            // ORs the flag into the existing paint flags so the other flags stay set. Every row
            // sets it, so recycled views stay consistent.
            viewUi.id_tv_old_price.setPaintFlags(viewUi.id_tv_old_price.getPaintFlags() | 0x10);
            // Only product type "30" shows the cycle time and the catalog name. Every other type
            // hides both, which also clears visibility left over from a recycled row.
            if ("30".equals(bean.getProductType())) {
                if (TextUtils.isEmpty(courseInfo.getPlanEndTime())) {
                    viewUi.id_tv_cycle_time.setVisibility(View.GONE);
                } else {
                    viewUi.id_tv_cycle_time.setVisibility(View.VISIBLE);
                    String endTime = courseInfo.getPlanEndTime();
                    // Cycle type "2" puts a label before the end time. Any other cycle type shows
                    // the bare end time.
                    if ("2".equals(courseInfo.getCycleType())) {
                        endTime = "服务到期:" + courseInfo.getPlanEndTime();
                    }
                    viewUi.id_tv_cycle_time.setText(endTime);
                }

                if (TextUtils.isEmpty(courseInfo.getCateLogName())) {
                    viewUi.id_tv_teach_name.setVisibility(View.GONE);
                } else {
                    viewUi.id_tv_teach_name.setVisibility(View.VISIBLE);
                    viewUi.id_tv_teach_name.setText(courseInfo.getCateLogName());
                }
            } else {
                viewUi.id_tv_cycle_time.setVisibility(View.GONE);
                viewUi.id_tv_teach_name.setVisibility(View.GONE);
            }
            if (courseList.size() == 2) {
                OrderCourseEntity courseInfo2 = courseList.get(1);
                viewUi.cl_course_info2.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .asBitmap()
                        .load(courseInfo2.getMaterialImage())
                        .skipMemoryCache(true)
                        .error(R.mipmap.ic_default_head)
                        .into(viewUi.id_iv_course2);
                viewUi.id_tv_course_name2.setText(courseInfo2.getProductName());
                viewUi.id_tv_price2.setText(String.format("￥%s", courseInfo2.getProductPrice()));
                viewUi.id_tv_old_price2.setText(String.format("￥%s", courseInfo2.getPrice()));
                viewUi.id_tv_old_price2.setPaintFlags(viewUi.id_tv_old_price2.getPaintFlags() | 0x10);
                if ("30".equals(bean.getProductType())) {
                    if (TextUtils.isEmpty(courseInfo2.getPlanEndTime())) {
                        viewUi.id_tv_cycle_time2.setVisibility(View.GONE);
                    } else {
                        viewUi.id_tv_cycle_time2.setVisibility(View.VISIBLE);
                        String endTime = courseInfo2.getPlanEndTime();
                        if ("2".equals(courseInfo2.getCycleType())) {
                            endTime = "服务到期:" + courseInfo2.getPlanEndTime();
                        }
                        viewUi.id_tv_cycle_time2.setText(endTime);
                    }

                    if (TextUtils.isEmpty(courseInfo2.getCateLogName())) {
                        viewUi.id_tv_teach_name2.setVisibility(View.GONE);
                    } else {
                        viewUi.id_tv_teach_name2.setVisibility(View.VISIBLE);
                        viewUi.id_tv_teach_name2.setText(courseInfo2.getCateLogName());
                    }
                } else {
                    viewUi.id_tv_cycle_time2.setVisibility(View.GONE);
                    viewUi.id_tv_teach_name2.setVisibility(View.GONE);
                }
            } else {
                viewUi.cl_course_info2.setVisibility(View.GONE);
            }
        } else {
            viewUi.cl_course_info.setVisibility(View.GONE);
            viewUi.cl_course_info2.setVisibility(View.GONE);
        }
        // The avatar is circle-cropped and, unlike the course images, has no error image.
        Glide.with(context)
                .asBitmap()
                .load(bean.getUploadImage())
                .skipMemoryCache(true)
                .circleCrop()
                .into(viewUi.id_iv_avatar);
        viewUi.id_tv_name.setText(bean.getUploadName());
        viewUi.id_tv_buy_time.setText(bean.getPayTime());
        viewUi.id_tv_order_no.setText(bean.getOrderId());

        // When the discount is non-empty it is shown with a minus sign. Otherwise its view is
        // hidden.
        if (!StringUtils.isEmpty(bean.getPreferentialPrice())) {
            viewUi.id_tv_order_discount_price.setVisibility(View.VISIBLE);
            viewUi.id_tv_order_discount_price.setText(String.format("-￥%s", bean.getPreferentialPrice()));  //优惠价格
        } else {
            viewUi.id_tv_order_discount_price.setVisibility(View.GONE);
        }
        viewUi.id_tv_order_pay_price.setText(String.format("￥%s", bean.getPayMoney()));  //实付金额

        //订单状态
        if ("4".equals(bean.getOrderStatus()) || "14".equals(bean.getOrderStatus())) {
            viewUi.id_tv_status.setText("退款成功");
            viewUi.id_tv_right_status.setVisibility(View.VISIBLE);
            viewUi.id_tv_right_status.setText("钱款去向");
        } else if ("7".equals(bean.getOrderStatus())) {
            viewUi.id_tv_status.setText("未付款超时取消");
            viewUi.id_tv_right_status.setVisibility(View.GONE);
        } else if ("12".equals(bean.getOrderStatus())) {
            viewUi.id_tv_status.setText("退款中");
            viewUi.id_tv_right_status.setVisibility(View.VISIBLE);
            viewUi.id_tv_right_status.setText("退款详情");
        } else if ("13".equals(bean.getOrderStatus())) {
            viewUi.id_tv_status.setText("购买成功");
            viewUi.id_tv_right_status.setVisibility(View.VISIBLE);
            viewUi.id_tv_right_status.setText("退款详情");
        } else if ("3".equals(bean.getOrderStatus())) {
            viewUi.id_tv_status.setText("购买成功");
            // Only the value 1 offers the refund action. Any other value hides the action text.
            if (bean.getIfRefund() == 1) {
                viewUi.id_tv_right_status.setVisibility(View.VISIBLE);
                viewUi.id_tv_right_status.setText("申请退款");
            } else {
                viewUi.id_tv_right_status.setVisibility(View.GONE);
            }
        } else if ("5".equals(bean.getOrderStatus())) {
            viewUi.id_tv_status.setText("关闭课程");
            viewUi.id_tv_right_status.setVisibility(View.GONE);
        } else {
            viewUi.id_tv_status.setText("");
            viewUi.id_tv_right_status.setVisibility(View.GONE);
        }
        // Each bind sets a new listener that replaces the old one, so a recycled view always
        // reports its current bean. Routing compares the displayed text, so a label changed in the
        // status block above must be changed here too, or the tap does nothing.
        viewUi.id_tv_right_status.setOnClickListener(v -> {
            String status = viewUi.id_tv_right_status.getText().toString();
            if ("钱款去向".equals(status)) {
                if (clickCallback != null) {
                    clickCallback.onPaymentResult(bean);
                }
            } else if ("退款详情".equals(status)) {
                if (clickCallback != null) {
                    clickCallback.onRefundDetail(bean);
                }
            } else if ("申请退款".equals(status)) {
                if (clickCallback != null) {
                    clickCallback.onRefund(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list becomes an empty list. In either case the whole list is refreshed.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<OrderItemEntity> myDataList) {
        if (myDataList != null) {
            dataList.clear();
            dataList.addAll(myDataList);
        } else {
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the new rows and notifies only the inserted range. For example, 10 existing rows
     * plus 5 new ones notify an insert at position 10 with count 5. A null list instead clears
     * every row and refreshes everything.
     */
    public void addData(List<OrderItemEntity> myDataList) {
        if (myDataList != null) {
            dataList.addAll(myDataList);
            notifyItemRangeInserted(dataList.size() - myDataList.size(), myDataList.size());
        } else {
            dataList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public void setClickCallback(OnClickCallback callback) {
        this.clickCallback = callback;
    }

    /**
     * ButterKnife.bind in the constructor fills these fields. Every id must exist in
     * layout_item_order.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_iv_avatar)
        ImageView id_iv_avatar;
        @BindView(R.id.id_iv_course)
        ImageView id_iv_course;
        @BindView(R.id.id_tv_name)
        TextView id_tv_name;
        @BindView(R.id.id_tv_status)
        TextView id_tv_status;
        @BindView(R.id.id_tv_course_name)
        TextView id_tv_course_name;
        @BindView(R.id.id_tv_price)
        TextView id_tv_price;
        @BindView(R.id.id_tv_cycle_time)
        TextView id_tv_cycle_time;
        @BindView(R.id.id_tv_order_no)
        TextView id_tv_order_no;
        @BindView(R.id.id_tv_material)
        TextView id_tv_material;
        @BindView(R.id.id_tv_order_status)
        TextView id_tv_order_status;
        @BindView(R.id.id_tv_buy_time)
        TextView id_tv_buy_time;
        @BindView(R.id.id_tv_right_status)
        TextView id_tv_right_status;

        @BindView(R.id.id_tv_teach_name)
        TextView id_tv_teach_name;
        @BindView(R.id.rl_other_require)
        RelativeLayout rl_other_require;
        @BindView(R.id.rl_require)
        RelativeLayout rl_require;
        @BindView(R.id.id_tv_rl_require)
        TextView id_tv_rl_require;
        @BindView(R.id.id_tv_rl_other_require)
        TextView id_tv_rl_other_require;
        @BindView(R.id.cl_course_info)
        ConstraintLayout cl_course_info;
        @BindView(R.id.cl_course_info2)
        ConstraintLayout cl_course_info2;

        @BindView(R.id.id_iv_course2)
        ImageView id_iv_course2;
        @BindView(R.id.id_tv_course_name2)
        TextView id_tv_course_name2;
        @BindView(R.id.id_tv_price2)
        TextView id_tv_price2;
        @BindView(R.id.id_tv_teach_name2)
        TextView id_tv_teach_name2;
        @BindView(R.id.id_tv_cycle_time2)
        TextView id_tv_cycle_time2;

        @BindView(R.id.id_tv_order_discount_price)
        TextView id_tv_order_discount_price;
        @BindView(R.id.id_tv_order_pay_price)
        TextView id_tv_order_pay_price;

        @BindView(R.id.id_tv_old_price)
        TextView id_tv_old_price;

        @BindView(R.id.id_tv_old_price2)
        TextView id_tv_old_price2;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each method receives the row's order bean. Which method fires depends on the action text
     * shown at the moment of the tap.
     */
    public interface OnClickCallback {
        //钱款去向
        void onPaymentResult(OrderItemEntity bean);

        //退款详情
        void onRefundDetail(OrderItemEntity bean);

        //申请退款
        void onRefund(OrderItemEntity bean);
    }
}
