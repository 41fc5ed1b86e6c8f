/*
 * Navigation direction from the portrait screen that sends a books source strategy along the
 * toBooksList action. The constructor places the strategy in the arguments map under "strategy".
 * getArguments writes it into a Bundle as a Parcelable or a Serializable, chosen by the interfaces
 * BooksSourceStrategy implements. Equality compares the stored strategy, and the hash also folds
 * in the action id.
 */
package com.ixdevia.abookpro.bookinfo.portrait;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy;

import java.io.Serializable;
import java.util.HashMap;

public final class PortraitToBooksListAction implements NavDirections {
    /**
     * Contains the "strategy" entry set by the constructor; its value can be null.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public PortraitToBooksListAction(BooksSourceStrategy strategy) {
        // Null is not rejected; it is stored and later put in the bundle as a null Parcelable.
        this.arguments.put("strategy", strategy);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
        return R.id.toBooksList;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("strategy")) {
            BooksSourceStrategy strategy = (BooksSourceStrategy) this.arguments.get("strategy");
            // A null strategy always takes this branch; casting null succeeds and the bundle gets
            // "strategy" mapped to null.
            if (Parcelable.class.isAssignableFrom(BooksSourceStrategy.class) || strategy == null) {
                __result.putParcelable("strategy", (Parcelable) Parcelable.class.cast(strategy));
            } else if (Serializable.class.isAssignableFrom(BooksSourceStrategy.class)) {
                __result.putSerializable("strategy", (Serializable) Serializable.class.cast(strategy));
            } else {
                // Thrown when the declared type implements neither interface and the value is
                // non-null; no bundle is returned.
                throw new UnsupportedOperationException(BooksSourceStrategy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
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
        PortraitToBooksListAction that = (PortraitToBooksListAction) object;
        // A missing key and a key holding null are treated as different, although getStrategy
        // returns null for both.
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
        int result = 1;
        // A strategy hashing to h yields 31 * (31 + h) + actionId; with a null strategy that is
        // 961 + actionId.
        result = 31 * result + (getStrategy() != null ? getStrategy().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ToBooksList(actionId=2131362770){"
                + "strategy=" + getStrategy()
                + "}";
    }
}
