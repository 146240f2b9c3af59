/*
 * Bottom dialog for choosing one course and one service price, showing a running total and
 * enabling purchase only when both are picked. The two option lists come from the bean and are
 * shared with their adapters. Each click handler flips the select and canSelect flags on the
 * beans, refreshes both adapters and then calls onCheckPayStatus, which recomputes the price text
 * and the buy state. The buy row reads the two selected positions and passes the chosen course id
 * and price id to the listener before closing.
 */
package com.galtelor.onlinecourse.companion_tearcher.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.companion_tearcher.adapter.CoursePriceOptionAdapter;
import com.galtelor.onlinecourse.companion_tearcher.adapter.CourseServiceOptionAdapter;
import com.galtelor.onlinecourse.module_im.view.BaseBottomDialog;
import com.galtelor.onlinecourse.result.CourseServiceBuyDetailBean;
import com.galtelor.onlinecourse.util.ToastHelper;

import java.util.List;

/**
 * 购买 选项 弹窗
 */
public class TeacherServiceBuyDialog extends BaseBottomDialog {

    private final Context mContext;
    TextView tvDialogTitle;
    ImageView ivDialogClose;
    TextView tvServicePrice;
    RecyclerView rcvCourse;
    RecyclerView rcvPrice;
    TextView tvBuy;
    TextView tvBuyLimit;
    LinearLayout llBuy;
    private final CourseServiceBuyDetailBean mCourseServiceBuyBean;
    private final List<CourseServiceBuyDetailBean.CourseInfoListBean> mCourseInfoList;
    private final List<CourseServiceBuyDetailBean.ServicePriceInfoListBean> mCourseServiceList;
    private CourseServiceOptionAdapter mCourseOptionAdapter;
    private CoursePriceOptionAdapter mCoursePriceOptionAdapter;

    /**
     * -1 means no course is chosen; otherwise this is the index of the chosen entry in
     * mCourseInfoList.
     */
    private int mCourseSelectPosition = -1;
    /**
     * -1 means no service price is chosen; otherwise this is the index of the chosen entry in
     * mCourseServiceList.
     */
    private int mServiceSelectPosition = -1;

