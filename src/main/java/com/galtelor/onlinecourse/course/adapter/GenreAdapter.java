/*
 * Drives an expandable list in which each group is a FatherVideoInfo and each child is one of its
 * VideoInfo items. The ExpandableRecyclerViewAdapter base resolves flat positions into a group or
 * a child and calls the matching create and bind methods here; this class only inflates rows and
 * fills them. The one onClickListener set through setListener is handed to every holder on each
 * bind, together with the flat position, so it should be set before rows are bound.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.course.adapter.viewholder.ArtistViewHolder;
import com.galtelor.onlinecourse.course.adapter.viewholder.GenreViewHolder;
import com.galtelor.onlinecourse.course.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.galtelor.onlinecourse.course.expandablerecyclerview.models.ExpandableGroup;
import com.galtelor.onlinecourse.course.model.FatherVideoInfo;
import com.galtelor.onlinecourse.course.model.VideoInfo;

import java.util.List;

/**
 * Note: Genre has custom ViewHolder class GenreViewHolder
 * Note: Artist has custom ViewHolder class ArtistViewHolder
 */
public class GenreAdapter
        extends ExpandableRecyclerViewAdapter<GenreViewHolder, ArtistViewHolder> {

    private onClickListener listener;
    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public GenreAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public GenreViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_genre, parent, false);
        return new GenreViewHolder(view);
    }

    @Override
    public ArtistViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_artist, parent, false);
        return new ArtistViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(ArtistViewHolder holder, int flatPosition, ExpandableGroup group,
                                      int childIndex) {
        // The group is cast to FatherVideoInfo, so every group passed to the constructor must be
        // one; childIndex indexes into that group's item list.
        final VideoInfo videoInfo = ((FatherVideoInfo) group).getItems().get(childIndex);
        // The listener is reassigned on every bind, so a recycled holder always carries the
        // adapter's current listener.
        holder.setListener(listener);
        holder.setArtist(videoInfo, flatPosition);
    }

    @Override
    public void onBindGroupViewHolder(GenreViewHolder holder, int flatPosition,
                                      ExpandableGroup group) {
        holder.setListener(listener);
        holder.setGenreTitle(group, flatPosition);
    }

    /**
     * Both holder types receive this callback on every bind; it reports group clicks through
     * clickFather and child clicks through clickChild, alongside the course values it exposes.
     */
    public interface onClickListener {
        void clickFather(FatherVideoInfo fatherVideoInfo);
        void clickChild(VideoInfo info);
        String getCourseName();
        String getCourseId();
        boolean showLL2();
        String selectId();
    }
}
