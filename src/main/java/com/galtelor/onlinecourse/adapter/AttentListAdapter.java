/*
 * Lists the members the user follows, each with an avatar, a name and a fan count. Taps on a row's
 * cancel button go to a host listener together with the row position and the follow id.
 */
package com.galtelor.onlinecourse.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.beans.AttentListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AttentListAdapter extends BaseQuickAdapter<AttentListBean.FollowListBean, BaseViewHolder> {
    private Context context;

    public AttentListAdapter(Context context, List<AttentListBean.FollowListBean> datas) {
        super(R.layout.item_attent, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AttentListBean.FollowListBean item) {
        CircleImageView imageView = (CircleImageView) helper.getView(R.id.civ);
        TextView nameTv = (TextView) helper.getView(R.id.tv_name);
        TextView numTv = (TextView) helper.getView(R.id.tv_fans_num);
        TextView cancelTv = (TextView) helper.getView(R.id.tv_cancel_blackname);
        nameTv.setText(item.getMemberName());
        numTv.setText("粉丝: " + item.getFunsCount());
        // The no-user icon shows while the avatar loads and also stays if the load fails.
        Glide.with(context).load(item.getImageUrl()).error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(imageView);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time through getLayoutPosition, and nothing
                    // happens while no listener is set.
                    listener.onCancelAttentListener(helper.getLayoutPosition(), item.getFollowId());
                }
            }
        });
    }

    public interface OnCancelAttentListener {
        void onCancelAttentListener(int position, String followId);
    }

    private OnCancelAttentListener listener;

    public void setOnCancelAttentListener(OnCancelAttentListener listener) {
        this.listener = listener;
    }
}
