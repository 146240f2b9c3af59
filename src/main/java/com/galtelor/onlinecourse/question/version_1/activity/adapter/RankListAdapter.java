/*
 * Shows a ranking list in which each RankBean row gets a round avatar, the member name, a count
 * and a rank badge. setData copies the items and redraws all rows. onBindViewHolder passes each
 * item to ViewHolder.init, which picks the count format from the rank type and the badge style
 * from the ranking id. Rows have no click handling.
 */
package com.galtelor.onlinecourse.question.version_1.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.model.bean.RankBean;

import java.util.ArrayList;
import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter<RankListAdapter.ViewHolder> {
    private Context mContext;
    private List<RankBean> dataList = new ArrayList<>();

    public RankListAdapter(Context ctx){
        this.mContext = ctx;
    }
    /**
     * Null leaves the current list in place, while a non-null list replaces it with a copy.
     */
    public void setData(List<RankBean> lst){
        if(lst != null){
            dataList.clear();
            dataList.addAll(lst);
            notifyDataSetChanged();
        }
    }
    @Override
    public RankListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // 绑定布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.rank_item_layout, viewGroup, false);
        return new RankListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RankListAdapter.ViewHolder viewHolder, int position) {
        viewHolder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView rank_index_txt;
        private ImageView member_icon_img;
        private TextView member_name_txt;
        private TextView count_txt;

        private RankBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            rank_index_txt = itemView.findViewById(R.id.rank_index_txt);
            member_name_txt = itemView.findViewById(R.id.member_name_txt);
            count_txt = itemView.findViewById(R.id.count_txt);
            member_icon_img = itemView.findViewById(R.id.member_icon_img);
        }

        public void init(RankBean rankBean){
            this.bean = rankBean;

            // CircleCrop crops the decoded bitmap to a circle. The request uses the adapter's
            // context, so Glide ties it to that context's lifecycle.
            Glide.with(mContext).asBitmap().load(rankBean.getImageUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(member_icon_img);
            member_name_txt.setText(rankBean.getMemberName());
            // Rank types "1" and "2" add a suffix to the count, and "3" and "4" show the count
            // unchanged. Any other type leaves count_txt as it was from the holder's previous
            // binding.
            if(rankBean.getRankType().equals("1") || rankBean.getRankType().equals("2")){
                count_txt.setText(rankBean.getCount()+"题");
            }else if(rankBean.getRankType().equals("3") || rankBean.getRankType().equals("4")){
                count_txt.setText(rankBean.getCount());
            }

            // The ranking id is compared as a string, so "1" to "3" must match exactly. For
            // example, "01" falls into the last branch.
            rank_index_txt.setText(rankBean.getRankingId());

            if(rankBean.getRankingId().equals("1")){
                rank_index_txt.setTextColor(mContext.getResources().getColor(R.color.white));
                rank_index_txt.setBackground(mContext.getResources().getDrawable(R.drawable.question_rank_bg_1));
            }else if(rankBean.getRankingId().equals("2")) {
                rank_index_txt.setTextColor(mContext.getResources().getColor(R.color.white));
                rank_index_txt.setBackground(mContext.getResources().getDrawable(R.drawable.question_rank_bg_2));
            }else if(rankBean.getRankingId().equals("3")) {
                rank_index_txt.setTextColor(mContext.getResources().getColor(R.color.white));
                rank_index_txt.setBackground(mContext.getResources().getDrawable(R.drawable.question_rank_bg_3));
            }else{
                rank_index_txt.setTextColor(mContext.getResources().getColor(R.color.gery11));
                rank_index_txt.setBackground(mContext.getResources().getDrawable(R.drawable.question_rank_bg_white));
            }
        }
    }
}
