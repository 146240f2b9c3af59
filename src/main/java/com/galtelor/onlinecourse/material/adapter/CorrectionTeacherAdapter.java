/*
 * Shows correction-teacher beans in a RecyclerView as a single-select list. The constructor flag
 * fixes whether each row shows the teacher's name or the valid-day text. Tapping a row clears
 * every bean's selected flag, marks the tapped bean, stores it as the selected entity and reports
 * it to an optional listener. setData replaces the contents and getSelectedEntity lets the caller
 * read the current choice.
 */
package com.galtelor.onlinecourse.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.material.bean.CorrectionTeacherBean;

import java.util.ArrayList;
import java.util.List;

public class CorrectionTeacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<CorrectionTeacherBean> dataList  = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    /**
     * Stays null until the first tap; setData does not reset it, so it can still point to a bean
     * from an earlier list.
     */
    private CorrectionTeacherBean selectedEntity;
    private boolean isShowName;

    public CorrectionTeacherAdapter(Context context, boolean isShowName) {
        this.context = context;
        this.isShowName = isShowName;
    }

    public CorrectionTeacherBean getSelectedEntity() {
        return selectedEntity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_correction_teacher, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CorrectionTeacherBean bean = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        if (isShowName) {
            viewHolder.id_tv_name.setText(bean.getTeacherName());
        } else {
            viewHolder.id_tv_name.setText(bean.getValidDay());
        }
        // Copies the bean's flag onto the view on every bind, so recycled rows show the current
        // selection.
        viewHolder.id_tv_name.setSelected(bean.isSelected());
        // notifyDataSetChanged only schedules a rebind, so the flag set on the next line is
        // already in place when the rows redraw. The position captured here is the one used for
        // the bind that attached this listener.
        viewHolder.id_tv_name.setOnClickListener(view -> {
            innerClearAllSelect();
            notifyDataSetChanged();
            dataList.get(position).setSelected(true);
            if (dataList.get(position).isSelected()) {
                selectedEntity = bean;
            } else {
                selectedEntity = null;
            }
            // The listener is optional; selection still happens in the adapter when none is set.
            if (itemClickListener != null) {
                itemClickListener.onSelected(bean);
            }
        });
    }

    private void innerClearAllSelect() {
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * A null list leaves an empty adapter. Otherwise the old items are cleared and the new ones
     * copied into the adapter's own list, so the caller's list object is not kept.
     */
    public void setData(List<CorrectionTeacherBean> list) {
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

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills id_tv_name through the generated binding class.
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.id_tv_name)
        TextView id_tv_name;
    }

    public interface OnItemClickListener {
        void onSelected(CorrectionTeacherBean entity);
    }
}
