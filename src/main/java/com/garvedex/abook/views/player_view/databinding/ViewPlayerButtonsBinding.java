/*
 * Binds the view_player_buttons layout, which is inflated straight into a caller-supplied parent
 * that then serves as the binding's root. inflate attaches the content to parent and calls bind on
 * parent, which finds the next, previous, play-pause and two replay controls beneath it. Lookups
 * run in a fixed order and the first missing id is reported by resource name in a
 * NullPointerException. A binding exists only when all six views were found.
 */
package com.garvedex.abook.views.player_view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvedex.abook.views.player_view.R;

public final class ViewPlayerButtonsBinding implements ViewBinding {
  /**
   * Holds the caller's parent when created through inflate, since this layout brings no root of
   * its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton btNextTrack;

  /**
   * An AppCompatImageView, not a button like the other controls, so it is looked up and cast with
   * that type.
   */
  @NonNull
  public final AppCompatImageView btPlayPauseTrack;

  /**
   * A CardView under the separate id btPlayPauseTrackk, resolved independently of
   * btPlayPauseTrack.
   */
  @NonNull
  public final CardView btPlayPauseTrackk;

  @NonNull
  public final AppCompatImageButton btPrevTrack;

  @NonNull
  public final AppCompatImageButton btReplayRightTrack;

  @NonNull
  public final AppCompatImageButton btReplayTrackLeft;

  private ViewPlayerButtonsBinding(@NonNull View rootView,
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, because the content has to be attached somewhere to
    // become bindable.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the controls become parent's children.
    inflater.inflate(R.layout.view_player_buttons, parent);
    // bind is pointed at parent because the controls were added beneath it.
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result ends this block with id left on the missing control; success falls through to
    // the return.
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
      // This lookup is cast to CardView, so the view with this id must be that class.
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

      return new ViewPlayerButtonsBinding(rootView, btNextTrack, btPlayPauseTrack,
          btPlayPauseTrackk, btPrevTrack, btReplayRightTrack, btReplayTrackLeft);
    }
    // The id is resolved to a resource name so the message identifies the control, such as
    // btPrevTrack, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
