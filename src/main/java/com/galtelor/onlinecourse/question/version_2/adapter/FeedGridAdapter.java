/*
 * Shows feedback options as a grid of radio buttons and keeps at most one of them selected. The
 * selection is held as a single detail id in CheckId, not in the views. Each click updates
 * CheckId, tells the listener, then rebinds every row so that only the row whose bean id matches
 * is checked. Callers read the result through getCheckId; setData replaces the rows but keeps
 * CheckId as it is.
 */
package com.galtelor.onlinecourse.question.version_2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.version_2.model.FeedBackBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedGridAdapter extends RecyclerView.Adapter<FeedGridAdapter.ViewHolder> {
    private List<FeedBackBean> dataList = new ArrayList<>();
    private Context mContext;
    private onClickListener listener;
    private HashMap<String, Boolean> feedStateBus = new HashMap<>();
    /**
     * Detail id of the selected option; the empty starting value means nothing has been picked
     * yet, and clicking the selected option again sets it back to empty.
     */
    private String CheckId = "";

    public FeedGridAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setListener(FeedGridAdapter.onClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the beans are copied into the
     * adapter's own list, so later changes to the caller's list only show after another setData.
     */
    public void setData(List<FeedBackBean> list) {
        if (list != null) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.grid_item_layout_question_feedback, parent, false);
        return new FeedGridAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedGridAdapter.ViewHolder holder, int position) {
        holder.init(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        boolean check1 = false;
        private RadioButton radio_btn_1;

        public ViewHolder(@NonNull View view) {
            super(view);
            radio_btn_1 = view.findViewById(R.id.radio_btn_1);
        }

        public void init(FeedBackBean bean) {
            radio_btn_1.setText(bean.getDetailname());

            // The checked state is set on every bind because holders are recycled, and a reused
            // button would otherwise keep the state of its previous row.
            if (CheckId.equals(bean.getDetailid())) {
                radio_btn_1.setChecked(true);
            } else {
                radio_btn_1.setChecked(false);
            }

            radio_btn_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A RadioButton checks itself before this listener runs; unchecking it here
                    // leaves CheckId as the only source of the state, and the rebind below applies
                    // it.
                    radio_btn_1.setChecked(false);
                    // Toggle: with CheckId "a", clicking bean "b" selects "b", while clicking bean
                    // "a" again clears the selection.
                    if (!CheckId.equals(bean.getDetailid())) {
                        CheckId = bean.getDetailid();
                    } else {
                        CheckId = "";
                    }

                    if (listener != null)
                        listener.onClick(bean);

                    // All rows are rebound rather than one, so the row selected before this click
                    // is unchecked too.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface onClickListener {
        void onClick(FeedBackBean bean);
    }

    public HashMap<String, Boolean> getFeedStateBus() {
        return feedStateBus;
    }

    public String getCheckId() {
        return CheckId;
    }
}
