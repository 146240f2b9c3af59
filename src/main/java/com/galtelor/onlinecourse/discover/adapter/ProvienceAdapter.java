/*
 * Shows a list of selectable ConditionBean names whose checked state lives outside the adapter, in
 * the map returned by the listener's getSelectKey. A tap passes the bound bean to the listener's
 * onClick. A row only redraws when the caller next calls refresh or setData, which read the map
 * again. The listener must be set before the first bind or tap, as both call it.
 */
package com.galtelor.onlinecourse.discover.adapter;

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
import java.util.List;
import java.util.Map;

public class ProvienceAdapter extends RecyclerView.Adapter<ProvienceAdapter.ViewHolder>{
    private Context mContext;
    private List<ConditionBean> dataList = new ArrayList<>();
    private IProvienceClickListener listener;

    public ProvienceAdapter(Context context){
        mContext = context;
    }

    public IProvienceClickListener getListener() {
        return listener;
    }

    public void setListener(IProvienceClickListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored. Otherwise the elements are copied in and all rows rebound.
     */
    public void setData(List<ConditionBean> list){
        if (list != null){
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.lab1_item_layout, parent, false);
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

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout back_layout;
        private TextView textView;
        private LinearLayout line;
        private ImageView gou_img;
        private ConditionBean bean;

        ViewHolder(View view) {
            super(view);
            back_layout = view.findViewById(R.id.back_layout);
            textView = view.findViewById(R.id.name_tv);
            gou_img = view.findViewById(R.id.gou_img);
            view.setOnClickListener(v -> {
                listener.onClick(bean);
            });
        }

        public void init(ConditionBean bean) {
            this.bean = bean;
            textView.setText(bean.getName());
            // A name counts as selected when the map holds a non-null value for it, so two beans
            // with the same name share one state. Selected rows show the check icon with a blue
            // text colour. Other rows hide it with INVISIBLE, which keeps its space so the text
            // does not shift.
            if (listener.getSelectKey().get(bean.getName()) != null){
                gou_img.setVisibility(View.VISIBLE);
                back_layout.setBackgroundResource(R.drawable.lab_icon_bg4);
                textView.setTextColor(Color.parseColor("#63A2FF"));
            }else {
                gou_img.setVisibility(View.INVISIBLE);
                back_layout.setBackgroundResource(R.drawable.lab_icon_bg3);
                textView.setTextColor(Color.parseColor("#84878F"));
            }
        }
    }

    /**
     * Implemented by whoever owns the selection. onClick receives the tapped bean, and
     * getSelectKey must return a map keyed by bean name.
     */
    public interface IProvienceClickListener{
        void  onClick(ConditionBean bean);
        Map<String,ConditionBean> getSelectKey();
    }
}
