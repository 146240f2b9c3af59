/*
 * Shows labels as chips with single selection, where every row uses one layout. In custom mode it
 * also shows an add entry first and has a delete mode. The mode comes from the constructor's
 * viewType, one of the three VIEW_TYPE constants, and is not a RecyclerView view type. A click
 * updates the entities' selected flags and selectedEntity, redraws all rows and tells the
 * listener. A long press flips isDeleteStatus, which is shared by all rows.
 */
package com.galtelor.onlinecourse.module_im.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.bean.LabelItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态新增标签
 */
public class DynamicAddLabelAdapter extends RecyclerView.Adapter<DynamicAddLabelAdapter.ViewHolder> {

    public static final int VIEW_TYPE_EXAM = 1;
    public static final int VIEW_TYPE_INTEREST = 2;
    public static final int VIEW_TYPE_CUSTOM = 3;

    public static final int MAX_SIZE = 8;
    private Context context;
    /**
     * Adapter mode, VIEW_TYPE_EXAM, VIEW_TYPE_INTEREST or VIEW_TYPE_CUSTOM, fixed at construction.
     */
    private int viewType;
    private List<LabelItemEntity> dataList = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    /**
     * When true, every row shows its delete icon, except the add entry at position 0 in custom
     * mode.
     */
    private boolean isDeleteStatus;

    /**
     * Set by a selecting click or by setDefaultSelectedLabel, and set to null by a click that
     * deselects.
     */
    private LabelItemEntity selectedEntity; //被选中的Label

    public DynamicAddLabelAdapter(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_dynamic_add_label, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        if (dataList.size() > 0) {
            LabelItemEntity entity = dataList.get(i);
            // In custom mode position 0 is the add entry. It shows its name but never a delete
            // icon or a selected state.
            if (i == 0 && viewType == VIEW_TYPE_CUSTOM) {
                viewHolder.id_tv_name.setText(entity.getLabelName());
                viewHolder.id_iv_del.setVisibility(View.GONE);
                viewHolder.id_tv_name.setSelected(false);
            } else {
                viewHolder.id_tv_name.setText(entity.getLabelName());
                viewHolder.id_tv_name.setSelected(entity.isSelected());
                viewHolder.id_iv_del.setVisibility(isDeleteStatus ? View.VISIBLE : View.GONE);
            }

            //长按事件 进入删除状态
            viewHolder.id_tv_name.setOnLongClickListener(v -> {
                // Only rows after the add entry, and only in custom mode, flip delete mode. A
                // second long press turns it off again.
                if (i != 0) {
                    if (viewType == VIEW_TYPE_CUSTOM) {
                        isDeleteStatus = !isDeleteStatus;
                        notifyDataSetChanged();
                    }
                }
                // Returning false leaves the long press unconsumed.
                return false;
            });

            viewHolder.id_tv_name.setOnClickListener(v -> {
                // Tapping the add entry asks the listener to add a label and leaves the selection
                // unchanged.
                if (i == 0 && viewType == VIEW_TYPE_CUSTOM) {
                    itemClickListener.onAddLabel();
                } else {
                    // The old state is read before innerClearAllSelect resets every flag, so the
                    // toggle below can invert it.
                    boolean isSelected = entity.isSelected();

                    //清除其余选中状态 单选
                    innerClearAllSelect();
                    if (viewType == VIEW_TYPE_EXAM) {
                        //单考选只要是选中状态 就一直是选中状态 不需要反选
                        dataList.get(i).setSelected(true);
                    } else {
                        // Example in interest mode, with labels A and B and A selected. Tapping A
                        // clears both and sets A to !true, so nothing is selected and
                        // selectedEntity becomes null. Tapping B leaves only B selected.
                        dataList.get(i).setSelected(!isSelected);
                    }

                    notifyDataSetChanged();

                    //是否是选中状态
                    if (dataList.get(i).isSelected()) {
                        //如果是选中
                        selectedEntity = entity;
                    } else {
                        selectedEntity = null;
                    }

                    if (itemClickListener != null) {
                        // onSelected also fires on a deselect, passing the entity just cleared.
                        // Check its isSelected to tell the two cases apart.
                        itemClickListener.onSelected(entity);
                    }
                }
            });

            //删除某个标签
            viewHolder.id_iv_del.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemRemoveClick(entity);
                }
            });
        }
    }

    /**
     * Clears every flag so that at most one label is selected after a click.
     */
    private void innerClearAllSelect() {
        for (int j = 0; j < dataList.size(); j++) {
            dataList.get(j).setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * Replaces the rows the same way in both cases, but leaves selectedEntity and isDeleteStatus
     * as they were.
     */
    public void setData(List<LabelItemEntity> list) {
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

    public LabelItemEntity getSelectedEntity() {
        return selectedEntity;
    }

    /**
     * Marks each held label whose id matches one in list as selected, without clearing the others,
     * so several can end up selected. selectedEntity ends as the last match: with list ids 3 then
     * 7 both held, both rows are selected and selectedEntity is the row with id 7. A null list
     * does nothing and triggers no redraw.
     */
    public void setDefaultSelectedLabel(List<LabelItemEntity> list) {
        if (list != null && dataList != null) {
            for (int j = 0; j < list.size(); j++) {
                for (int k = 0; k < dataList.size(); k++) {
                    if (list.get(j).getId() == dataList.get(k).getId()) {
                        dataList.get(k).setSelected(true);
                        selectedEntity = dataList.get(k);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_tv_name)
        TextView id_tv_name;
        @BindView(R.id.id_iv_del)
        ImageView id_iv_del;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onAddLabel();

        void onItemRemoveClick(LabelItemEntity selectedEntity);

        void onSelected(LabelItemEntity selectedEntity);

    }
}
