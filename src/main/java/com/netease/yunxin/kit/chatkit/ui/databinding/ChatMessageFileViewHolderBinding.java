/*
 * Keeps direct references to the six child views of the chat_message_file_view_holder layout so
 * callers can fill them without repeated id lookups. Either inflate overload creates the layout
 * and hands its root to bind, and a caller holding an already inflated root can call bind
 * directly. bind resolves every child by id first and only then runs the private constructor, so
 * each public field is final and non-null for the life of the binding, and getRoot returns the
 * same ConstraintLayout that bind received.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatMessageFileViewHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView displayName;

  @NonNull
  public final TextView displaySize;

  @NonNull
  public final FrameLayout fileProgressFl;

  @NonNull
  public final ImageView fileTypeIv;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final AppCompatImageView progressBarInsideIcon;

  private ChatMessageFileViewHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView displayName, @NonNull TextView displaySize,
      @NonNull FrameLayout fileProgressFl, @NonNull ImageView fileTypeIv,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull AppCompatImageView progressBarInsideIcon) {
    this.rootView = rootView;
    this.displayName = displayName;
    this.displaySize = displaySize;
    this.fileProgressFl = fileProgressFl;
    this.fileTypeIv = fileTypeIv;
    this.progressBar = progressBar;
    this.progressBarInsideIcon = progressBarInsideIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageFileViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageFileViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets LayoutInflater build layout params for the root, while attaching is left to
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_message_file_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageFileViewHolderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with the id of that view.
    int id;
    missingId: {
      // Lookups run in this fixed order: if display_name exists but display_size does not, id
      // holds R.id.display_size at the break, and the last four ids are never checked.
      id = R.id.display_name;
      TextView displayName = ViewBindings.findChildViewById(rootView, id);
      if (displayName == null) {
        break missingId;
      }

      id = R.id.display_size;
      TextView displaySize = ViewBindings.findChildViewById(rootView, id);
      if (displaySize == null) {
        break missingId;
      }

      id = R.id.file_progress_fl;
      FrameLayout fileProgressFl = ViewBindings.findChildViewById(rootView, id);
      if (fileProgressFl == null) {
        break missingId;
      }

      id = R.id.file_type_iv;
      ImageView fileTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (fileTypeIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_inside_icon;
      AppCompatImageView progressBarInsideIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInsideIcon == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ChatMessageFileViewHolderBinding((ConstraintLayout) rootView, displayName,
          displaySize, fileProgressFl, fileTypeIv, progressBar, progressBarInsideIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
