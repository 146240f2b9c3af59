/*
 * Looks up the views of an ApplyRefundActivity layout by id from a root view, checks each one's
 * type and stores it in the activity's fields. It attaches debounced click listeners to the reason
 * value, back icon and submit views, and all three forward to the activity's onViewClicked. The
 * constructor must run after the layout is inflated, because every lookup is required and fails
 * when its id is absent. unbind reverses the work: it nulls every field, detaches the three
 * listeners and marks the binding as cleared, so it can run only once.
 */
package com.galtelor.onlinecourse.payment.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.view.StatusBarPaddingView;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is non-null from construction until unbind, where null then marks the
   * binding as already cleared.
   */
  private ApplyRefundActivity target;

  /**
   * The three views that received click listeners are kept here only so unbind can detach those
   * listeners; the other bound views need no cleanup beyond nulling the target's fields.
   */
  private View view1672;

  private View view1337;

  private View view1301;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view has to be set
   * before this constructor runs.
   */
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup casts the found view to the given class; the quoted text only names the field in
    // the error raised when the id is missing or the type differs.
    target.id_iv_course = Utils.findRequiredViewAsType(source, R.id.id_iv_course, "field 'id_iv_course'", ImageView.class);
    target.id_tv_course_name = Utils.findRequiredViewAsType(source, R.id.id_tv_course_name, "field 'id_tv_course_name'", TextView.class);
    target.id_tv_course_cycle = Utils.findRequiredViewAsType(source, R.id.id_tv_course_cycle, "field 'id_tv_course_cycle'", TextView.class);
    target.id_tv_amount_value = Utils.findRequiredViewAsType(source, R.id.id_tv_amount_value, "field 'id_tv_amount_value'", TextView.class);
    // Clickable views are fetched untyped first so the same View object can both be cast into the
    // field and receive the listener below.
    view = Utils.findRequiredView(source, R.id.id_tv_reason_value, "field 'id_tv_reason_value' and method 'onViewClicked'");
    target.id_tv_reason_value = Utils.castView(view, R.id.id_tv_reason_value, "field 'id_tv_reason_value'", TextView.class);
    view1672 = view;
    // Debounced listener: rapid repeat clicks are filtered before the call reaches onViewClicked,
    // which is the same handler the back and submit views use and receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.id_et_content = Utils.findRequiredViewAsType(source, R.id.id_et_content, "field 'id_et_content'", EditText.class);
    target.id_recycler_view = Utils.findRequiredViewAsType(source, R.id.id_recycler_view, "field 'id_recycler_view'", RecyclerView.class);
    target.id_tv_tel = Utils.findRequiredViewAsType(source, R.id.id_tv_tel, "field 'id_tv_tel'", TextView.class);
    // bg11 and the other bg fields are bound as plain View with no type check.
    target.bg11 = Utils.findRequiredView(source, R.id.bg11, "field 'bg11'");
    target.id_iv_course1 = Utils.findRequiredViewAsType(source, R.id.id_iv_course1, "field 'id_iv_course1'", ImageView.class);
    target.id_tv_course_name1 = Utils.findRequiredViewAsType(source, R.id.id_tv_course_name1, "field 'id_tv_course_name1'", TextView.class);
    target.id_tv_course_cycle1 = Utils.findRequiredViewAsType(source, R.id.id_tv_course_cycle1, "field 'id_tv_course_cycle1'", TextView.class);
    target.id_iv_waring = Utils.findRequiredViewAsType(source, R.id.id_iv_waring, "field 'id_iv_waring'", ImageView.class);
    target.statusPadding = Utils.findRequiredViewAsType(source, R.id.status_padding, "field 'statusPadding'", StatusBarPaddingView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view1337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clTitle = Utils.findRequiredViewAsType(source, R.id.cl_title, "field 'clTitle'", ConstraintLayout.class);
    target.bg1 = Utils.findRequiredView(source, R.id.bg1, "field 'bg1'");
    target.bg12 = Utils.findRequiredView(source, R.id.bg12, "field 'bg12'");
    target.idIvCourse12 = Utils.findRequiredViewAsType(source, R.id.id_iv_course12, "field 'idIvCourse12'", ImageView.class);
    target.idTvCourseName12 = Utils.findRequiredViewAsType(source, R.id.id_tv_course_name12, "field 'idTvCourseName12'", TextView.class);
    target.idTvCourseCycle12 = Utils.findRequiredViewAsType(source, R.id.id_tv_course_cycle12, "field 'idTvCourseCycle12'", TextView.class);
    target.bg2 = Utils.findRequiredView(source, R.id.bg2, "field 'bg2'");
    target.idTvAmount = Utils.findRequiredViewAsType(source, R.id.id_tv_amount, "field 'idTvAmount'", TextView.class);
    target.idTvReason = Utils.findRequiredViewAsType(source, R.id.id_tv_reason, "field 'idTvReason'", TextView.class);
    target.idTvInfo = Utils.findRequiredViewAsType(source, R.id.id_tv_info, "field 'idTvInfo'", TextView.class);
    target.bg3 = Utils.findRequiredView(source, R.id.bg3, "field 'bg3'");
    target.idTvImg = Utils.findRequiredViewAsType(source, R.id.id_tv_img, "field 'idTvImg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_tv_submit, "field 'idTvSubmit' and method 'onViewClicked'");
    target.idTvSubmit = Utils.castView(view, R.id.id_tv_submit, "field 'idTvSubmit'", TextView.class);
    view1301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityContainerRl = Utils.findRequiredViewAsType(source, R.id.activity_container_rl, "field 'activityContainerRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields so any later unbind hits the check above.
    this.target = null;

    // Dropping the view references keeps the activity from holding its view tree; none of these
    // fields may be used after unbind.
    target.id_iv_course = null;
    target.id_tv_course_name = null;
    target.id_tv_course_cycle = null;
    target.id_tv_amount_value = null;
    target.id_tv_reason_value = null;
    target.id_et_content = null;
    target.id_recycler_view = null;
    target.id_tv_tel = null;
    target.bg11 = null;
    target.id_iv_course1 = null;
    target.id_tv_course_name1 = null;
    target.id_tv_course_cycle1 = null;
    target.id_iv_waring = null;
    target.statusPadding = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.clTitle = null;
    target.bg1 = null;
    target.bg12 = null;
    target.idIvCourse12 = null;
    target.idTvCourseName12 = null;
    target.idTvCourseCycle12 = null;
    target.bg2 = null;
    target.idTvAmount = null;
    target.idTvReason = null;
    target.idTvInfo = null;
    target.bg3 = null;
    target.idTvImg = null;
    target.idTvSubmit = null;
    target.activityContainerRl = null;

    // Detaching the listeners stops clicks from reaching onViewClicked on the unbound activity.
    view1672.setOnClickListener(null);
    view1672 = null;
    view1337.setOnClickListener(null);
    view1337 = null;
    view1301.setOnClickListener(null);
    view1301 = null;
  }
}
