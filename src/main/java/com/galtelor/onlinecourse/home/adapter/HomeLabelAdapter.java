/*
 * Shows course labels as rows in which a checked label is marked by a visible underline view,
 * larger text and fake bold. setData replaces the labels and refreshes. The adapter never changes
 * checked state itself and only reads isChecked on each label when a row is bound. Clicking a row
 * passes its label bean to the homeLabelListener.
 */
package com.galtelor.onlinecourse.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.home.model.CourseLabelListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeLabelAdapter extends RecyclerView.Adapter<HomeLabelAdapter.MyHolder>  {

    /**
     * setData copies non-null input into this list and swaps in a new empty list for null input.
     */
    private List<CourseLabelListBean.mainLabelList> beanList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    public void setHomeLabelListener(HomeLabelAdapter.homeLabelListener homeLabelListener) {
        this.homeLabelListener = homeLabelListener;
    }

    private HomeLabelAdapter.homeLabelListener homeLabelListener;
    public HomeLabelAdapter(Context context)
    {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setData(List<CourseLabelListBean.mainLabelList> dataList) {
        if (dataList != null) {
            beanList.clear();
            beanList.addAll(dataList);
        } else {
            beanList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public HomeLabelAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = mLayoutInflater.inflate(R.layout.item_home_label,parent,false);
        HomeLabelAdapter.MyHolder holder = new HomeLabelAdapter.MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(HomeLabelAdapter.MyHolder holder, int position) {
        // Passing the position lets init fetch the bean from beanList at bind time.
        holder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {

        CourseLabelListBean.mainLabelList bean;
        TextView tv_label;
        ImageView line;
        MyHolder(View itemView)
        {
            super(itemView);
            tv_label = itemView.findViewById(R.id.tv_label);
            line = itemView.findViewById(R.id.view_line);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so setHomeLabelListener has to run before any
                    // row can be clicked.
                    homeLabelListener.click(bean);
                }
            });
        }

        void init(int position)
        {
            bean = beanList.get(position);
            tv_label.setText(bean.getLabelName());
            // A checked label gets 15sp bold text with the line shown. An unchecked label gets
            // 13sp regular text.
            if (bean.isChecked()){
                line.setVisibility(View.VISIBLE);
                tv_label.setTextSize(15);
                tv_label.getPaint().setFakeBoldText(true);
            }else {
                // INVISIBLE rather than GONE keeps the line's space, so row height stays the same
                // as the selection moves.
                line.setVisibility(View.INVISIBLE);
                tv_label.setTextSize(13);
                tv_label.getPaint().setFakeBoldText(false);
            }
        }
    }

    public interface homeLabelListener{
        void click(CourseLabelListBean.mainLabelList bean);
    }
}
