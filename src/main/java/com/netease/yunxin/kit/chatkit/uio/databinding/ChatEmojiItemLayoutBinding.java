/*
 * Wraps the chat_emoji_item_layout view tree, a RelativeLayout root with one required ImageView,
 * in a typed holder. inflate builds the tree and passes it to bind. bind finds ivEmoji by id and
 * then either returns a holder or throws a NullPointerException naming the missing id.
 */
package com.netease.yunxin.kit.chatkit.uio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.uio.R;

public final class ChatEmojiItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  private ChatEmojiItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmoji) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatEmojiItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatEmojiItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and only added to parent by hand afterward, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_emoji_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatEmojiItemLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type fails with a
      // ClassCastException.
      return new ChatEmojiItemLayoutBinding((RelativeLayout) rootView, ivEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
