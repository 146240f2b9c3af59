/*
 * Binds the chat_layout_fragment layout, a LinearLayout root holding one ChatView, to a typed
 * holder. inflate builds the tree and hands it to bind. bind either returns a holder with the
 * ChatView found by id or throws a NullPointerException that names the missing id.
 */
package com.netease.yunxin.kit.chatkit.uio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.uio.R;
import com.netease.yunxin.kit.chatkit.uio.view.ChatView;

public final class ChatLayoutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatView chatView;

  /**
   * Private, so instances come only from bind, after the ChatView lookup has succeeded.
   */
  private ChatLayoutFragmentBinding(@NonNull LinearLayout rootView, @NonNull ChatView chatView) {
    this.rootView = rootView;
    this.chatView = chatView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added to parent only when asked, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.chatView;
      // ChatView is searched for below the root, not on the root itself, so the ChatView must be a
      // descendant of the LinearLayout.
      ChatView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the getRoot return type.
      return new ChatLayoutFragmentBinding((LinearLayout) rootView, chatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
