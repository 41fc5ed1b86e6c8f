/*
 * Binds the person list item, a FrameLayout root with a child of ID person wrapped in
 * PersonLayoutBinding. Inflation goes through inflateWithParent, where a RecyclerView parent only
 * supplies layout params and the view is left for the adapter to attach. bind throws naming the
 * person ID when that child is absent.
 */
package com.ixdevia.abookpro.common.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemPersonBinding implements BindingRoot {
  public final FrameLayout root;

  public final PersonLayoutBinding personLayout;

  public ItemPersonBinding(FrameLayout root, PersonLayoutBinding personLayout) {
    this.root = root;
    this.personLayout = personLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  @CheckResult
  @SuppressWarnings({"NullableProblems", "unused"})
  public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the view is inflated without layout params from a list.
    return inflateWithParent(inflater, null);
  }

  @NonNull
  @CheckResult
  @SuppressWarnings({"NullableProblems", "unused"})
  public static ItemPersonBinding inflateWithParent(@NonNull LayoutInflater inflater
      , @Nullable RecyclerView parent) {
    return bind(inflater.inflate(R.layout.item_person, parent, false));
  }

  @NonNull
  @CheckResult
  public static ItemPersonBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.person;
    View _person = AppUtils.findViewByIdRecursive(rootView, R.id.person);
    if (_person != null) {
      // PersonLayoutBinding.bind can itself throw for a missing view inside the person layout.
      PersonLayoutBinding personLayout = PersonLayoutBinding.bind(_person);
      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemPersonBinding((FrameLayout) rootView, personLayout);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
