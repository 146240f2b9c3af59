/*
 * Holds typed references to the fourteen views of the team_update_icon_activity layout: two
 * background views, a privilege Group, a camera icon, five images named ivDefault1 through
 * ivDefault5, the main icon, and cancel, tip, save and title texts. The inflate overloads build
 * the layout, optionally attach it to a parent, and hand the root to bind. bind searches for the
 * children one by one in a fixed order and returns a binding only when all fourteen exist. The
 * first missing view stops the search, and its resource name goes into a NullPointerException.
 */
package com.netease.yunxin.kit.teamkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.teamkit.ui.R;

public final class TeamUpdateIconActivityBinding implements ViewBinding {
  /**
   * The layout's root, which must be a ConstraintLayout because bind casts it.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final View bg1;

  @NonNull public final View bg2;

  /**
   * A ConstraintLayout Group; setting its visibility changes every view it references, not just
   * the group itself.
   */
  @NonNull public final Group groupPrivilege;

  @NonNull public final ImageView ivCamera;

  @NonNull public final ImageView ivDefault1;

  @NonNull public final ImageView ivDefault2;

  @NonNull public final ImageView ivDefault3;

  @NonNull public final ImageView ivDefault4;

  @NonNull public final ImageView ivDefault5;

  @NonNull public final ImageView ivIcon;

  @NonNull public final TextView tvCancel;

  @NonNull public final TextView tvDefaultIconTip;

  @NonNull public final TextView tvSave;

  @NonNull public final TextView tvTitle;

  private TeamUpdateIconActivityBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View bg1,
      @NonNull View bg2,
      @NonNull Group groupPrivilege,
      @NonNull ImageView ivCamera,
      @NonNull ImageView ivDefault1,
      @NonNull ImageView ivDefault2,
      @NonNull ImageView ivDefault3,
      @NonNull ImageView ivDefault4,
      @NonNull ImageView ivDefault5,
      @NonNull ImageView ivIcon,
      @NonNull TextView tvCancel,
      @NonNull TextView tvDefaultIconTip,
      @NonNull TextView tvSave,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.groupPrivilege = groupPrivilege;
    this.ivCamera = ivCamera;
    this.ivDefault1 = ivDefault1;
    this.ivDefault2 = ivDefault2;
    this.ivDefault3 = ivDefault3;
    this.ivDefault4 = ivDefault4;
    this.ivDefault5 = ivDefault5;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvDefaultIconTip = tvDefaultIconTip;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamUpdateIconActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamUpdateIconActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attaching is done by hand afterwards, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.team_update_icon_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamUpdateIconActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID before the lookup, so after a break, id holds the view that was not
    // found. Views after it are never searched.
    missingId:
    {
      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.groupPrivilege;
      // Found by ID like a normal view, even though a Group only refers to other views in the same
      // ConstraintLayout.
      Group groupPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (groupPrivilege == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      // The five ivDefault lookups run in numeric order, so with several missing, the error names
      // the lowest-numbered one.
      id = R.id.ivDefault1;
      ImageView ivDefault1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault1 == null) {
        break missingId;
      }

      id = R.id.ivDefault2;
      ImageView ivDefault2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault2 == null) {
        break missingId;
      }

      id = R.id.ivDefault3;
      ImageView ivDefault3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault3 == null) {
        break missingId;
      }

      id = R.id.ivDefault4;
      ImageView ivDefault4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault4 == null) {
        break missingId;
      }

      id = R.id.ivDefault5;
      ImageView ivDefault5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault5 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvDefaultIconTip;
      TextView tvDefaultIconTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultIconTip == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast here, so a root of
      // another type fails with ClassCastException instead.
      return new TeamUpdateIconActivityBinding(
          (ConstraintLayout) rootView,
          bg1,
          bg2,
          groupPrivilege,
          ivCamera,
          ivDefault1,
          ivDefault2,
          ivDefault3,
          ivDefault4,
          ivDefault5,
          ivIcon,
          tvCancel,
          tvDefaultIconTip,
          tvSave,
          tvTitle);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
