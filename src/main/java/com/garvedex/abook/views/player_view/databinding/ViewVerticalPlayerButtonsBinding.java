/*
 * Binds the view_vertical_player_buttons layout, a LinearLayout root holding the same six playback
 * controls as the player buttons binding. Both inflate overloads inflate the layout detached,
 * optionally add it to a parent, and pass the root to bind. bind resolves the controls in a fixed
 * order, throwing with the resource name of the first missing id, then casts the root to
 * LinearLayout. This binding owns its root instead of taking over a parent.
 */
package com.garvedex.abook.views.player_view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvedex.abook.views.player_view.R;

public final class ViewVerticalPlayerButtonsBinding implements ViewBinding {
  /**
   * The inflated LinearLayout itself, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btNextTrack;

  @NonNull
  public final AppCompatImageView btPlayPauseTrack;

  @NonNull
  public final CardView btPlayPauseTrackk;

  @NonNull
  public final AppCompatImageButton btPrevTrack;

  @NonNull
  public final AppCompatImageButton btReplayRightTrack;

  @NonNull
  public final AppCompatImageButton btReplayTrackLeft;

  private ViewVerticalPlayerButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btNextTrack, @NonNull AppCompatImageView btPlayPauseTrack,
      @NonNull CardView btPlayPauseTrackk, @NonNull AppCompatImageButton btPrevTrack,
      @NonNull AppCompatImageButton btReplayRightTrack,
      @NonNull AppCompatImageButton btReplayTrackLeft) {
    this.rootView = rootView;
    this.btNextTrack = btNextTrack;
    this.btPlayPauseTrack = btPlayPauseTrack;
    this.btPlayPauseTrackk = btPlayPauseTrackk;
    this.btPrevTrack = btPrevTrack;
    this.btReplayRightTrack = btReplayRightTrack;
    this.btReplayTrackLeft = btReplayTrackLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerticalPlayerButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerticalPlayerButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only determines the root's layout params here.
    View root = inflater.inflate(R.layout.view_vertical_player_buttons, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerticalPlayerButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id left on the missing control's id; success for all six
    // falls through to the return.
    missingId: {
      id = R.id.btNextTrack;
      AppCompatImageButton btNextTrack = ViewBindings.findChildViewById(rootView, id);
      if (btNextTrack == null) {
        break missingId;
      }

      id = R.id.btPlayPauseTrack;
      AppCompatImageView btPlayPauseTrack = ViewBindings.findChildViewById(rootView, id);
      if (btPlayPauseTrack == null) {
        break missingId;
      }

      id = R.id.btPlayPauseTrackk;
      // The result is cast to CardView, so the view with this id must be that class.
      CardView btPlayPauseTrackk = ViewBindings.findChildViewById(rootView, id);
      if (btPlayPauseTrackk == null) {
        break missingId;
      }

      id = R.id.btPrevTrack;
      AppCompatImageButton btPrevTrack = ViewBindings.findChildViewById(rootView, id);
      if (btPrevTrack == null) {
        break missingId;
      }

      id = R.id.btReplayRightTrack;
      AppCompatImageButton btReplayRightTrack = ViewBindings.findChildViewById(rootView, id);
      if (btReplayRightTrack == null) {
        break missingId;
      }

      id = R.id.btReplayTrackLeft;
      AppCompatImageButton btReplayTrackLeft = ViewBindings.findChildViewById(rootView, id);
      if (btReplayTrackLeft == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException once
      // all six lookups have passed.
      return new ViewVerticalPlayerButtonsBinding((LinearLayout) rootView, btNextTrack,
          btPlayPauseTrack, btPlayPauseTrackk, btPrevTrack, btReplayRightTrack, btReplayTrackLeft);
    }
    // For example, if only btReplayTrackLeft is missing, every earlier lookup succeeds and the
    // message names R.id.btReplayTrackLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
