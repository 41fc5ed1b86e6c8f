/*
 * Navigation directions for the toBookEditor action, carrying one Book under the key "myBook". The
 * constructor stores the book in an argument map. getArguments converts that map into a Bundle,
 * and getActionId names the action to navigate. Equality, hashing and toString are all based on
 * the stored book.
 */
package com.ixdevia.abookpro.overview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.entities.Book;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action <b>toBookEditor</b>.
 */
public final class ToBookEditorAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ToBookEditorAction(@NonNull Book myBook) {
    // The book is stored as given; a null passes through to getArguments, which writes it as a
    // null Parcelable.
    arguments.put("myBook", myBook);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("myBook")) {
      Book myBook = (Book) arguments.get("myBook");
      // Parcelable is used when Book implements it, and a null value also takes this branch
      // because a null can be put whatever the type. Otherwise Serializable is used, and a type
      // that is neither fails when the Bundle is built.
      if (Parcelable.class.isAssignableFrom(Book.class) || myBook == null) {
        __result.putParcelable("myBook", Parcelable.class.cast(myBook));
      } else if (Serializable.class.isAssignableFrom(Book.class)) {
        __result.putSerializable("myBook", Serializable.class.cast(myBook));
      } else {
        throw new UnsupportedOperationException(Book.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @IdRes
  public int getActionId() {
    return R.id.toBookEditor;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Book getMyBook() {
    return (Book) arguments.get("myBook");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ToBookEditorAction that = (ToBookEditorAction) object;
    // Both maps must agree on whether the key is present before their values are compared.
    if (arguments.containsKey("myBook") != that.arguments.containsKey("myBook")) {
      return false;
    }
    if (getMyBook() != null ? !getMyBook().equals(that.getMyBook()) : that.getMyBook() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: with a null book and an action id of 7, the hash is (0 + 31) * 31 + 7 = 968.
    return ((getMyBook() != null ? getMyBook().hashCode() : 0) + 31) * 31 + getActionId();
  }

  @Override
  public String toString() {
    return "ToBookEditor(actionId=" + getActionId() + "){"
        + "myBook=" + getMyBook()
        + "}";
  }
}
