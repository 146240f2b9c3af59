/*
 * Binds the views of a comment fragment's layout to its fields and clears them again. The
 * constructor looks up nine views in the source view by id, each with a required type, and stores
 * them on the target. unbind nulls the same fields and drops the target, so the fragment holds no
 * views after its layout is gone. unbind may be called once per binding, and a second call throws.
 */
package com.galtelor.onlinecourse.companion_tearcher.fragment.companion_tearch_comment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;

public class CompanionTeacherCommentFragment_ViewBinding implements Unbinder {
  private CompanionTeacherCommentFragment target;

  @UiThread
  public CompanionTeacherCommentFragment_ViewBinding(CompanionTeacherCommentFragment target,
      View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the id is missing or the view is of another
    // class, so layout and field types must stay in step. Here iv_empty must be a TextView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", TextView.class);
    target.tvSortNew = Utils.findRequiredViewAsType(source, R.id.tv_sort_new, "field 'tvSortNew'", TextView.class);
    target.tvSortHot = Utils.findRequiredViewAsType(source, R.id.tv_sort_hot, "field 'tvSortHot'", TextView.class);
    target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
    target.rcvTag1 = Utils.findRequiredViewAsType(source, R.id.rcv_tag1, "field 'rcvTag1'", RecyclerView.class);
    target.rcvTag2 = Utils.findRequiredViewAsType(source, R.id.rcv_tag2, "field 'rcvTag2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanionTeacherCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what lets the guard above catch a repeated
    // unbind.
    this.target = null;

    target.recyclerView = null;
    target.ivEmpty = null;
    target.tvSortNew = null;
    target.tvSortHot = null;
    target.ivScreen = null;
    target.llScreen = null;
    target.scrollView = null;
    target.rcvTag1 = null;
    target.rcvTag2 = null;
  }
}
