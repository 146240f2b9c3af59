/*
 * Shows a list of ModelInfo titles, highlighting each one whose checked flag is set, and reports a
 * tapped item to a ClickListener. setData replaces the list and redraws all rows. Each holder
 * keeps the item it last bound, so the click listener attached once in the constructor sends the
 * current item.
 */
package com.galtelor.onlinecourse.module_course.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_course.bean.ModelInfo;

import java.util.ArrayList;
import java.util.List;

public class ListModelAdapter extends RecyclerView.Adapter<ListModelAdapter.MyHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<ModelInfo> beanList = new ArrayList<>();

    /**
     * Called without a null check on every row tap, so setOnClickListener must run before items
     * can be tapped.
     */
    public ClickListener clickListener;


    public ListModelAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * A null list swaps in a new empty list; otherwise the items are copied into the existing one.
     */
    public void setData(List<ModelInfo> data) {
        if (data != null) {
            beanList.clear();
            beanList.addAll(data);
            notifyDataSetChanged();
        } else {
            beanList = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = mLayoutInflater.inflate(R.layout.item_model_title, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tvLevel;
        /**
         * Reassigned in init on every bind, which is how the single listener made in the
         * constructor reports a recycled row's current item.
         */
        ModelInfo bean;

        public MyHolder(View itemView) {
            super(itemView);
            tvLevel = (TextView) itemView.findViewById(R.id.tvLevel);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onClick(bean);
                }
            });
        }

        public void init(int position) {
            bean = beanList.get(position);
            // Turns each literal backslash followed by n into a real line break, so a title
            // holding that pair between two words shows on two lines.
            tvLevel.setText(bean.getDetailName().replace("\\n", "\n"));
            // Both background and text color are set in each branch, so a recycled row never keeps
            // the previous item's highlight.
            if (bean.isChecked()) {
                tvLevel.setBackgroundResource(R.drawable.bg_catalog_checked);
                tvLevel.setTextColor(Color.parseColor("#ffffffff"));
            } else {
                tvLevel.setBackgroundResource(R.drawable.bg_catalog_common);
                tvLevel.setTextColor(Color.parseColor("#333333"));
            }
        }
    }

    public void setOnClickListener(ClickListener listener){
        clickListener = listener;
    }
    public interface ClickListener{
        void onClick(ModelInfo bean);
    }
}
