/*
 * Navigation direction that carries a book-info source strategy along the toBooksInfo action. The
 * constructor stores the strategy in the arguments map under "strategy". getArguments then copies
 * it into a Bundle as a Parcelable or a Serializable, chosen by the declared strategy type. equals
 * compares only the stored strategy, while hashCode mixes in the action id as well.
 */
package com.ixdevia.abookpro.bookinfo.info;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy;

import java.io.Serializable;
import java.util.HashMap;

public final class ToBooksInfoAction implements NavDirections {
    /**
     * Maps argument name to value; the constructor puts the one "strategy" entry, which may hold
     * null.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToBooksInfoAction(BookInfoSourceStrategy.AppBook strategy) {
        this.arguments.put("strategy", strategy);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
        return R.id.toBooksInfo;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("strategy")) {
            BookInfoSourceStrategy strategy = (BookInfoSourceStrategy) this.arguments.get("strategy");
            // The branch depends on the declared type, not the runtime object. A null strategy
            // always takes the Parcelable path, and Parcelable.class.cast(null) yields null, so
            // the bundle maps "strategy" to null.
            if (Parcelable.class.isAssignableFrom(BookInfoSourceStrategy.class) || strategy == null) {
                __result.putParcelable("strategy", (Parcelable) Parcelable.class.cast(strategy));
            } else if (Serializable.class.isAssignableFrom(BookInfoSourceStrategy.class)) {
                __result.putSerializable("strategy", (Serializable) Serializable.class.cast(strategy));
            } else {
                // Reached when the declared type is neither Parcelable nor Serializable and the
                // strategy is non-null.
                throw new UnsupportedOperationException(BookInfoSourceStrategy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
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
        // Key presence is compared first, so an entry holding null still differs from a missing
        // entry.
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
        // For a null strategy the result is 31 * (31 * 1 + 0) + actionId, that is 961 + actionId;
        // equal strategies give equal hashes.
        result = 31 * result + (getStrategy() != null ? getStrategy().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ToBooksInfo(actionId=2131362769){"
                + "strategy=" + getStrategy()
                + "}";
    }
}
