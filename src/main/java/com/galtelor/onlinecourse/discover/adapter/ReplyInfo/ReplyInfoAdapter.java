/*
 * Adapts a list of reply groups to an expandable RecyclerView: each group row is a top-level reply
 * bound by ReplyInfoViewHolder, and each child row is a nested reply bound by
 * ReplyInfoChildViewHolder. The base adapter decides which rows are visible and calls the create
 * and bind methods here with a flattened position. One shared click callback, held by the adapter,
 * is handed to each holder at bind time, so it should be set before rows are bound.
 */
package com.galtelor.onlinecourse.discover.adapter.ReplyInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.galtelor.onlinecourse.course.expandablerecyclerview.models.ExpandableGroup;
import com.galtelor.onlinecourse.discover.adapter.ReplyInfo.bean.ReplyInfo;
import com.galtelor.onlinecourse.discover.adapter.ReplyInfo.bean.ReplyInfoChildBean;

import java.util.List;

public class ReplyInfoAdapter extends
        ExpandableRecyclerViewAdapter<ReplyInfoViewHolder, ReplyInfoChildViewHolder> {
    /**
     * May stay null; holders then make the more area invisible and ignore every tap.
     */
    private onClickListener listener;

    /**
     * Affects only rows bound after this call, because holders receive the listener in the bind
     * methods.
     */
    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public ReplyInfoAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    public ReplyInfoAdapter(List<? extends ExpandableGroup> groups, boolean expandByDefault) {
        super(groups, expandByDefault);
    }

    @Override
    public ReplyInfoViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_reply, parent, false);
        return new ReplyInfoViewHolder(view);
    }

    @Override
    public ReplyInfoChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_reply_child, parent, false);
        return new ReplyInfoChildViewHolder(view);
    }

    @Override
    public void onBindGroupViewHolder(ReplyInfoViewHolder holder, final int flatPosition,
                                                      ExpandableGroup group) {
        holder.setListener(listener);
        holder.setGenreTitle(group, flatPosition);
    }

    @Override
    public void onBindChildViewHolder(ReplyInfoChildViewHolder holder, final int flatPosition,
                                      ExpandableGroup group, int childIndex) {
        // Assumes every group is a ReplyInfo; any other ExpandableGroup type fails this cast,
        // whereas the group holder simply skips such groups.
        ReplyInfoChildBean artist = ((ReplyInfo) group)
                .getItems().get(childIndex);
        holder.setListener(listener);
        holder.setArtist(artist, flatPosition);
    }


    /**
     * showLL2 is asked on each bind to show or hide the more area, and the click methods receive
     * the item bound to the tapped row.
     */
    public interface onClickListener {
        boolean showLL2();

        String selectId();

        String getCourseId();

        String getCourseName();

        void clickFather(ReplyInfo replyInfo);

        void moreFather(ReplyInfo replyInfoBean);

        void clickChild(ReplyInfoChildBean replyInfoChildBean);

        void moreChild(ReplyInfoChildBean replyInfoChildBean);

        void clickZan(ReplyInfo replyInfo);
    }
}
