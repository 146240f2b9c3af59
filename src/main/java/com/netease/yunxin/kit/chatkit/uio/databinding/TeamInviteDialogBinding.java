/*
 * Binds the team invite dialog layout and exposes its LinearLayout, its info text and two text
 * views named for cancel and commit. inflate creates the tree from team_invite_dialog and calls
 * bind, which needs all four views present before it returns a binding over the ConstraintLayout
 * root.
 */
package com.netease.yunxin.kit.chatkit.uio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.uio.R;

public final class TeamInviteDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomInfoLl;

  @NonNull
  public final TextView dialogInfo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  private TeamInviteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomInfoLl, @NonNull TextView dialogInfo, @NonNull TextView tvCancel,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.bottomInfoLl = bottomInfoLl;
    this.dialogInfo = dialogInfo;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamInviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamInviteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout parameters; attachment is
    // done by the following check.
    View root = inflater.inflate(R.layout.team_invite_dialog, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamInviteDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id always holds the one being tried, so the first
    // absent view is the one that gets reported.
    missingId: {
      id = R.id.bottom_info_ll;
      LinearLayout bottomInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoLl == null) {
        break missingId;
      }

      id = R.id.dialog_info;
      TextView dialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogInfo == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Built only when all four views exist; the root has to be a ConstraintLayout, or the cast
      // throws.
      return new TeamInviteDialogBinding((ConstraintLayout) rootView, bottomInfoLl, dialogInfo,
          tvCancel, tvCommit);
    }
    // The resource name gives a readable ID in the exception instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
