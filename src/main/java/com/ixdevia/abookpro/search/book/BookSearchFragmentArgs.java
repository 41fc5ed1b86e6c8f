/*
 * Reads a navigation argument bundle into a map-backed holder whose single entry is the required
 * non-null query string, and gives that holder value equality. fromBundle is the path that fills
 * the map; getQuery, equals, hashCode and toString all read back through that entry.
 */
package com.ixdevia.abookpro.search.book;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class BookSearchFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name: fromBundle stores the query under "query", and a holder built with the
   * bare constructor starts empty.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static BookSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BookSearchFragmentArgs __result = new BookSearchFragmentArgs();
    // Set before reading so that values in the bundle resolve with this class's loader.
    bundle.setClassLoader(BookSearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("query")) {
      String query;
      if (!Parcelable.class.isAssignableFrom(String.class) && !Serializable.class.isAssignableFrom(String.class)) {
        throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A value of another type stored under this key makes this cast throw ClassCastException.
      query = (String)bundle.get("query");
      if (query == null) {
        throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("query", query);
    } else {
      throw new IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getQuery() {
    return (String) arguments.get("query");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BookSearchFragmentArgs that = (BookSearchFragmentArgs) object;
    if (arguments.containsKey("query") != that.arguments.containsKey("query")) {
      return false;
    }
    if (getQuery() != null ? !getQuery().equals(that.getQuery()) : that.getQuery() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Hashes only the query, so equal holders hash alike; for query "a" the result is 31 * 1 + 97
    // = 128.
    result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "BookSearchFragmentArgs{"
        + "query=" + getQuery()
        + "}";
  }
}
