/*
 * Gives typed access to the image and name views of the person layout so callers avoid repeated
 * lookups. Callers either inflate the layout into a parent, which then becomes the root, or bind
 * an existing view. Both paths end in bind, which resolves each required child and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.garvedex.abook.personView.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvedex.abook.personView.R;

public final class LayoutPersonViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private LayoutPersonViewBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the layout's views under parent, which therefore serves as the root that bind searches;
    // if the image or name is not found there, bind throws.
    inflater.inflate(R.layout.layout_person_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPersonViewBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new LayoutPersonViewBinding(rootView, image, name);
    }
    // Turns the failed id into its resource name for the message; for example, if the image is
    // found but the name is not, id still holds R.id.name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
