/*
 * Maps the chat_new_layout_fragment layout to typed fields for its root LinearLayout, chat view,
 * back-title bar and planner card. The inflate methods create the layout and delegate to bind.
 * bind looks up each required id in turn and throws if one is absent, so a binding never holds a
 * null view.
 */
package com.galtelor.onlinecourse.module_im.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.chatkit.uio.view.ChatView;
import com.galtelor.onlinecourse.R;
import com.galtelor.onlinecourse.module_im.view.IMBackTitleView;
import com.galtelor.onlinecourse.module_im.view.IMPlannerCardView;

/**
 * View binding for the chat_new_layout_fragment layout.
 */
public final class ChatLayoutFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatView chatView;

  @NonNull
  public final IMBackTitleView imBackTitleView;

  @NonNull
  public final IMPlannerCardView plannerCardView;

  private ChatLayoutFragmentBinding(@NonNull LinearLayout rootView, @NonNull ChatView chatView,
      @NonNull IMBackTitleView imBackTitleView, @NonNull IMPlannerCardView plannerCardView) {
    this.rootView = rootView;
    this.chatView = chatView;
    this.imBackTitleView = imBackTitleView;
    this.plannerCardView = plannerCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching it, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand; attachToParent set to true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_new_layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLayoutFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id holding that view's id. For
    // example, a missing chat view makes the error name R.id.chatView before the other views are
    // checked.
    missingId: {
      id = R.id.chatView;
      ChatView chatView = rootView.findViewById(id);
      if (chatView == null) {
        break missingId;
      }

      id = R.id.imBackTitleView;
      IMBackTitleView imBackTitleView = rootView.findViewById(id);
      if (imBackTitleView == null) {
        break missingId;
      }

      id = R.id.imPlannerCardView;
      IMPlannerCardView plannerCardView = rootView.findViewById(id);
      if (plannerCardView == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws ClassCastException.
      return new ChatLayoutFragmentBinding((LinearLayout) rootView, chatView, imBackTitleView,
          plannerCardView);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
