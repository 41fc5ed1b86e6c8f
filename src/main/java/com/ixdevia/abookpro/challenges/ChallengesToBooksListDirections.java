/*
 * Describes the navigation action toBooksList, which carries one BooksSourceStrategy argument, a
 * genre, in a map under the key "strategy". The navigation library takes the action id and the
 * Bundle from getArguments. getStrategy reads the map entry back. equals compares that entry, and
 * hashCode combines it with the action id.
 */
package com.ixdevia.abookpro.challenges;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy;

import java.io.Serializable;
import java.util.HashMap;

public final class ChallengesToBooksListDirections implements NavDirections {
    /**
     * Maps argument names to values. The constructor always stores "strategy", so the containsKey
     * checks below only fail if a caller removes the key from this public map.
     */
    public final HashMap arguments;

    /**
     * A null genre is kept as is, and getArguments later writes it as a null Parcelable.
     */
    public ChallengesToBooksListDirections(BooksSourceStrategy.ByGenre genre) {
        this.arguments = new HashMap();
        this.arguments.put("strategy", genre);
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        HashMap arguments = this.arguments;
        if (arguments.containsKey("strategy")) {
            BooksSourceStrategy booksSourceStrategy = (BooksSourceStrategy) arguments.get("strategy");
            // The test looks at the declared class BooksSourceStrategy, not the runtime value, so
            // every call picks the same branch. A null value always lands here, because casting
            // null to Parcelable succeeds.
            if (Parcelable.class.isAssignableFrom(BooksSourceStrategy.class) || booksSourceStrategy == null) {
                result.putParcelable("strategy", (Parcelable) Parcelable.class.cast(booksSourceStrategy));
            } else if (Serializable.class.isAssignableFrom(BooksSourceStrategy.class)) {
                result.putSerializable("strategy", (Serializable) Serializable.class.cast(booksSourceStrategy));
            } else {
                // Reached only for a non-null value when BooksSourceStrategy implements neither
                // Parcelable nor Serializable.
                throw new UnsupportedOperationException(BooksSourceStrategy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.toBooksList;
    }

    public BooksSourceStrategy getStrategy() {
        return (BooksSourceStrategy) this.arguments.get("strategy");
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ChallengesToBooksListDirections challengesToBooksListDirections = (ChallengesToBooksListDirections) obj;
            if (this.arguments.containsKey("strategy") != challengesToBooksListDirections.arguments.containsKey("strategy")) {
                return false;
            }
            // Null-aware comparison: two nulls match, null against non-null does not, and
            // otherwise the strategy's own equals decides.
            if (getStrategy() != null) {
                if (!getStrategy().equals(challengesToBooksListDirections.getStrategy())) {
                    equal = false;
                }
            } else if (challengesToBooksListDirections.getStrategy() != null) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = 0;
        if (getStrategy() != null) {
            i = getStrategy().hashCode();
        }
        // A null strategy leaves i at 0, so the result is 961 plus the action id. Overflow wraps
        // silently.
        return (i + 31) * 31 + R.id.toBooksList;
    }

    @Override
    public String toString() {
        return "ToBooksList(actionId=2131362770){strategy=" + getStrategy() + "}";
    }
}
