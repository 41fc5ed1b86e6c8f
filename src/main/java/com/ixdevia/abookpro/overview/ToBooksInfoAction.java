/*
 * Navigation directions for the toBooksInfo action, carrying a BookInfoSourceStrategy under the
 * key "strategy". The strategy is kept in an argument map until getArguments writes it into a
 * Bundle, choosing Parcelable or Serializable according to the strategy type. getActionId names
 * the action to navigate. Equality and hashing depend only on the stored strategy.
 */
package com.ixdevia.abookpro.overview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action <b>toBooksInfo</b>.
 */
public final class ToBooksInfoAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ToBooksInfoAction(@NonNull BookInfoSourceStrategy strategy) {
    // No null check is done here, so a null strategy is stored and later bundled as a null
    // Parcelable.
    arguments.put("strategy", strategy);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("strategy")) {
      BookInfoSourceStrategy strategy = (BookInfoSourceStrategy) arguments.get("strategy");
      // Parcelable wins when the strategy type implements it, and null always goes this way. A
      // type that is neither Parcelable nor Serializable throws here, at navigation time, not at
      // construction.
      if (Parcelable.class.isAssignableFrom(BookInfoSourceStrategy.class) || strategy == null) {
        __result.putParcelable("strategy", Parcelable.class.cast(strategy));
      } else if (Serializable.class.isAssignableFrom(BookInfoSourceStrategy.class)) {
        __result.putSerializable("strategy", Serializable.class.cast(strategy));
      } else {
        throw new UnsupportedOperationException(BookInfoSourceStrategy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @IdRes
  public int getActionId() {
    return R.id.toBooksInfo;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BookInfoSourceStrategy getStrategy() {
    return (BookInfoSourceStrategy) arguments.get("strategy");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ToBooksInfoAction that = (ToBooksInfoAction) object;
    // Presence of the key must match on both sides; after that, values are compared with equals,
    // and two nulls count as equal.
    if (arguments.containsKey("strategy") != that.arguments.containsKey("strategy")) {
      return false;
    }
    if (getStrategy() != null ? !getStrategy().equals(that.getStrategy()) : that.getStrategy() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example: a strategy whose hashCode is 1, with an action id of 5, gives (1 + 31) * 31
    // + 5 = 997.
    return ((getStrategy() != null ? getStrategy().hashCode() : 0) + 31) * 31 + getActionId();
  }

  @Override
  public String toString() {
    // The action id and the strategy's own toString together form the debug text, for example
    // "ToBooksInfo(actionId=5){strategy=...}".
    return "ToBooksInfo(actionId=" + getActionId() + "){"
        + "strategy=" + getStrategy()
        + "}";
  }
}
