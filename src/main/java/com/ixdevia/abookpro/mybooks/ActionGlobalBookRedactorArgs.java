/*
 * Describes a navigation action to the book editor screen that carries one Book under the key
 * "myBook". The constructor stores the book in the arguments map. getArguments turns that map into
 * a Bundle when navigation runs, choosing Parcelable or Serializable storage by Book's declared
 * type. getActionId names the action to follow. equals and hashCode compare the stored book
 * together with the action.
 */
package com.ixdevia.abookpro.mybooks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.entities.Book;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionGlobalBookRedactorArgs implements NavDirections {
  /**
   * Maps each argument key to its value; only "myBook" is put here, by the constructor.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionGlobalBookRedactorArgs(Book myBook) {
    this.arguments.put("myBook", myBook);
  }

  @SuppressWarnings({"unchecked","GrazieInspection"})
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("myBook")) {
      Book myBook = (Book) arguments.get("myBook");
      // Parcelable is tested first, and a null book also takes this branch, so null is stored as a
      // null Parcelable instead of reaching the throw.
      if (Parcelable.class.isAssignableFrom(Book.class) || myBook == null) {
        __result.putParcelable("myBook", Parcelable.class.cast(myBook));
      } else if (Serializable.class.isAssignableFrom(Book.class)) {
        __result.putSerializable("myBook", Serializable.class.cast(myBook));
      } else {
        // Reached only for a non-null book when Book implements neither Parcelable nor
        // Serializable.
        throw new UnsupportedOperationException(Book.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_global_bookRedactorFragment;
  }

  @SuppressWarnings("unchecked")
  public final Book getMyBook() {
    return (Book) arguments.get("myBook");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGlobalBookRedactorArgs that = (ActionGlobalBookRedactorArgs) object;
    // getMyBook returns null both for a missing key and for a stored null, so key presence is
    // compared first to tell those apart.
    if (arguments.containsKey("myBook") != that.arguments.containsKey("myBook")) {
      return false;
    }
    if (getMyBook() != null ? !getMyBook().equals(that.getMyBook()) : that.getMyBook() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Mixes the book's hash with the action id; with a null book this is (31 + 0) * 31 + actionId,
    // that is 961 plus the action id.
    return (31 + (getMyBook() != null ? getMyBook().hashCode() : 0)) * 31
        + R.id.action_global_bookRedactorFragment;
  }

  @Override
  public final String toString() {
    return "ActionGlobalBookRedactorFragment(actionId=" + getActionId() + "){"
        + "myBook=" + getMyBook()
        + "}";
  }
}
