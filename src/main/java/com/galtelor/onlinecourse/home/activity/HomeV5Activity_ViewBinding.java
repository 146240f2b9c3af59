/*
 * Binds the home activity's views by resource id and wires five of them to its one click handler,
 * then undoes both in unbind. The two-argument constructor does every lookup in one pass over the
 * given root view and stores each result straight into the activity's fields. Views that carry a
 * click listener are also kept in this class's own fields, because unbind still needs them after
 * the activity's references are cleared. unbind may run only once, and afterwards the activity
 * holds null for every bound view.
 */
package com.galtelor.onlinecourse.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtelor.byrun.banner.Banner;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.question.widget.MaxRecyclerView;
import com.galtelor.onlinecourse.util.ScrollBanner;
import com.galtelor.onlinecourse.view.ScrollViewExt;

public class HomeV5Activity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it and then uses that null to reject a second call.
   */
  private HomeV5Activity target;

  /**
   * These five views are kept so their click listeners can be removed in unbind. history_ll and
   * remind_ll have no activity field, so these are the only references to them.
   */
  private View todoBannerView;
  private View clHomeMsgView;
  private View ivNewMemberView;
  private View historyLlView;
  private View remindLlView;

  public HomeV5Activity_ViewBinding(HomeV5Activity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HomeV5Activity_ViewBinding(final HomeV5Activity target, View source) {
    this.target = target;

    View view;
    // A missing view or a wrong type throws an exception whose message uses the quoted description
    // to name the field. A layout change that drops an id therefore fails here, at bind time.
    target.recycler_view_top_grid = Utils.findRequiredViewAsType(source, R.id.recycler_view_top_grid, "field 'recycler_view_top_grid'", RecyclerView.class);
    // Clickable views are found untyped first, so the same View can be cast into the field and
    // also given the listener.
    view = Utils.findRequiredView(source, R.id.todoBanner, "field 'todoBanner' and method 'onViewClicked'");
    target.todoBanner = Utils.castView(view, R.id.todoBanner, "field 'todoBanner'", ScrollBanner.class);
    todoBannerView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call this one method with the tapped view, so the method has to
        // tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    target.id_recycler_module = Utils.findRequiredViewAsType(source, R.id.id_recycler_module, "field 'id_recycler_module'", RecyclerView.class);
    target.id_include_navigation = Utils.findRequiredViewAsType(source, R.id.id_include_navigation, "field 'id_include_navigation'", RadioGroup.class);
    target.recycler_view_msg = Utils.findRequiredViewAsType(source, R.id.recycler_view_msg, "field 'recycler_view_msg'", RecyclerView.class);
    target.id_view_pager_banner = Utils.findRequiredViewAsType(source, R.id.id_view_pager_banner, "field 'id_view_pager_banner'", Banner.class);
    target.recycler_view_home = Utils.findRequiredViewAsType(source, R.id.recycler_view_home, "field 'recycler_view_home'", MaxRecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.scrollerView = Utils.findRequiredViewAsType(source, R.id.scrollerView, "field 'scrollerView'", ScrollViewExt.class);
    target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_home_msg, "field 'cl_home_msg' and method 'onViewClicked'");
    target.cl_home_msg = Utils.castView(view, R.id.cl_home_msg, "field 'cl_home_msg'", ConstraintLayout.class);
    clHomeMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_newMember, "field 'iv_newMember' and method 'onViewClicked'");
    target.iv_newMember = Utils.castView(view, R.id.iv_newMember, "field 'iv_newMember'", ImageView.class);
    ivNewMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.tv_msg_no_data = Utils.findRequiredViewAsType(source, R.id.tv_msg_no_data, "field 'tv_msg_no_data'", TextView.class);
    // Bound for its click only; no field is set on the activity.
    view = Utils.findRequiredView(source, R.id.history_ll, "method 'onViewClicked'");
    historyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_ll, "method 'onViewClicked'");
    remindLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeV5Activity target = this.target;
    // A second unbind fails here instead of writing through the already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_top_grid = null;
    target.todoBanner = null;
    target.smart_refresh = null;
    target.id_recycler_module = null;
    target.id_include_navigation = null;
    target.recycler_view_msg = null;
    target.id_view_pager_banner = null;
    target.recycler_view_home = null;
    target.tv_no_data = null;
    target.scrollerView = null;
    target.tv_msg_count = null;
    target.cl_home_msg = null;
    target.iv_newMember = null;
    target.ll_tab = null;
    target.tv_msg_no_data = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold a reference to the activity.
    todoBannerView.setOnClickListener(null);
    todoBannerView = null;
    clHomeMsgView.setOnClickListener(null);
    clHomeMsgView = null;
    ivNewMemberView.setOnClickListener(null);
    ivNewMemberView = null;
    historyLlView.setOnClickListener(null);
    historyLlView = null;
    remindLlView.setOnClickListener(null);
    remindLlView = null;
  }
}
