/*
 * Binds the chat_pin_activity layout: a LinearLayout root holding a BackTitleBar, a RecyclerView,
 * empty-state and network-error views, and the containers around them. inflate produces the root
 * and passes it to bind, which looks up all eight children by id in a fixed order and creates the
 * binding only if each one exists. The public fields are final and set once by the private
 * constructor, so code holding the binding can toggle or fill these views without further lookups
 * or null checks.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ChatPinActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout pinBodyLayout;

  @NonNull
  public final LinearLayout pinEmptyView;

  @NonNull
  public final TextView pinNetworkErrorTv;

  @NonNull
  public final RecyclerView pinRecyclerView;

  @NonNull
  public final View pinSplitLine;

  @NonNull
  public final BackTitleBar pinTitleBar;

  @NonNull
  public final LinearLayout pinTopLayout;

  private ChatPinActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyTv,
      @NonNull LinearLayout pinBodyLayout, @NonNull LinearLayout pinEmptyView,
      @NonNull TextView pinNetworkErrorTv, @NonNull RecyclerView pinRecyclerView,
      @NonNull View pinSplitLine, @NonNull BackTitleBar pinTitleBar,
      @NonNull LinearLayout pinTopLayout) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.pinBodyLayout = pinBodyLayout;
    this.pinEmptyView = pinEmptyView;
    this.pinNetworkErrorTv = pinNetworkErrorTv;
    this.pinRecyclerView = pinRecyclerView;
    this.pinSplitLine = pinSplitLine;
    this.pinTitleBar = pinTitleBar;
    this.pinTopLayout = pinTopLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the inflater never attaches, so attaching happens
    // once in the branch below, which calls addView on parent and needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_pin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPinActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with the id of that view.
    int id;
    missingId: {
      // If the layout lacks pin_empty_view, the lookups for empty_tv and pin_body_layout succeed
      // first, id is then R.id.pin_empty_view at the break, and the five later ids are not
      // checked.
      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.pin_body_layout;
      LinearLayout pinBodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinBodyLayout == null) {
        break missingId;
      }

      id = R.id.pin_empty_view;
      LinearLayout pinEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (pinEmptyView == null) {
        break missingId;
      }

      id = R.id.pin_network_error_tv;
      TextView pinNetworkErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (pinNetworkErrorTv == null) {
        break missingId;
      }

      id = R.id.pin_recycler_view;
      RecyclerView pinRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pinRecyclerView == null) {
        break missingId;
      }

      id = R.id.pin_split_line;
      // Declared as plain View, so any view type under pin_split_line satisfies this lookup; only
      // its absence fails.
      View pinSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (pinSplitLine == null) {
        break missingId;
      }

      id = R.id.pin_title_bar;
      // The view under pin_title_bar must be a BackTitleBar or a subclass of it, or the assignment
      // throws ClassCastException.
      BackTitleBar pinTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (pinTitleBar == null) {
        break missingId;
      }

      id = R.id.pin_top_layout;
      LinearLayout pinTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinTopLayout == null) {
        break missingId;
      }

      return new ChatPinActivityBinding((LinearLayout) rootView, emptyTv, pinBodyLayout,
          pinEmptyView, pinNetworkErrorTv, pinRecyclerView, pinSplitLine, pinTitleBar,
          pinTopLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
