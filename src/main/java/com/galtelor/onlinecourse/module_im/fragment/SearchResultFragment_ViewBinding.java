/*
 * Binds SearchResultFragment's recycler view, no-result image and refresh layout by id from the
 * inflated view. findRequiredViewAsType fails if a view is missing or has another type. unbind
 * clears the three fields and the stored target.
 */
package com.galtelor.onlinecourse.module_im.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.onlinecourse.R;

public class SearchResultFragment_ViewBinding implements Unbinder {
  private SearchResultFragment target;

  /**
   * source is the root view that is searched for the three ids.
   */
  public SearchResultFragment_ViewBinding(SearchResultFragment target, View source) {
    this.target = target;

    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.id_iv_no_user = Utils.findRequiredViewAsType(source, R.id.id_iv_no_user, "field 'id_iv_no_user'", ImageView.class);
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultFragment target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_recycler_view = null;
    target.id_iv_no_user = null;
    target.smart_refresh = null;
  }
}
