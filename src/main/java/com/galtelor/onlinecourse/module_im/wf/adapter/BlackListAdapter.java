/*
 * Shows BlackUserEntity rows in R.layout.layout_item_black, each with a name, a round Glide avatar
 * and a delete card. The avatar uses icon_no_user both while it loads and if the load fails.
 * Tapping the card passes the row's layout position and blocked member id to the OnCancelListener
 * given to setListener. The adapter does not remove the row itself, and with no listener set a tap
 * does nothing.
 */
package com.galtelor.onlinecourse.module_im.wf.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.BlackUserEntity;

import java.util.List;

public class BlackListAdapter extends BaseQuickAdapter<BlackUserEntity, BaseViewHolder> {

    /**
     * Used only for Glide.with, so the avatar requests follow this context's lifecycle.
     */
    private Context context;
    private OnCancelListener listener;

    public BlackListAdapter(Context context, List<BlackUserEntity> lists) {
        super(R.layout.layout_item_black, lists);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackUserEntity item) {
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        TextView tvName = helper.getView(R.id.tv_name);
        CardView cvDeleteBlack = helper.getView(R.id.cv_delete_black);

        tvName.setText(item.getMemberName());
        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(item.getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.drawable.icon_no_user)).placeholder(R.drawable.icon_no_user)).into(ivAvatar);

        // A fresh click listener is set on every bind because holders are recycled, and the lambda
        // captures this row's item and helper.
        cvDeleteBlack.setOnClickListener(v -> {
            // The listener is read at click time, so one set after the row was bound still
            // receives the tap.
            OnCancelListener listener = this.listener;
            if (listener != null) {
                // getLayoutPosition gives the row's current position, which can differ from its
                // position at bind time if items have moved.
                listener.onCancelCallback(helper.getLayoutPosition(), item.getBeBlackMemberId());
            }
        });
    }

    public void setListener(OnCancelListener listener) {
        this.listener = listener;
    }

    public interface OnCancelListener {
        void onCancelCallback(int pos, String id);
    }
}
