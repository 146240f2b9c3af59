/*
 * Base holder that turns a click anywhere on the row into an RvListener call carrying the row
 * view's id and the holder's current adapter position; subclasses fill in the row in bindHolder.
 */
package com.galtelor.onlinecourse.course.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RvHolder<T> extends RecyclerView.ViewHolder {
    protected RvListener mListener;

    public RvHolder(@NonNull final View itemView, int viewType,
                    RvListener listener) {
        super(itemView);
        mListener = listener;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, so it follows moved rows;
                // it can be NO_POSITION (-1) while an adapter update is pending.
                mListener.onItemClick(v.getId(),
                        getAdapterPosition());
            }
        });

    }

    public abstract void bindHolder(T t, int position);

}
