/*
 * Shows the replies under an evaluation. Each row shows the avatar, name, time and reply text,
 * plus a like count and icon. When the reply answers another member, the text gets a "回复@name:"
 * prefix. Taps on reply and like go to an optional EvaluateListener. The like tap also hands over
 * a zanCallBack, which calls setZan to redraw the count and icon from the holder's bean.
 */
package com.galtelor.onlinecourse.evaluation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.addressbook.lveducation.base.util.StringUtil;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.evaluation.model.EvaluationListBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluationCommentAdapter extends RecyclerView.Adapter<EvaluationCommentAdapter.MyHolder> {
    private List<EvaluationListBean.ReplyInfoList> beanList = new ArrayList<>();
    private Context mContext;
    /**
     * Optional; while it is null, reply and like taps do nothing.
     */
    private EvaluateListener listener;
    private LayoutInflater mLayoutInflater;

    public EvaluationCommentAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setListener(EvaluateListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces all rows; a null list leaves zero rows.
     */
    public void setData(List<EvaluationListBean.ReplyInfoList> datas) {
        if (datas != null) {
            beanList.clear();
            beanList.addAll(datas);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false; RecyclerView attaches the row itself.
        View view = mLayoutInflater.inflate(R.layout.collection_father_comment, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder myHolder, int i) {
        myHolder.init(i);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        ImageView headImage,isLike;
        TextView tv_name, tv_time,  comment;
        LinearLayout replay,support;
        TextView goodCount;
        EvaluationListBean.ReplyInfoList bean;

        /**
         * Rebuilt on every init. setZan reads the holder's current bean, so a late callback
         * redraws whichever row the holder shows at that moment.
         */
        zanCallBack back;

        MyHolder(View itemView) {
            super(itemView);
            isLike = itemView.findViewById(R.id.comment_support);
            headImage = itemView.findViewById(R.id.headImage);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            comment = itemView.findViewById(R.id.comment);

            replay = itemView.findViewById(R.id.reply);
            support = itemView.findViewById(R.id.ll_support);
            goodCount = itemView.findViewById(R.id.tv_support);

        }

        public void init(int position) {
            bean = beanList.get(position);
            // Crops the avatar to a circle, uses head_de_de_img if loading fails, and skips the
            // memory cache.
            Glide.with(mContext).asBitmap().apply(RequestOptions.bitmapTransform(new CircleCrop())).error(R.drawable.head_de_de_img).load(bean.getImageUrl()).skipMemoryCache(true).into(headImage);
            tv_name.setText(bean.getMemberName());
            tv_time.setText(bean.getCreateTime());


            // Shows the plain reply by default. With father member name X and content "ok", the
            // text becomes 回复@X:ok.
            String reStr = bean.getReplyContent();
            if (!StringUtil.isEmpty(bean.getFatherMemberName())){
                String fatherAt = "@"+bean.getFatherMemberName();
                reStr = "回复"+fatherAt+":" + bean.getReplyContent();
            }

            comment.setText(reStr);
            setZan();

            back = new zanCallBack() {
                @Override
                public void zanBack() {
                    setZan();
                }
            };


            // Listeners are set again on every bind and read the bean field at click time.
            replay.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(bean);
                }
            });


           // The callback is passed so the listener can trigger a redraw after it changes the like
           // state.
           support.setOnClickListener(v -> {
                if (listener != null) {
                    listener.zanClick(bean,back);
                }
            });
        }


        /**
         * Runs during init and when the listener invokes the callback, so the like count and icon
         * always match the bound reply.
         * setText receives getApproveCount() directly.
         */
        private void setZan() {
            goodCount.setText(bean.getApproveCount());
            // Only the flag "1" selects the approved drawable; any other value, including null,
            // selects the plain one.
            isLike.setBackgroundResource("1".equals(bean.getApproveFlag()) ? R.drawable.evaluation_approveed : R.drawable.evaluation_approve);
        }
    }

    /**
     * Invoked by the listener after a like action so that the row calls setZan again.
     */
    public interface zanCallBack {
        void zanBack();
    }

    /**
     * onClick handles a tap on reply, and zanClick handles a tap on like, with the callback that
     * redraws that row.
     */
    public interface EvaluateListener {
        void onClick(EvaluationListBean.ReplyInfoList data);

        void zanClick(EvaluationListBean.ReplyInfoList data, zanCallBack back);
    }
}
