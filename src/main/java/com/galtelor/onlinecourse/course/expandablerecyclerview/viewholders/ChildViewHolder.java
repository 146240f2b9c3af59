/*
 * Minimal RecyclerView holder for child rows that only passes its item view to the base class.
 */
package com.galtelor.onlinecourse.course.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewHolder extends RecyclerView.ViewHolder  {

  public ChildViewHolder(View itemView) {
    super(itemView);
  }
}
