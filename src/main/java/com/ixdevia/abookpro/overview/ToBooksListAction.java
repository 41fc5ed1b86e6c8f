/*
 * Navigation directions for the toBooksList action, carrying a BooksSourceStrategy under the key
 * "strategy". Unlike its sibling actions, the constructor rejects a null strategy at once. The
 * argument map therefore normally holds a non-null value, which getArguments writes into a Bundle
 * as Parcelable or Serializable. Equality, hashing and toString all read that stored strategy.
 */
package com.ixdevia.abookpro.overview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action <b>toBooksList</b>.
 */
public final class ToBooksListAction implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ToBooksListAction(@NonNull BooksSourceStrategy strategy) {
    // A null strategy is rejected here, at construction, rather than being bundled later.
    if (strategy == null) {
      throw new IllegalArgumentException("Argument \"strategy\" is marked as non-null but was passed a null value.");
    }
    arguments.put("strategy", strategy);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("strategy")) {
      BooksSourceStrategy strategy = (BooksSourceStrategy) arguments.get("strategy");
      // The null branch is reachable only if the public map is changed after construction.
      // Otherwise the Parcelable or Serializable choice depends solely on the strategy type.
      if (Parcelable.class.isAssignableFrom(BooksSourceStrategy.class) || strategy == null) {
        __result.putParcelable("strategy", Parcelable.class.cast(strategy));
      } else if (Serializable.class.isAssignableFrom(BooksSourceStrategy.class)) {
        __result.putSerializable("strategy", Serializable.class.cast(strategy));
      } else {
        throw new UnsupportedOperationException(BooksSourceStrategy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @IdRes
  public int getActionId() {
    return R.id.toBooksList;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public BooksSourceStrategy getStrategy() {
    return (BooksSourceStrategy) arguments.get("strategy");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ToBooksListAction that = (ToBooksListAction) object;
    // With the constructor always setting the key, presence differs only if one of the maps was
    // edited directly.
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
    // Worked example: a strategy whose hashCode is 0, with an action id of 3, gives (0 + 31) * 31
    // + 3 = 964.
    return ((getStrategy() != null ? getStrategy().hashCode() : 0) + 31) * 31 + getActionId();
  }

  @Override
  public String toString() {
    return "ToBooksList(actionId=" + getActionId() + "){"
        + "strategy=" + getStrategy()
        + "}";
  }
}
