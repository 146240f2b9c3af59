/*
 * Renders one row per spec group, each showing the group's attribute name above a flow of tags for
 * that group's entries. When a row is bound, a fresh tag adapter is attached to the row's
 * FlowTagLayout and filled with the group's entries. A tag click is forwarded to the registered
 * ItemSelectListener together with the group index and the tag index. The listener gets itemSelect
 * first, then selectedId with the tapped entry and the group's whole entry list.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.model.MspecMainInfoList;
import com.galtelor.onlinecourse.home.util.FlowTagLayout;
import com.galtelor.onlinecourse.home.util.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

public class CourseAttributeAdapter extends RecyclerView.Adapter<CourseAttributeAdapter.MyHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private List<MspecMainInfoList> beanList = new ArrayList<>();
    private ItemSelectListener itemSelectListener;
    public CourseAttributeAdapter(Context context) {

        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);

    }

    /**
     * Copies the groups, so later changes to the caller's list are not shown until setData is
     * called again. A null argument empties the adapter.
     */
    public void setData(List<MspecMainInfoList> data) {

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
        View inflate = mLayoutInflater.inflate(R.layout.item_purchase_guide, parent, false);
        return new MyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyHolder myHolder, final int position) {
        myHolder.init(position);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {


        TextView attribute_name;
        RecyclerView RvAttribute;
        FlowTagLayout flowTagLayout;
        MspecMainInfoList bean;
        AttributeTagAdapter tagAdapter;
        AttributeTagAdapter.OnTagClickListener onTagClickListener;
        public MyHolder(View itemView) {
            super(itemView);
            attribute_name = itemView.findViewById(R.id.attribute_name);
            RvAttribute = itemView.findViewById(R.id.RvAttribute);
            flowTagLayout = itemView.findViewById(R.id.tagLayout);
        }

        public void init(final int pos) {
            bean = beanList.get(pos);
            attribute_name.setText(bean.getSpecattr());
            // A new tag adapter is built on every bind, so state held by a tag adapter, such as a
            // selected position, does not carry over when a row is rebound. The context is cast to
            // Activity, so this adapter has to be created with an Activity.
            tagAdapter = new AttributeTagAdapter<MspecMainInfoList.MainListList>((Activity) mContext);
            flowTagLayout.setAdapter(tagAdapter);
            // The listener captures pos and bean from this bind, so a click reports the group this
            // row showed when it was last bound.
            flowTagLayout.setOnTagClickListener(new OnTagClickListener() {
                @Override
                public void onItemClick(FlowTagLayout parent, View view, int position) {
                    itemSelectListener.itemSelect(pos, position);
                    // The tag index goes directly into the group's entry list. For example,
                    // tapping the third tag of group 1 gives itemSelect(1, 2) and then the entry
                    // at index 2 of that group.
                    itemSelectListener.selectedId(pos, position,bean.getMainListList().get(position),bean.getMainListList());
                }
            });
            // Filled last, after the adapter and click listener are in place. clearAndAddAll
            // notifies the tag adapter of the new entries.
            tagAdapter.clearAndAddAll(bean.getMainListList());

        }
    }


    /**
     * Both callbacks take the group index first and the tag index second.
     */
    public interface ItemSelectListener {
        void itemSelect(int groupPosition, int position);
        void selectedId(int groupPosition, int position, MspecMainInfoList.MainListList mainListBean,List<MspecMainInfoList.MainListList> mainListListBeans);
    }

    public void setItemSelectListener(ItemSelectListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }
}