    /**
     * Set only by onCheckPayStatus, and true exactly when both positions are at least 0, which
     * keeps the get calls in the buy handler in range.
     */
    private Boolean isCanGoBuy = false; //是否可以购买

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String courseServiceProxyCourseId, String courseServicePriceId);
    }

    public TeacherServiceBuyDialog(Context context, CourseServiceBuyDetailBean courseServiceBuyBean) {
        super(context);

        mContext = context;
        mCourseServiceBuyBean = courseServiceBuyBean;
        mCourseInfoList = mCourseServiceBuyBean.getCourseInfoList();
        mCourseServiceList = mCourseServiceBuyBean.getServicePriceInfoList();

        // initData uses the views bound in getContentView, so those fields must be set before this
        // call.
        initData();
    }

    @Override
    protected View getContentView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_tearch_service_buy, null);
        tvDialogTitle = inflate.findViewById(R.id.tv_dialog_title);
        ivDialogClose = inflate.findViewById(R.id.iv_dialog_close);
        tvServicePrice = inflate.findViewById(R.id.tv_service_price);
        rcvCourse = inflate.findViewById(R.id.rcv_course);
        rcvPrice = inflate.findViewById(R.id.rcv_price);
        tvBuy = inflate.findViewById(R.id.tv_buy);
        tvBuyLimit = inflate.findViewById(R.id.tv_buy_limit);
        llBuy = inflate.findViewById(R.id.ll_buy);

        rcvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        // Price options are laid out four per row.
        rcvPrice.setLayoutManager(new GridLayoutManager(mContext, 4));

        ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return inflate;
    }

    private void initData() {

        String priceRange = mCourseServiceBuyBean.getPriceRange();
        // Before any choice the header shows the bean's price range text; onCheckPayStatus
        // restores it when both selections are cleared.
        tvServicePrice.setText(priceRange);

        mCourseOptionAdapter = new CourseServiceOptionAdapter(mCourseInfoList);
        rcvCourse.setAdapter(mCourseOptionAdapter);

        mCoursePriceOptionAdapter = new CoursePriceOptionAdapter(mCourseServiceList);
        rcvPrice.setAdapter(mCoursePriceOptionAdapter);

        mCourseOptionAdapter.setOnItemClickListener(new CourseServiceOptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onCourseOptionClick(position);
            }
        });

        mCoursePriceOptionAdapter.setOnItemClickListener(new CoursePriceOptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                onServiceOptionClick(position);
            }
        });

        llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while purchase is disabled are ignored and the dialog stays open.
                if (isCanGoBuy) {

                    // The toast is only informational: the listener is still called and the dialog
                    // still closes afterwards.
                    if (mCourseInfoList.get(mCourseSelectPosition).getCourseBuyStatus() == 1) {
                        //courseBuyStatus    0未购买 1已购买
                        ToastHelper.showToastCenterLong(mContext, "您已经购买过该课程，不会重复购买");
                    }

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(
                                mCourseInfoList.get(mCourseSelectPosition).getCourseServiceProxyCourseId(),
                                mCourseServiceList.get(mServiceSelectPosition).getCourseServicePriceId());
                    }

                    dismiss();
                }
            }
        });

    }

    /**
     * 服务选择
     */
    private void onServiceOptionClick(int selectPosition) {

        // Tapping the already selected service again clears the service choice and marks every
        // course selectable again.
        if (mCourseServiceList.get(selectPosition).isSelect()) {
            mServiceSelectPosition = -1;
            for (int i = 0; i < mCourseServiceList.size(); i++) {
                mCourseServiceList.get(i).setSelect(false);
            }
            for (int i = 0; i < mCourseInfoList.size(); i++) {
                mCourseInfoList.get(i).setCanSelect(true);
            }
        } else {
            // Single choice: the tapped service becomes the only one flagged as selected.
            mServiceSelectPosition = selectPosition;
            for (int i = 0; i < mCourseServiceList.size(); i++) {
                if (i == selectPosition) {
                    mCourseServiceList.get(i).setSelect(true);
                } else {
                    mCourseServiceList.get(i).setSelect(false);
                }
            }

            for (int i = 0; i < mCourseInfoList.size(); i++) {

                // While a service is chosen, courses whose service was already bought are marked
                // not selectable, and all other courses are marked selectable.
                if (mCourseInfoList.get(i).getServiceBuyStatus() == 1) {
                    //serviceBuyStatus    0未购买 1已购买
                    mCourseInfoList.get(i).setCanSelect(false);
                } else {
                    mCourseInfoList.get(i).setCanSelect(true);
                }
            }
        }

        // Flags in both lists may have changed, so both adapters refresh before the price and buy
        // state are recomputed.
        mCourseOptionAdapter.notifyDataSetChanged();
        mCoursePriceOptionAdapter.notifyDataSetChanged();

        onCheckPayStatus();

    }

    /**
     * 课程选择
     */
    private void onCourseOptionClick(int selectPosition) {

        // Tapping the already selected course again clears the course choice and makes every
        // service option selectable.
        if (mCourseInfoList.get(selectPosition).isSelect()) {
            mCourseSelectPosition = -1;
            for (int i = 0; i < mCourseInfoList.size(); i++) {
                mCourseInfoList.get(i).setSelect(false);
            }
            for (int i = 0; i < mCourseServiceList.size(); i++) {
                mCourseServiceList.get(i).setCanSelect(true);
            }
        } else {
            // Single choice: the tapped course becomes the only one flagged as selected.
            mCourseSelectPosition = selectPosition;
            for (int i = 0; i < mCourseInfoList.size(); i++) {
                if (i == selectPosition) {
                    mCourseInfoList.get(i).setSelect(true);
                } else {
                    mCourseInfoList.get(i).setSelect(false);
                }
            }

            // If the chosen course already has its service bought, every price option is marked
            // not selectable; otherwise all of them are selectable.
            if (mCourseInfoList.get(selectPosition).getServiceBuyStatus() == 1) {
                //serviceBuyStatus    0未购买 1已购买
                for (int i = 0; i < mCourseServiceList.size(); i++) {
                    mCourseServiceList.get(i).setCanSelect(false);
                }

            } else {
                for (int i = 0; i < mCourseServiceList.size(); i++) {
                    mCourseServiceList.get(i).setCanSelect(true);
                }
            }
        }

        mCourseOptionAdapter.notifyDataSetChanged();
        mCoursePriceOptionAdapter.notifyDataSetChanged();

        onCheckPayStatus();
    }

    /**
     * 检验购买状态
     */
    private void onCheckPayStatus() {

        // Example: a course price of 199.0 and a service price of 50.0 give "￥249.0". The double
        // is concatenated directly, so whole amounts keep a trailing .0.
        if (mCourseSelectPosition >= 0 && mServiceSelectPosition >= 0) {
            //课程价格+服务价格
            double coursePrice = mCourseInfoList.get(mCourseSelectPosition).getCoursePrice();
            double servicePrice = mCourseServiceList.get(mServiceSelectPosition).getServicePrice();
            double totalPrice = coursePrice + servicePrice;
            tvServicePrice.setText("￥" + totalPrice);

        } else if (mCourseSelectPosition >= 0 && mServiceSelectPosition < 0) {
            //课程价格
            double coursePrice = mCourseInfoList.get(mCourseSelectPosition).getCoursePrice();
            tvServicePrice.setText("￥" + coursePrice);

        } else if (mCourseSelectPosition < 0 && mServiceSelectPosition >= 0) {
            //服务价格
            double servicePrice = mCourseServiceList.get(mServiceSelectPosition).getServicePrice();
            tvServicePrice.setText("￥" + servicePrice);

        } else if (mCourseSelectPosition < 0 && mServiceSelectPosition < 0) {
            //价格区间
            String priceRange = mCourseServiceBuyBean.getPriceRange();
            // With nothing chosen, the header falls back to the same range text set in initData.
            tvServicePrice.setText(priceRange);
        }

        //有选项之后去购买
        if (mCourseSelectPosition >= 0 && mServiceSelectPosition >= 0) {
            isCanGoBuy = true;
            llBuy.setBackgroundResource(R.drawable.shape_teacher_can_buy);
            tvBuy.setTextColor(Color.parseColor("#ffffff"));
        } else {
            isCanGoBuy = false;
            llBuy.setBackgroundResource(R.drawable.shape_teacher_can_not_buy);
            tvBuy.setTextColor(Color.parseColor("#666666"));
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
