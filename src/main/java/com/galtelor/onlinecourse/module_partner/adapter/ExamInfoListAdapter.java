/*
 * Shows the users who took an exam paper, one row each with an avatar, a name and a time value
 * taken from the entity. The constructor's list is used by reference and read on each bind, and a
 * null list gives zero rows. Avatars load through Glide into the image view with rounded corners.
 */
package com.galtelor.onlinecourse.module_partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_partner.bean.ExamPaperUserEntity;
import com.galtelor.onlinecourse.module_partner.view.GlideRoundTransform;

import java.util.List;

public class ExamInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private List<ExamPaperUserEntity> dataList;
    private Context context;

    public ExamInfoListAdapter(Context context,List<ExamPaperUserEntity> dataList){
        this.context = context;
        this.dataList = dataList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_exam_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExamPaperUserEntity userEntity = dataList.get(position);
        ViewHolder vh = (ViewHolder) holder;
        // The options are rebuilt on each bind: the same drawable is used while loading and on
        // failure, GlideRoundTransform is given 20 for the corners, and dontAnimate turns off the
        // fade-in.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_no_user)
                .error(R.drawable.icon_no_user)
                .transform(new GlideRoundTransform(context,20))
                .dontAnimate();
        // Calling into() on a recycled image view replaces any earlier Glide request for that
        // view, so an old avatar does not land in a reused row.
        Glide.with(context).load(userEntity.getImageUrl()).apply(options).into(vh.id_iv_avatar);
        vh.id_tv_name.setText(userEntity.getMemberName());
        // getUseTime is shown exactly as returned, with no formatting.
        vh.id_tv_time.setText(userEntity.getUseTime());
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_iv_avatar)
        ImageView id_iv_avatar;
        @BindView(R.id.id_tv_name)
        TextView id_tv_name;
        @BindView(R.id.id_tv_time)
        TextView id_tv_time;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
