/*
 * Connects the four TextView fields of ExamPaperListAdapter.ViewHolder to their views in a row by
 * id, and clears them again in unbind.
 */
package com.galtelor.onlinecourse.exam_match.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class ExamPaperListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamPaperListAdapter.ViewHolder target;

  public ExamPaperListAdapter$ViewHolder_ViewBinding(ExamPaperListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, with the quoted field name in the message.
    target.tv_exam_paper_name = Utils.findRequiredViewAsType(source, R.id.tv_exam_paper_name, "field 'tv_exam_paper_name'", TextView.class);
    target.tv_exam_type = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tv_exam_type'", TextView.class);
    target.tv_exam_paper_type = Utils.findRequiredViewAsType(source, R.id.tv_exam_paper_type, "field 'tv_exam_paper_type'", TextView.class);
    target.tv_complete_count = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'tv_complete_count'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamPaperListAdapter.ViewHolder target = this.target;
    // Unbinding works once; target is set to null below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_exam_paper_name = null;
    target.tv_exam_type = null;
    target.tv_exam_paper_type = null;
    target.tv_complete_count = null;
  }
}
