/*
 * Supplies rows for a list of team entries to a RecyclerView. Each row inflates the share-to item
 * layout and exposes its check icon, avatar and group name views through a ButterKnife-bound
 * holder. The row count comes from the held list, and a null list counts as zero rows.
 */
package com.galtelor.onlinecourse.module_im.adapter;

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

import com.netease.yunxin.kit.contactkit.ui.model.ContactTeamBean;
import com.galtelor.onlinecourse.R;

import java.util.List;

public class ChooseGroupListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ContactTeamBean> dataList;

    public ChooseGroupListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed with attachToRoot false, so the row gets the RecyclerView's layout
        // params while the RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_share_to_head, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ContactTeamBean bean = dataList.get(i);
        ViewHolder v = (ViewHolder) viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never reached with a null list.
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_iv_check)
        ImageView id_iv_check;
        @BindView(R.id.id_iv_avatar)
        ImageView id_iv_avatar;
        @BindView(R.id.id_tv_group_name)
        TextView id_tv_group_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind runs the matching ViewHolder_ViewBinding constructor, which fills
            // the annotated fields from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
