/*
 * Reads the book editor screen's arguments back out of a Bundle. fromBundle requires the "myBook"
 * key and copies its value into the arguments map, and getMyBook then returns it. equals, hashCode
 * and toString all work on that one value. It reads the same "myBook" key and Book type that
 * ActionGlobalBookRedactorArgs writes.
 */
package com.ixdevia.abookpro.mybooks.bookredactor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.ixdevia.abookpro.entities.Book;

import java.io.Serializable;
import java.util.HashMap;

public final class BookRedactorFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static BookRedactorFragmentArgs fromBundle(Bundle bundle) {
    BookRedactorFragmentArgs __result = new BookRedactorFragmentArgs();
    // Sets the class loader before any read so a parcelled Book can be rebuilt with the app's own
    // classes.
    bundle.setClassLoader(BookRedactorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("myBook")) {
      // The check is on the Book class, not on the stored value, so for a given Book type it
      // either always passes or always throws.
      if (!Parcelable.class.isAssignableFrom(Book.class) &&
          !Serializable.class.isAssignableFrom(Book.class)) {
        throw new UnsupportedOperationException(Book.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null is accepted, and null is stored.
      Book myBook = (Book) bundle.get("myBook");
      __result.arguments.put("myBook", myBook);
    } else {
      // An absent key is an error because this argument has no default value.
      throw new IllegalArgumentException("Required argument \"myBook\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    BookRedactorFragmentArgs that = (BookRedactorFragmentArgs) object;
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
    int result = 1;
    // With a null book this gives 31 * 1 + 0 = 31; unlike the action classes, no action id is
    // mixed in.
    result = 31 * result + (getMyBook() != null ? getMyBook().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "BookRedactorFragmentArgs{"
        + "myBook=" + getMyBook()
        + "}";
  }
}
