/*
 * Renders each CompanionTearcherBean of a caller-owned list into a teacher row and reports taps as
 * adapter positions. Because the list is the caller's own instance, the caller changes it in place
 * and then notifies this adapter. ViewHolder finds each row's views through ButterKnife.
 * onBindViewHolder sets every field on every bind, so a recycled row never keeps a previous
 * teacher's text.
 */
package com.galtelor.onlinecourse.companion_tearcher.activity.teacher_list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.payment.model.CompanionTearcherBean;
import com.galtelor.onlinecourse.util.ImageLoaderUtil;

import java.text.DecimalFormat;
import java.util.List;

public class CompanionTeacherAdapter extends RecyclerView.Adapter<CompanionTeacherAdapter.ViewHolder> {

    /**
     * Holds the same reference the activity passes in; getItemCount and onBindViewHolder both read
     * it directly.
     */
    private final List<CompanionTearcherBean> mTeacherList;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public CompanionTeacherAdapter(List<CompanionTearcherBean> teacherList) {
        mTeacherList = teacherList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_companion_teacher, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        CompanionTearcherBean bean = mTeacherList.get(position);

        // Loads the avatar cropped to a circle using the application context, with the default
        // head drawable passed along for when no image is shown.
        ImageLoaderUtil.getInstance().loadCircleImageUrl(OnlineCourseApplication.getApplication(), bean.getImageUrl(),
                R.drawable.head_de_de_img, holder.civTeacherHeader);

        holder.tvTeacherName.setText(bean.getNickName());
        holder.tvTeacherSpecialty.setText(bean.getSpecialty());

        // A null or empty description falls back to the fixed placeholder text; otherwise the
        // description is shown after the specialty prefix.
        if (bean.getEnterpriseDesc() != null && !TextUtils.isEmpty(bean.getEnterpriseDesc())) {
            holder.tvTeacherDesc.setText("擅长：" + bean.getEnterpriseDesc());
        } else {
            holder.tvTeacherDesc.setText("这个人很懒什么都没有写~");
        }

        // Always shows one decimal place: a numeric score of 4.56 shows as 4.6, and 5 shows as
        // 5.0.
        DecimalFormat df = new DecimalFormat("0.0");
        holder.tvTeacherScore.setText(df.format(bean.getScore()));

        holder.tvTeacherSpeed.setText(bean.getAvgResponseTime() + "分钟");
        holder.tvTeacherHelpNum.setText(bean.getHelpNum() + "人");

        // Only the first service cycle entry is shown. A null or empty list sets the price text to
        // empty, so a recycled row does not keep an old price.
        if (bean.getServiceCycle() != null && bean.getServiceCycle().size() > 0) {
            holder.tvTeacherPrice.setText((CharSequence) bean.getServiceCycle().get(0));
        } else {
            holder.tvTeacherPrice.setText("");
        }

        // The remaining-places text appears only when buy status is "1"; for example, an available
        // count of 3 puts 3 into that text.
        if (bean.getBuyStatus().equals("1")) {
            holder.tvTeacherFlag.setText("仅剩" + bean.getAvailableNum() + "个名额");
        } else {
            holder.tvTeacherFlag.setText("");
        }

        // A new listener is set on every bind; it reads the holder's current adapter position and
        // the adapter's current listener when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && currentPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(currentPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTeacherList.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_teacher_header)
        ImageView civTeacherHeader;

        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;

        @BindView(R.id.tv_teacher_specialty)
        TextView tvTeacherSpecialty;

        @BindView(R.id.tv_teacher_desc)
        TextView tvTeacherDesc;

        @BindView(R.id.tv_teacher_score)
        TextView tvTeacherScore;

        @BindView(R.id.tv_teacher_speed)
        TextView tvTeacherSpeed;

        @BindView(R.id.tv_teacher_help_num)
        TextView tvTeacherHelpNum;

        @BindView(R.id.tv_teacher_price)
        TextView tvTeacherPrice;

        @BindView(R.id.tv_teacher_flag)
        TextView tvTeacherFlag;

        /**
         * ButterKnife.bind fills the annotated fields here, so they are ready before the first
         * onBindViewHolder call.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
