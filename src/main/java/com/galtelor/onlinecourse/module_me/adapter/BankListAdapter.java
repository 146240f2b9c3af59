/*
 * Lists bank names as RecyclerView rows and reports the tapped name to an ItemClickListener.
 * setData replaces the adapter's own list and redraws every row. Each bind sets the row text and a
 * click handler that captures that row's name.
 */
package com.galtelor.onlinecourse.module_me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;

import java.util.ArrayList;
import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> dataList = new ArrayList<>();
    private ItemClickListener clickListener;

    public BankListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_bank, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String bankName = dataList.get(position);
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_name.setText(bankName);
        // The handler is replaced on every bind, so a recycled row reports its new name.
        // clickListener is read at tap time, so it can be set after binding.
        viewHolder.root_view.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(bankName);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list leaves the adapter empty rather than keeping the old rows, and all rows are
     * refreshed either way.
     */
    public void setData(List<String> list) {
        if (list != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<>();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root_view)
        ConstraintLayout root_view;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            // Fills root_view and tv_name through BankListAdapter$ViewHolder_ViewBinding; this
            // throws if the row layout lacks either id.
            ButterKnife.bind(this, view);
        }
    }

    public interface ItemClickListener {
        void onClick(String bankName);
    }
}
