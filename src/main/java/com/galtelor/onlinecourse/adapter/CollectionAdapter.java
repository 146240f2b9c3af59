/*
 * Binds collection groups and their child items into an expandable RecyclerView through
 * ExpandableRecyclerViewAdapter, with one layout for group rows and another for child rows. Each
 * bind first passes the adapter's current listener to the holder, then fills the holder with the
 * group or with the child bean at childIndex. Child binding reads the group as a
 * CompleteCollectionBean, so every group given to the constructor must be that type.
 */
package com.galtelor.onlinecourse.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.adapter.viewholder.CollectionChildViewHolder;
import com.galtelor.onlinecourse.adapter.viewholder.CollectionFatherViewHolder;
import com.galtelor.onlinecourse.beans.CollectionChildBean;
import com.galtelor.onlinecourse.beans.CompleteCollectionBean;
import com.galtelor.onlinecourse.course.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.galtelor.onlinecourse.course.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class CollectionAdapter extends ExpandableRecyclerViewAdapter<CollectionFatherViewHolder,CollectionChildViewHolder> {

    private CollectionAdapter.onClickListener listener;

    /**
     * Holders get the listener only when they are bound, so rows bound before this call keep the
     * old listener until they are bound again.
     */
    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public CollectionAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public CollectionFatherViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View principal = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_collection_father, parent, false);
        return new CollectionFatherViewHolder(principal);
    }

    @Override
    public CollectionChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View teacher = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_collection, parent, false);
        return new CollectionChildViewHolder(teacher);
    }

    @Override
    public void onBindGroupViewHolder(CollectionFatherViewHolder holder, int flatPosition, ExpandableGroup group) {
        holder.setListener(listener);
        holder.setTitle(group,flatPosition);
    }

    @Override
    public void onBindChildViewHolder(CollectionChildViewHolder holder, int flatPosition, ExpandableGroup group,
                                      int childIndex) {

        // The cast throws ClassCastException if a group is not a CompleteCollectionBean;
        // childIndex selects the child from that group's items.
        final CollectionChildBean bean = ((CompleteCollectionBean) group).getItems().get(childIndex);
        holder.setListener(listener);
        holder.setCollectionChild(bean,childIndex);
    }

    /**
     * Contract the host supplies to both holder types: two click callbacks that carry the clicked
     * bean and a TextView, plus getters for a course id and name, a selected id and a boolean
     * flag.
     */
    public interface onClickListener{

        void clickFather(CompleteCollectionBean bean, TextView tvName);

        void clickChild(CollectionChildBean bean, TextView tvQuestion);

        String getCourseId();
        String getCourseName();
        String selectId();

        boolean showLL2();

    }
}
