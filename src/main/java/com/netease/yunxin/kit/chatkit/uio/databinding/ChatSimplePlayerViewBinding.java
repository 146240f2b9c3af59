/*
 * Wraps the simple video player layout so callers reach a play button, a surface, a linear
 * progress indicator, two time labels and a progress group through typed fields instead of their
 * own lookups. inflate needs a parent, inflates the layout into it and then binds that same
 * parent, so the binding root is the caller's container. bind looks up each child in a fixed order
 * and throws, naming the missing ID, as soon as one is absent.
 */
package com.netease.yunxin.kit.chatkit.uio.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.netease.yunxin.kit.chatkit.uio.R;

public final class ChatSimplePlayerViewBinding implements ViewBinding {
  /**
   * The view the layout was inflated into; after inflate this is the caller's parent, not a view
   * created by the layout.
   */
  @NonNull private final View rootView;

  @NonNull public final ImageView videoPlay;

  @NonNull public final LinearProgressIndicator videoProgress;

  @NonNull public final ImageView videoProgressAction;

  @NonNull public final Group videoProgressLayout;

  @NonNull public final TextView videoProgressTime;

  @NonNull public final TextView videoTotalTime;

  @NonNull public final SurfaceView videoView;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each public
   * field is always set.
   */
  private ChatSimplePlayerViewBinding(
      @NonNull View rootView,
      @NonNull ImageView videoPlay,
      @NonNull LinearProgressIndicator videoProgress,
      @NonNull ImageView videoProgressAction,
      @NonNull Group videoProgressLayout,
      @NonNull TextView videoProgressTime,
      @NonNull TextView videoTotalTime,
      @NonNull SurfaceView videoView) {
    this.rootView = rootView;
    this.videoPlay = videoPlay;
    this.videoProgress = videoProgress;
    this.videoProgressAction = videoProgressAction;
    this.videoProgressLayout = videoProgressLayout;
    this.videoProgressTime = videoProgressTime;
    this.videoTotalTime = videoTotalTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSimplePlayerViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent is required despite the annotation: the layout is attached to it and then bound
    // through it, so without one there would be no root to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it; the
    // return value is dropped because bind works from parent.
    inflater.inflate(R.layout.chat_simple_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatSimplePlayerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID being looked up, and any null result breaks out with it still set; if
    // video_progress is absent, the remaining five lookups are skipped and the error names
    // video_progress.
    missingId: {
      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_progress;
      LinearProgressIndicator videoProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_progress_action;
      ImageView videoProgressAction = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressAction == null) {
        break missingId;
      }

      id = R.id.video_progress_layout;
      Group videoProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressLayout == null) {
        break missingId;
      }

      id = R.id.video_progress_time;
      TextView videoProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (videoProgressTime == null) {
        break missingId;
      }

      id = R.id.video_total_time;
      TextView videoTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTotalTime == null) {
        break missingId;
      }

      id = R.id.video_view;
      SurfaceView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ChatSimplePlayerViewBinding(rootView, videoPlay, videoProgress, videoProgressAction,
          videoProgressLayout, videoProgressTime, videoTotalTime, videoView);
    }
    // Reached only on a failed lookup; the resource name turns the numeric ID into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
