/*
 * Lists already chosen ConditionBean names in the lab2 layout and forwards taps to the same
 * listener type as ProvienceAdapter, so one listener can drive both lists. Unlike
 * ProvienceAdapter, it shows no selection styling and never calls getSelectKey. Its rows depend
 * only on the list given to setData.
 */
package com.galtelor.onlinecourse.discover.adapter;

import android.content.Context;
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

public class ProvienceSelectedAdapter extends RecyclerView.Adapter<ProvienceSelectedAdapter.ViewHolder>{
    private Context mContext;
    private List<ConditionBean> dataList = new ArrayList<>();
    private ProvienceAdapter.IProvienceClickListener listener;

    public ProvienceSelectedAdapter(Context context){
        mContext = context;
    }

    public ProvienceAdapter.IProvienceClickListener getListener() {
        return listener;
    }

    public void setListener(ProvienceAdapter.IProvienceClickListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored. Otherwise the old rows are replaced by copies of the given elements
     * and all rows are rebound.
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.lab2_item_layout, parent, false);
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
            // Passes the bean bound at tap time to onClick. setListener must have been called
            // before any tap, as the listener is used without a null check.
            view.setOnClickListener(v -> {
                listener.onClick(bean);
            });
        }

        public void init(ConditionBean bean) {
            this.bean = bean;
            // Only the name is shown; the holder keeps the bean for the click handler.
            textView.setText(bean.getName());
        }
    }
}
