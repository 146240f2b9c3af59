/*
 * Shows at most four medals as rounded-corner images, with the fourth tile overlaid by a count of
 * the medals that do not fit. getItemCount caps the row at four, onBindViewHolder loads each medal
 * image and wires taps to the optional callback, and setData refills the shared list and redraws.
 */
package com.galtelor.onlinecourse.module_me.personcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijiayun.videoplayer.ui.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.data.user.bean.MedalEntity;

import java.util.ArrayList;
import java.util.List;

public class MedalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<MedalEntity> dataList;

    private OnItemClickCallback clickCallback;

    /**
     * The list is held by reference, so setData later mutates this same list object.
     */
    public MedalListAdapter(Context context,List<MedalEntity> list){
        this.context = context;
        this.dataList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_medal,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MedalEntity entity = dataList.get(position);
        // getItemCount never exceeds 4, so this check holds for every bound position.
        if (position < 4){
            ViewHolder viewHolder = (ViewHolder) holder;
            // The corner radius is 5 dp converted to pixels for the current screen density.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(Utils.dip2px(context, 5)));
            Glide.with(context).asBitmap().load(entity.getImageUrl()).apply(options).into(viewHolder.iv_medal);
            viewHolder.cl_root.setOnClickListener(view -> {
                if (clickCallback !=null)
                    clickCallback.onItemClick(entity);
            });

            // the last visible slot shows how many medals are hidden
            if (position == 3){
                viewHolder.cv_more.setVisibility(View.VISIBLE);
                // Example: with 7 medals the fourth tile reads +3枚. With exactly 4 medals it reads
                // +0枚, and with fewer than 4, position 3 is never bound.
                viewHolder.tv_num.setText(String.format("+%d枚", dataList.size()-4));
            }else {
                // Hiding the badge matters because a holder last used for position 3 may be
                // recycled here.
                viewHolder.cv_more.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Non-null input clears and refills the current list in place; null swaps in a new empty list,
     * after which nothing is shown.
     */
    public void setData(List<MedalEntity> list){
        if (list != null){
            dataList.clear();
        }else {
            dataList = new ArrayList<>();
        }
        if (list != null){
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (dataList == null){
            return 0;
        }

        // Example: 3 medals give 3 items, 4 give 4, and 5 or more give 4, with the count in the
        // last tile covering the rest.
        if (dataList.size() < 5){
            return dataList.size();
        }
        return 4;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_medal)
        ImageView iv_medal;

        @BindView(R.id.cl_root)
        ConstraintLayout cl_root;

        @BindView(R.id.cv_more)
        CardView cv_more;

        @BindView(R.id.tv_num)
        TextView tv_num;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void setClickCallback(OnItemClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public interface  OnItemClickCallback{
        void onItemClick(MedalEntity entity);
    }
}
