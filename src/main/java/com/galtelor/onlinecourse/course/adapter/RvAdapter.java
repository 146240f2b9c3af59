/*
 * Base class for RecyclerView adapters over a list, with the row layout and the holder left to
 * subclasses. onCreateViewHolder inflates the layout that getLayoutId names and wraps it with
 * getHolder. onBindViewHolder then passes the item at each position to the holder's bindHolder.
 * The list is kept by reference, so changes the caller makes to it show up after a notify call.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RvAdapter<T> extends RecyclerView.Adapter<RvHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Read directly by getItemCount and onBindViewHolder, so it must not be null.
     */
    protected List<T> list;
    protected RvListener listener;

    public RvAdapter(Context context, List<T> list, RvListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.listener = listener;
    }

    private RecyclerView mRecyclerView;

    @NonNull
    @Override
    public RvHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it gets matching layout params, but it is not
        // attached here; RecyclerView attaches it itself.
        View view = mInflater.inflate(getLayoutId(viewType),
                parent, false);
        return getHolder(view, viewType);
    }

    protected abstract RvHolder getHolder(View v, int viewType);

    protected abstract int getLayoutId(int viewType);

    @Override
    public void onBindViewHolder(@NonNull RvHolder holder, int position) {
        holder.bindHolder(list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The default returns 0 for every position, so a subclass that keeps it always receives
     * viewType 0 in getLayoutId and getHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
