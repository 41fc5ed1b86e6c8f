/*
 * Navigation action to the book info screen that carries one strategy under the key "strategy".
 * The constructor accepts only the LocalBook strategy, but the value is read back and written to
 * the Bundle through the wider BookInfoSourceStrategy type. getArguments converts the map into a
 * Bundle and getActionId names the toBooksInfo action. equals and hashCode work on the stored
 * strategy together with that action.
 */
package com.ixdevia.abookpro.mybooks;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy;

import java.io.Serializable;
import java.util.HashMap;

public final class ToBooksInfoArgs implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ToBooksInfoArgs(BookInfoSourceStrategy.LocalBook strategy) {
    this.arguments.put("strategy", strategy);
  }

  @SuppressWarnings({"unchecked","GrazieInspection"})
  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("strategy")) {
      BookInfoSourceStrategy strategy = (BookInfoSourceStrategy) arguments.get("strategy");
      // The Parcelable test is made on BookInfoSourceStrategy, not on the stored subclass, so the
      // branch follows the declared type; a null strategy is stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(BookInfoSourceStrategy.class) || strategy == null) {
        __result.putParcelable("strategy", Parcelable.class.cast(strategy));
      } else if (Serializable.class.isAssignableFrom(BookInfoSourceStrategy.class)) {
        __result.putSerializable("strategy", Serializable.class.cast(strategy));
      } else {
        // Reached only for a non-null strategy when BookInfoSourceStrategy implements neither
        // Parcelable nor Serializable.
        throw new UnsupportedOperationException(BookInfoSourceStrategy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.toBooksInfo;
  }

  @SuppressWarnings("unchecked")
  public final BookInfoSourceStrategy getStrategy() {
    return (BookInfoSourceStrategy) arguments.get("strategy");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ToBooksInfoArgs that = (ToBooksInfoArgs) object;
    // Key presence is compared first because getStrategy returns null both for a missing key and
    // for a stored null.
    if (arguments.containsKey("strategy") != that.arguments.containsKey("strategy")) {
      return false;
    }
    if (getStrategy() != null ? !getStrategy().equals(that.getStrategy()) : that.getStrategy() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Equal to 31 * (31 + h) + actionId with the terms reordered; a null strategy gives h = 0 and
    // so 961 plus the toBooksInfo id.
    return ((getStrategy() != null ? getStrategy().hashCode() : 0) + 31) * 31 + R.id.toBooksInfo;
  }

  @Override
  public final String toString() {
    return "ToBooksInfo(actionId=" + getActionId() + "){"
        + "strategy=" + getStrategy()
        + "}";
  }
}
