/*
 * Lists questions with their answer status in a RecyclerView and passes taps back to the screen
 * through an OnClickListener. setData replaces the rows. onBindViewHolder then gives each row one
 * of three looks, based on the current member id and the question's answer count. The viewer's own
 * unanswered question shows an invitation note, and someone else's unanswered question shows a
 * prompt to answer. An answered question shows the answerer's avatar, name, answer text and total
 * count. ButterKnife binds the views to the holder's fields when each holder is created.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.course.bean.QuestionAnswerEntity;
import com.galtelor.onlinecourse.util.ACacheDataUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<QuestionAnswerEntity> dataList = new ArrayList<>();

    private OnClickListener clickListener;

    protected Context context;

    public QuestionAnswerListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_ask_everyone, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // final so the click lambda below captures this row's entity.
        final QuestionAnswerEntity entity = dataList.get(position);
        ViewHolder questionHolder = (ViewHolder) holder;
        questionHolder.tv_ask_title.setText(entity.getQuestionContent());
        // Precondition: the cached member id is non-null, since equals is called on it; a null
        // asker id simply fails the match. Each branch sets the visibility of every view it
        // toggles because holders are recycled between rows.
        if (ACacheDataUtil.getInstance().getMemberId().equals(entity.getAskMemberId()) && entity.getAnswerNum() == 0) {
            //问题为自己提问的并且没有人回答
            questionHolder.iv_avatar.setVisibility(View.GONE);
            questionHolder.tv_nickname.setVisibility(View.GONE);
            questionHolder.tv_answer_num.setVisibility(View.GONE);
            questionHolder.tv_answer.setVisibility(View.VISIBLE);
            questionHolder.tv_answer.setText("正在邀请已购同学回答...");
            questionHolder.cv_buy_status.setVisibility(View.GONE);
        } else if (entity.getAnswerNum() == 0) {
            questionHolder.iv_avatar.setVisibility(View.GONE);
            questionHolder.tv_nickname.setVisibility(View.GONE);
            questionHolder.tv_answer.setVisibility(View.GONE);
            questionHolder.tv_answer_num.setVisibility(View.VISIBLE);
            questionHolder.tv_answer_num.setText("去回答");
            questionHolder.cv_buy_status.setVisibility(View.GONE);
        } else {
            questionHolder.iv_avatar.setVisibility(View.VISIBLE);
            questionHolder.tv_nickname.setVisibility(View.VISIBLE);
            questionHolder.tv_answer.setVisibility(View.VISIBLE);
            questionHolder.tv_answer_num.setVisibility(View.VISIBLE);
            questionHolder.cv_buy_status.setVisibility(View.VISIBLE);

            // Loads the avatar as a circle-cropped bitmap and shows the default user icon both
            // while loading and if loading fails.
            Glide.with(context).asBitmap().load(entity.getMemberAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.drawable.icon_no_user).placeholder(R.drawable.icon_no_user).into(questionHolder.iv_avatar);

            questionHolder.tv_nickname.setText(entity.getMemberName());
            questionHolder.tv_answer.setText(entity.getAnswerContent());
            // For example, an answer count of 3 gives "全部3个回答".
            questionHolder.tv_answer_num.setText(String.format("全部%d个回答", entity.getAnswerNum()));
        }
        /*点击事件监听*/
        questionHolder.cl_root.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemDetail(entity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list leaves the adapter empty instead of throwing. Otherwise the contents are
     * replaced inside the same list object.
     */
    public void setData(List<QuestionAnswerEntity> list) {
        if (list != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<>();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        QuestionAnswerListAdapter.this.notifyDataSetChanged();
    }


    public void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Receives the entity of the row whose root layout was tapped.
     */
    public interface OnClickListener {
        void onItemDetail(QuestionAnswerEntity entity);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar) ImageView iv_avatar;//回答者的头像
        @BindView(R.id.tv_ask_title) TextView tv_ask_title;//提问的标题
        @BindView(R.id.tv_nickname) TextView tv_nickname;//回答者的名字
        @BindView(R.id.tv_answer) TextView tv_answer;//该用户回答的具体内容
        @BindView(R.id.tv_answer_num) TextView tv_answer_num;//回答总数
        @BindView(R.id.cl_root) ConstraintLayout cl_root;//布局
        @BindView(R.id.cv_buy_status) CardView cv_buy_status;//购买状态
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
