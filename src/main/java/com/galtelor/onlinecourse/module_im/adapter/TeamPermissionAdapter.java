/*
 * Lists team permission options in a RecyclerView, showing each option's title and content, with a
 * check icon only when the option is marked checked. The adapter uses the caller's list directly,
 * so the caller's beans hold the checked flags. A row click only reports its position through
 * OnItemClickCallback; nothing in the adapter changes the check state, and the icon moves only
 * when the beans change and the adapter is notified.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.TeamPermissionBean;

import java.util.List;

public class TeamPermissionAdapter extends RecyclerView.Adapter<TeamPermissionAdapter.MyHolder> {
    private Context context;
    /**
     * This is the same list object the caller passed in, so changes the caller makes to it appear
     * after a notify call.
     */
    private List<TeamPermissionBean> dataList;
    private TeamPermissionAdapter.OnItemClickCallback itemClickCallback;

    public TeamPermissionAdapter(Context context, List<TeamPermissionBean> list) {
        this.context = context;
        dataList = list;
    }

    @Override
    public TeamPermissionAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_team_permission, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(TeamPermissionAdapter.MyHolder holder, final int position) {
        TeamPermissionBean data = dataList.get(position);
        // Both branches set the visibility, so a recycled row never keeps the previous option's
        // check icon.
        if (data.isChecked()) {
            holder.id_iv_check.setVisibility(View.VISIBLE);
        } else {
            holder.id_iv_check.setVisibility(View.GONE);
        }
        holder.id_tv_name.setText(data.getTitle());
        holder.id_tv_content.setText(data.getContent());
        // Clicks are ignored until setItemClickCallback supplies a callback; the position reported
        // is the one captured when the row was bound.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickCallback != null) {
                itemClickCallback.onChecked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_tv_name)
        TextView id_tv_name;
        @BindView(R.id.id_tv_content)
        TextView id_tv_content;
        @BindView(R.id.id_iv_check)
        ImageView id_iv_check;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setItemClickCallback(TeamPermissionAdapter.OnItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    public interface OnItemClickCallback {
        void onChecked(int position);
    }
}
