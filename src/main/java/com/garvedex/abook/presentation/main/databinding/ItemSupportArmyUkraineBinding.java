/*
 * Wraps a layout whose root view is itself a single ImageView and gives typed access to it after
 * inflating or binding. Both inflate overloads end in bind, which casts the root, so rootView and
 * supportArmyBanner always hold the same view.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garvedex.abook.presentation.main.R;

public final class ItemSupportArmyUkraineBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView supportArmyBanner;

  private ItemSupportArmyUkraineBinding(@NonNull ImageView rootView,
      @NonNull ImageView supportArmyBanner) {
    this.rootView = rootView;
    this.supportArmyBanner = supportArmyBanner;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSupportArmyUkraineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSupportArmyUkraineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView lets the parent supply layout
    // params, while this method still receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_support_army_ukraine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSupportArmyUkraineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the banner, since the layout has no child views to look up; a root that is not
    // an ImageView fails here with ClassCastException.
    ImageView supportArmyBanner = (ImageView) rootView;

    return new ItemSupportArmyUkraineBinding((ImageView) rootView, supportArmyBanner);
  }
}
