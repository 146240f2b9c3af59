package com.galtelor.onlinecourse.course.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtelor.onlinecourse.course.expandablerecyclerview.listeners.OnGroupClickListener;

/**
 * Abstract ViewHolder to represent headers/groups in the RecyclerView Adapter.
 * <p>
 * GroupViewHolders expand and collapse to show and hide their child items.
 * </p>
 */
public abstract class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

  private OnGroupClickListener listener;

  public GroupViewHolder(View itemView) {
    super(itemView);
    // The holder itself handles clicks on the whole row, so any click on the group header reaches
    // onClick.
    itemView.setOnClickListener(this);
  }

  /**
   * Callback triggered when group is expanded
   */
  public void expand() {

  }

  /**
   * Callback triggered when group is collapsed
   */
  public void collapse() {
  }

  @Override
  public void onClick(View v) {
    if (listener != null) {
      // getAdapterPosition gives the current flat position, which can be RecyclerView.NO_POSITION
      // while a layout update is pending.
      listener.onGroupClick(getAdapterPosition());
    }
  }

  /**
   * Only one listener is kept; a later call replaces the earlier one, and passing null stops click
   * forwarding.
   */
  public void setOnGroupClickListener(OnGroupClickListener listener) {
    this.listener = listener;
  }
}
