/*
 * Looks up the selected background and track text inside an inflated list_item_player_track view
 * and keeps them with its root, which is cast to RelativeLayout. inflate always inflates without
 * attaching, adds the view itself when asked, then hands it to bind, which checks each required
 * child in turn and fails on the first one missing.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvedex.abook.presentation.main.R;

/**
 * A view binding class for the layout list_item_player_track.xml
 */
public final class ListItemPlayerTrackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout selectedBg;

  @NonNull
  public final TextView tvTrack;

  private ListItemPlayerTrackBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout selectedBg, @NonNull TextView tvTrack) {
    this.rootView = rootView;
    this.selectedBg = selectedBg;
    this.tvTrack = tvTrack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPlayerTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is then added with
    // parent.addView.
    View root = inflater.inflate(R.layout.list_item_player_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerTrackBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block leaves id holding the child that was not found.
    missingId: {
      id = R.id.selected_bg;
      FrameLayout selectedBg = ViewBindings.findChildViewById(rootView, id);
      if (selectedBg == null) {
        break missingId;
      }

      id = R.id.tv_track;
      TextView tvTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvTrack == null) {
        break missingId;
      }

      return new ListItemPlayerTrackBinding((RelativeLayout) rootView, selectedBg, tvTrack);
    }
    // The resource name of that id goes into the exception message, for example when tv_track is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
