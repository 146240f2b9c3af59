/*
 * Binds a user's works into rows of a BaseQuickAdapter list: cover, name, counts, and either the
 * video length or the price and learner count, depending on the tab. An action icon and an
 * under-review label follow the item's validity flag. Taps on the icon go to the
 * OnWorkManagerListener with the row position and the item's ids and flags.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.WorkManagerBean;
import com.galtelor.onlinecourse.util.TimeUtil;

import java.util.List;

public class WorkManagerAdapter extends BaseQuickAdapter<WorkManagerBean.MemberWorksBean, BaseViewHolder> {

    /**
     * This field hides the base adapter's own mContext. Glide uses this one, which is set from the
     * constructor's argument.
     */
    private Context mContext;
    private OnWorkManagerListener listener;

    public WorkManagerAdapter(Context context, List<WorkManagerBean.MemberWorksBean> dataList) {
        super(R.layout.item_work_manager, dataList);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final WorkManagerBean.MemberWorksBean item) {
        RoundedImageView rivShop = helper.getView(R.id.riv_shop);
        TextView tvShopTitle = helper.getView(R.id.tv_shop_title);
        TextView tvShopPrice = helper.getView(R.id.tv_shop_price);
        TextView tvShopPlayNum = helper.getView(R.id.tv_shop_play_num);
        TextView tvShopCommentNum = helper.getView(R.id.tv_shop_comment_num);
        TextView tvShopBuyNum = helper.getView(R.id.tv_shop_buy_num);
        TextView tvShenhezhong = helper.getView(R.id.tv_shenhezhong);

        final TextView tvVideoTime = helper.getView(R.id.tv_video_time);
        final ImageView ivWorkFun = helper.getView(R.id.iv_work_fun);

        tvShopTitle.setText(item.getCourseName());
        // videoLength is parsed as a decimal and truncated toward zero, e.g. "125.7" becomes 125,
        // before TimeUtil.timeConversion formats it. A non-numeric string throws
        // NumberFormatException, and a null or empty one shows the zero time.
        if (!TextUtils.isEmpty(item.getVideoLength())) {
            tvVideoTime.setText(TimeUtil.timeConversion((int) Double.parseDouble(item.getVideoLength())));
        } else {
            tvVideoTime.setText("00:00:00");
        }
        // Score and price share one text view, separated by three spaces.
        tvShopPrice.setText(item.getScore() + "   " + item.getPrice() + "元");
        tvShopPlayNum.setText(item.getWatchCount() + " 播放");
        tvShopCommentNum.setText(item.getCommentCount() + " 评论");
        tvShopBuyNum.setText(item.getBuyCount() + " 人学习");

        Glide.with(mContext).load(item.getCourseImage()).skipMemoryCache(true).into(rivShop);

        //tab 为 1 时显示视频时长，否则显示价格和学习人数
        if ("1".equals(item.getTab())) {
            tvVideoTime.setVisibility(View.VISIBLE);
            tvShopPrice.setVisibility(View.GONE);
            tvShopBuyNum.setVisibility(View.GONE);
        } else {
            tvVideoTime.setVisibility(View.GONE);
            tvShopPrice.setVisibility(View.VISIBLE);
            tvShopBuyNum.setVisibility(View.VISIBLE);
        }

        // Choose values "1" and "2" give the same look. Any other value shows the delete icon and
        // the review label.
        if ("1".equals(item.getChoose())) {
            ivWorkFun.setImageResource(R.drawable.work_fun);
            tvShenhezhong.setVisibility(View.GONE);
        } else if ("2".equals(item.getChoose())) {
            ivWorkFun.setImageResource(R.drawable.work_fun);
            tvShenhezhong.setVisibility(View.GONE);
        } else {
            ivWorkFun.setImageResource(R.drawable.delete_work);
            //审核中
            tvShenhezhong.setVisibility(View.VISIBLE);

        }

        // This check runs after the choose check and sets the same two views, so isValid alone
        // decides what appears: "1" gives the function icon, and anything else gives the delete
        // icon and the review label.
        if ("1".equals(item.getIsValid())) {
            ivWorkFun.setImageResource(R.drawable.work_fun);
            tvShenhezhong.setVisibility(View.GONE);
        } else {
            ivWorkFun.setImageResource(R.drawable.delete_work);
            tvShenhezhong.setVisibility(View.VISIBLE);
        }

        ivWorkFun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getLayoutPosition is read at tap time, so it gives the row's current layout
                    // position rather than its index when it was bound.
                    listener.onWorkManagerListener(helper.getLayoutPosition(), item.getCourseId(), item.getCourseType(), item.getTab(), item.getIsValid());
                }
            }
        });

    }

    public interface OnWorkManagerListener {
        void onWorkManagerListener(int position, String id, String type, String tab, String isvalid);
    }

    /**
     * Only one listener is kept. With none set, icon taps do nothing.
     */
    public void setOnWorkManagerListener(OnWorkManagerListener listener) {
        this.listener = listener;
    }
}
