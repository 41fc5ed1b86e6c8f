/*
 * Binds the view_player layout, a ConstraintLayout root holding two panels, custom button views, a
 * progress seek bar, a speed picker and three text views. Both inflate overloads inflate the
 * layout detached, optionally add it to a parent, and hand the root to bind. bind resolves the ten
 * children in a fixed order, stopping at the first one missing and throwing with that id's
 * resource name. Only a fully resolved view tree produces a binding, so every public field is
 * non-null once constructed. The root must be a ConstraintLayout, because bind casts it.
 */
package com.garvedex.abook.views.player_view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvedex.abook.views.player_view.ActionButtonsView;
import com.garvedex.abook.views.player_view.PlayerButtonsView;
import com.garvedex.abook.views.player_view.R;
import com.garvedex.abook.views.swipe_picker.SwipePicker;

public final class ViewPlayerBinding implements ViewBinding {
  /**
   * Same object passed to bind; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is typed to the field, so a view with this id but a different class makes
   * bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ActionButtonsView actionButtons;

  @NonNull
  public final AppCompatImageButton btShowTrackList;

  @NonNull
  public final ConstraintLayout clPlayerPanel;

  @NonNull
  public final ConstraintLayout clTrackPanel;

  @NonNull
  public final PlayerButtonsView playerButtons;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  /**
   * Resolved from R.id.speedPicker as a SwipePicker from the swipe_picker module.
   */
  @NonNull
  public final SwipePicker speedPicker;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTimePassed;

  @NonNull
  public final TextView tvTrackName;

  private ViewPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButtonsView actionButtons, @NonNull AppCompatImageButton btShowTrackList,
      @NonNull ConstraintLayout clPlayerPanel, @NonNull ConstraintLayout clTrackPanel,
      @NonNull PlayerButtonsView playerButtons, @NonNull AppCompatSeekBar sbProgress,
      @NonNull SwipePicker speedPicker, @NonNull TextView tvTimeLeft,
      @NonNull TextView tvTimePassed, @NonNull TextView tvTrackName) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.btShowTrackList = btShowTrackList;
    this.clPlayerPanel = clPlayerPanel;
    this.clTrackPanel = clTrackPanel;
    this.playerButtons = playerButtons;
    this.sbProgress = sbProgress;
    this.speedPicker = speedPicker;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTimePassed = tvTimePassed;
    this.tvTrackName = tvTrackName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; parent, when given, only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.view_player, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out with id naming the missing child; only after all ten succeed
    // does control reach the return.
    missingId: {
      id = R.id.actionButtons;
      ActionButtonsView actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.btShowTrackList;
      AppCompatImageButton btShowTrackList = ViewBindings.findChildViewById(rootView, id);
      if (btShowTrackList == null) {
        break missingId;
      }

      id = R.id.clPlayerPanel;
      ConstraintLayout clPlayerPanel = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerPanel == null) {
        break missingId;
      }

      id = R.id.clTrackPanel;
      ConstraintLayout clTrackPanel = ViewBindings.findChildViewById(rootView, id);
      if (clTrackPanel == null) {
        break missingId;
      }

      id = R.id.playerButtons;
      PlayerButtonsView playerButtons = ViewBindings.findChildViewById(rootView, id);
      if (playerButtons == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.speedPicker;
      // The declared type makes this lookup cast to SwipePicker, so the view with this id must be
      // of that class.
      SwipePicker speedPicker = ViewBindings.findChildViewById(rootView, id);
      if (speedPicker == null) {
        break missingId;
      }

      id = R.id.tvTimeLeft;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tvTimePassed;
      TextView tvTimePassed = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePassed == null) {
        break missingId;
      }

      id = R.id.tvTrackName;
      TextView tvTrackName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackName == null) {
        break missingId;
      }

      // Casts rootView, so a root that is not a ConstraintLayout throws ClassCastException after
      // every lookup has passed.
      return new ViewPlayerBinding((ConstraintLayout) rootView, actionButtons, btShowTrackList,
          clPlayerPanel, clTrackPanel, playerButtons, sbProgress, speedPicker, tvTimeLeft,
          tvTimePassed, tvTrackName);
    }
    // For example, a layout lacking tvTimeLeft reports the resource name of R.id.tvTimeLeft, since
    // the lookups before it succeeded and id was last set there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
