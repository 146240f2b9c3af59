/*
 * Shows a list of ApplyCatalogBean items in a RecyclerView as tappable tiles, each with the item's
 * catalog name and a background picked by its check flag. setData copies a new list in and redraws
 * every row. onBindViewHolder hands off to the holder's init, which reads the item at that
 * position and wires up its tap. Taps go out through ClickListener, which must be supplied with
 * setClickListener before any tile can be tapped.
 */
package com.galtelor.onlinecourse.accompany_study;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.byrun.wheelview.ApplyCatalogBean;
import com.galtelor.onlinecourse.R;

import java.util.ArrayList;
import java.util.List;

public class GoodAtAdapter extends RecyclerView.Adapter<GoodAtAdapter.MyHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<ApplyCatalogBean> beanList = new ArrayList<>();
    ClickListener clickListener;

    public GoodAtAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Copies the elements into the adapter's own list instead of keeping the caller's list, so
     * later changes to the caller's list only show after another setData call. Passing null leaves
     * the adapter empty, and either way every row is redrawn.
     */
    public void setData(List<ApplyCatalogBean> beanList){
        if (beanList != null){
            this.beanList.clear();
            this.beanList.addAll(beanList);
        }else {
            this.beanList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_good_at,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The work is done in the holder, so each bind, including a bind of a recycled holder,
        // reads the item for the current position again.
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        RelativeLayout background;
        TextView name;
        ApplyCatalogBean bean;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.background);
            name = itemView.findViewById(R.id.name);
        }

        /**
         * Stores the bound item in the holder's bean field, and the click handler passes that
         * field together with the bind-time position to the listener.
         */
        public void init(final int position){
            bean = beanList.get(position);
            name.setText(bean.getCatelogName());
            // Checked items get item_good_checked and the rest get item_good_at. A change to an
            // item's check flag only shows once that row is bound again, for example after
            // setData.
            background.setBackgroundResource(bean.isCheck() ? R.drawable.item_good_checked : R.drawable.item_good_at);
            background.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.initClick(bean,position);
                }
            });
        }
    }

    public interface ClickListener{
        void initClick(ApplyCatalogBean bean, int position);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
