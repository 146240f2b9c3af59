/*
 * Lists PlannerServiceEntity price options as cards. A tap marks the tapped entry as the only
 * checked one and redraws every row, so the selected background moves. It then passes the entity
 * to the callback set through setOnClickCallback. The checked flag lives in the entities
 * themselves, so the objects the caller handed to setData are changed too.
 */
package com.galtelor.onlinecourse.payment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.payment.model.PlannerServiceEntity;

import java.util.ArrayList;
import java.util.List;

public class PlannerPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PlannerServiceEntity> dataList = new ArrayList<>();


    public PlannerPriceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_course_cycle, parent, false);
        return new PlannerPriceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // TextUtils.isEmpty is true for null and for an empty label, so either case hides the
        // whole tag area.
        final PlannerServiceEntity plannerServiceEntity = dataList.get(position);

        ((PlannerPriceAdapter.ViewHolder) holder).id_rl_tag.setVisibility(TextUtils.isEmpty(plannerServiceEntity.getLabel()) ? View.GONE : View.VISIBLE);
        ((PlannerPriceAdapter.ViewHolder) holder).id_tv_tag_value.setText(plannerServiceEntity.getLabel());
        ((PlannerPriceAdapter.ViewHolder) holder).id_tv_day.setText(plannerServiceEntity.getServerCycle());
        ((PlannerPriceAdapter.ViewHolder) holder).id_tv_amount.setText("¥" + plannerServiceEntity.getPrice());

        // The background follows the entity's checked flag and is set in both branches, so a
        // recycled holder never keeps the previous row's background.
        if (plannerServiceEntity.isChecked()) {
            ((PlannerPriceAdapter.ViewHolder) holder).id_cl_view.setBackgroundResource(R.drawable.bg_simple_7radius);
        } else {
            ((PlannerPriceAdapter.ViewHolder) holder).id_cl_view.setBackgroundResource(R.drawable.bg_white_7radius);
        }

        ((PlannerPriceAdapter.ViewHolder) holder).id_cl_view.setOnClickListener(v -> {
            // Selection is updated before the callback runs, so the callback sees the tapped
            // entity already checked.
            resetCheckStatus(position);
            if (clickCallback != null) {
                clickCallback.onCheckedCallback(plannerServiceEntity);
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_rl_tag)
        RelativeLayout id_rl_tag;
        @BindView(R.id.id_tv_tag_value)
        TextView id_tv_tag_value;
        @BindView(R.id.id_tv_day)
        TextView id_tv_day;
        @BindView(R.id.id_tv_amount)
        TextView id_tv_amount;
        @BindView(R.id.id_cl_view)
        ConstraintLayout id_cl_view;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until setOnClickCallback is called; taps still move the selection but notify no one.
     */
    private OnClickCallback clickCallback;

    /**
     * 提供回调接口
     */
    public interface OnClickCallback {
        void onCheckedCallback(PlannerServiceEntity priceEntity);
    }

    private void resetCheckStatus(int index) {
        // Example: with three items and index 1, the flags become false, true, false.
        // notifyDataSetChanged then rebinds every row, not only the two that changed.
        for (int i = 0; i < dataList.size(); i++) {
            if (index == i) {
                dataList.get(i).setChecked(true);
            } else {
                dataList.get(i).setChecked(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * 设置数据源
     *
     * @param list 传递来的数据源
     */
    public void setData(List<PlannerServiceEntity> list) {
        // A null list leaves the adapter empty; otherwise its entries replace the current ones.
        if (list != null) {
            this.dataList.clear();
        } else {
            this.dataList = new ArrayList<>();
        }
        if (list != null) {
            this.dataList.addAll(list);
        }
        notifyDataSetChanged();
    }


    public void setOnClickCallback(PlannerPriceAdapter.OnClickCallback onClickCallback) {
        this.clickCallback = onClickCallback;
    }
}
