/*
 * Binds the item_filter row layout to typed fields. inflate builds the view tree with no parent
 * and passes it to bind. bind finds the radio button, the text view and the stroke view under a
 * ConstraintLayout root and wraps them with that root. Callers read the public fields directly and
 * use getRoot to place the row.
 */
package com.ixdevia.abookpro.mybooks.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton checkbox;

  @NonNull
  public final MaterialTextView name;

  /**
   * Declared as a plain View, so bind takes whatever view type the layout uses for the stroke ID
   * without casting it.
   */
  @NonNull
  public final View stroke;

  public ItemFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton checkbox, @NonNull MaterialTextView name,
      @NonNull View stroke) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.name = name;
    this.stroke = stroke;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root unattached, so the caller must add
    // getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.item_filter, null, false));
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.checkbox;
      MaterialRadioButton checkbox = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialTextView name = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stroke;
      View stroke = ViewBindings.findChildViewById(rootView, id);
      if (stroke == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ItemFilterBinding((ConstraintLayout) rootView, checkbox, name, stroke);
    }
    // id still holds the ID of the lookup that failed. For example, a layout without the stroke
    // view passes the first two checks and reports the stroke resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
