/*
 * Binds the item_divider layout, whose root view is itself the MaterialTextView, so no child
 * lookup is needed.
 */
package com.ixdevia.abookpro.mybooks.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class ItemDividerBinding implements ViewBinding {
  public final MaterialTextView rootView;

  /**
   * Refers to the same view object as rootView.
   */
  public final MaterialTextView text;

  public ItemDividerBinding(MaterialTextView rootView, MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemDividerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_divider, null, false));
  }

  public static ItemDividerBinding bind(View rootView) {
    // A null root is rejected explicitly; after that, the cast throws ClassCastException if the
    // root is not a MaterialTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialTextView text = (MaterialTextView) rootView;

    return new ItemDividerBinding((MaterialTextView) rootView, text);
  }
}
