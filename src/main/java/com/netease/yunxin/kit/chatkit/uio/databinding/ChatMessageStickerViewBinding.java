/*
 * Binds the sticker layout's ConstraintLayout root and its single thumbnail image. inflate creates
 * the layout, optionally attaches it, and calls bind. bind checks the one required child directly,
 * without the labeled-block pattern, because there is only one lookup.
 */
package com.netease.yunxin.kit.chatkit.uio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.uio.R;

public final class ChatMessageStickerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumbnail;

  private ChatMessageStickerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageStickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageStickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns this layout's root rather than the parent, because attaching is left to the explicit
    // addView that follows.
    View root = inflater.inflate(R.layout.chat_message_sticker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageStickerViewBinding bind(@NonNull View rootView) {
    // If no child has this id, the exception text carries the id's resource name.
    int id = R.id.thumbnail;
    ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
    if (thumbnail == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ChatMessageStickerViewBinding((ConstraintLayout) rootView, thumbnail);
  }
}
