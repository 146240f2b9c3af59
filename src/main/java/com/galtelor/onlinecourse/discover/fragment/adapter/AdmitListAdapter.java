/*
 * Shows a list of ConditionBean options as tappable items that look different when selected. The
 * adapter keeps its own copy of the items, while the selection lives with the listener. Each bind
 * looks the item's name up in the listener's map of selected items, and each tap hands the bound
 * bean back to the listener. After the listener changes its selection, refresh must be called so
 * the items are redrawn.
 */
package com.galtelor.onlinecourse.discover.fragment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.discover.bean.ConditionBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AdmitListAdapter  extends RecyclerView.Adapter<AdmitListAdapter.ViewHolder>  {
    /**
     * The adapter's own copy of the items; setData replaces its contents instead of keeping the
     * caller's list.
     */
    private List<ConditionBean> dataList=new ArrayList<>();
    private Context mContext;
    private IProvienceClickListener listener;

    public IProvienceClickListener getListener() {
        return listener;
    }

    /**
     * Must be set before any item is bound or tapped, because both binding and clicks call it.
     */
    public void setListener(IProvienceClickListener listener) {
        this.listener = listener;
    }

    public AdmitListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Re-binds every item so that a changed selection in the listener's map is shown; the item
     * list itself is untouched.
     */
    public void refresh(){
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored and the current items stay; an empty list clears the adapter.
     */
    public void setData(List<ConditionBean> list){
        if (list !=null){
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.lab_admit_item_layout,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Holds one item's views and the bean it was last bound to. The click handler passes that bean
     * on, so a recycled holder reports whichever bean init set most recently.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout line;
        private ImageView gou_img;
        private TextView textView;
        private ConditionBean bean;
        private RelativeLayout back_layout;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            back_layout=itemView.findViewById(R.id.back_layout);
            textView = itemView.findViewById(R.id.name_tv);
            gou_img = itemView.findViewById(R.id.gou_img);
            itemView.setOnClickListener(v->{
                listener.onClick(bean);
            });

        }

        public void init(ConditionBean bean) {
            this.bean = bean;
            textView.setText(bean.getName());
            //名称在已选集合中代表选择了这一项
            if (listener.getSelectKey().get(bean.getName()) != null) {
                // Selected state: check icon shown, with the selected background and text colour.
                gou_img.setVisibility(View.VISIBLE);
                back_layout.setBackgroundResource(R.drawable.lab_icon_bg4);
                textView.setTextColor(Color.parseColor("#63A2FF"));

            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift
                // between states.
                gou_img.setVisibility(View.INVISIBLE);
                back_layout.setBackgroundResource(R.drawable.lab_icon_bg3);
                textView.setTextColor(Color.parseColor("#84878F"));
            }
        }
    }

    /**
     * Implemented by the screen that owns the selection; the adapter only reads its map and
     * forwards taps.
     */
    public interface IProvienceClickListener{
        /**
         * 点击
         * @param provinceCode 点击的是哪一项
         */
        void onClick(ConditionBean provinceCode);

        /**
         * 获取已选中的项
         * @return 以名称为键的已选项
         */
        LinkedHashMap<String,ConditionBean> getSelectKey();
    }
}
