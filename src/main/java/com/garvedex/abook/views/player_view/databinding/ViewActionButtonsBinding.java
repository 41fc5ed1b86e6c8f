/*
 * Binds the view_action_buttons layout, which is inflated directly into a required parent instead
 * of owning a root. inflate attaches the content to parent and then calls bind on parent, so the
 * parent becomes the binding's root and the five AppCompatButtons are found beneath it. bind
 * checks the buttons in a fixed order and throws on the first one missing, naming its resource id.
 * A binding is therefore only ever built with all five buttons present.
 */
package com.garvedex.abook.views.player_view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvedex.abook.views.player_view.R;

public final class ViewActionButtonsBinding implements ViewBinding {
  /**
   * Holds the caller's parent when built through inflate, not a view created by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btBookmark;

  @NonNull
  public final AppCompatButton btRateBook;

  @NonNull
  public final AppCompatButton btReportBook;

  @NonNull
  public final AppCompatButton btSnooze;

  @NonNull
  public final AppCompatButton btTrackList;

  private ViewActionButtonsBinding(@NonNull View rootView, @NonNull AppCompatButton btBookmark,
      @NonNull AppCompatButton btRateBook, @NonNull AppCompatButton btReportBook,
      @NonNull AppCompatButton btSnooze, @NonNull AppCompatButton btTrackList) {
    this.rootView = rootView;
    this.btBookmark = btBookmark;
    this.btRateBook = btRateBook;
    this.btReportBook = btReportBook;
    this.btSnooze = btSnooze;
    this.btTrackList = btTrackList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the layout is attached to it and it becomes the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the buttons become children of parent.
    inflater.inflate(R.layout.view_action_buttons, parent);
    // bind receives parent, not the inflated content, because the buttons are looked up beneath
    // it.
    return bind(parent);
  }

  @NonNull
  public static ViewActionButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block early means id holds the first button id not found.
    missingId: {
      id = R.id.btBookmark;
      AppCompatButton btBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btBookmark == null) {
        break missingId;
      }

      id = R.id.btRateBook;
      AppCompatButton btRateBook = ViewBindings.findChildViewById(rootView, id);
      if (btRateBook == null) {
        break missingId;
      }

      id = R.id.btReportBook;
      AppCompatButton btReportBook = ViewBindings.findChildViewById(rootView, id);
      if (btReportBook == null) {
        break missingId;
      }

      id = R.id.btSnooze;
      AppCompatButton btSnooze = ViewBindings.findChildViewById(rootView, id);
      if (btSnooze == null) {
        break missingId;
      }

      id = R.id.btTrackList;
      AppCompatButton btTrackList = ViewBindings.findChildViewById(rootView, id);
      if (btTrackList == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new ViewActionButtonsBinding(rootView, btBookmark, btRateBook, btReportBook, btSnooze,
          btTrackList);
    }
    // The id is converted to its resource name so the message names the missing button, such as
    // btSnooze, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
