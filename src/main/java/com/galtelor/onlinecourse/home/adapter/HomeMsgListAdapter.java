/*
 * Shows home messages in a RecyclerView, one row per HomeMsgEntity, with an icon loaded through
 * Glide, a type name, content and a time-ago text. The adapter keeps the list passed to its
 * constructor, and setData refills that same list in place. Row taps go to the OnClickCallback if
 * one is set.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galtelor.onlinecourse.OnlineCourseApplication;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.HomeMsgEntity;

import java.util.ArrayList;
import java.util.List;

public class HomeMsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnClickCallback onClickCallback;
    /**
     * The constructor's list itself, not a copy, so a refill through setData is visible to whoever
     * passed it in.
     */
    private List<HomeMsgEntity> dataList;

    public HomeMsgListAdapter(Context context, List<HomeMsgEntity> list) {
        this.context = context;
        dataList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_home_msg, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // msg is captured by the click lambda set below; it is reset on every bind, so a recycled
        // row reports its current message.
        HomeMsgEntity msg = dataList.get(position);

        ViewHolder holder1 = (ViewHolder) holder;
        // Uses the application context, with mid_grid_icon shown if the image fails to load.
        Glide.with(OnlineCourseApplication.getApplication()).load(msg.getImageUrl())
                .error(R.drawable.mid_grid_icon)
                .into(holder1.iv_icon);
        holder1.tv_type_name.setText(msg.getTypeName());
        holder1.tv_content.setText(msg.getNoticeContent());
        holder1.tv_time.setText(msg.getTimeAgo());
        holder1.itemView.setOnClickListener(view -> {
            if (onClickCallback != null){
                onClickCallback.onItemClick(msg);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list from the constructor must be non-null for this call to work.
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_type_name)
        TextView tv_type_name;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through HomeMsgListAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this,itemView);
        }

    }

    /**
     * With a non-null list, the items are copied before clearing, so passing the adapter's own
     * list keeps its contents.
     */
    public void setData(List<HomeMsgEntity> list){
        if (list != null){
            List<HomeMsgEntity> copy = new ArrayList<>(list);
            dataList.clear();
            dataList.addAll(copy);
        }else {
            // A null list swaps in a new empty list, so the adapter stops sharing the caller's
            // list.
            dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setOnClickCallback(OnClickCallback onClickCallback){
        // Passing null makes row taps do nothing.
        this.onClickCallback = onClickCallback;
    }

    public interface OnClickCallback{
        void onItemClick(HomeMsgEntity msg);
    }


}
