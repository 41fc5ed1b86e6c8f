/*
 * Navigation direction for the toBooksList action, carrying a BooksSourceStrategy under the key
 * "strategy". The constructor puts the strategy into the arguments map. getArguments writes it
 * into a Bundle as a Parcelable or a Serializable, depending on the strategy type, and getStrategy
 * reads it back. Equality and hashing follow the strategy's own equals and hashCode, with the hash
 * also folding in the action id.
 */
package com.ixdevia.abookpro.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy;

import java.io.Serializable;
import java.util.HashMap;

public final class ToBooksListAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToBooksListAction(@androidx.annotation.NonNull BooksSourceStrategy strategy) {
        // The strategy is stored as given; no null check is made here.
        this.arguments.put("strategy", strategy);
    }

    @Override
    @SuppressWarnings("unchecked")
    @androidx.annotation.NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("strategy")) {
            BooksSourceStrategy strategy = (BooksSourceStrategy) this.arguments.get("strategy");
            // Which branch runs depends on whether BooksSourceStrategy implements Parcelable or
            // Serializable. A null strategy always goes to putParcelable, and a type implementing
            // neither makes this method throw.
            if (Parcelable.class.isAssignableFrom(BooksSourceStrategy.class) || strategy == null) {
                bundle.putParcelable("strategy", (Parcelable) Parcelable.class.cast(strategy));
            } else if (Serializable.class.isAssignableFrom(BooksSourceStrategy.class)) {
                bundle.putSerializable("strategy", (Serializable) Serializable.class.cast(strategy));
            } else {
                throw new UnsupportedOperationException(BooksSourceStrategy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.toBooksList;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @androidx.annotation.NonNull
    public BooksSourceStrategy getStrategy() {
        return (BooksSourceStrategy) this.arguments.get("strategy");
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
        if (this.arguments.containsKey("strategy") != that.arguments.containsKey("strategy")) {
            return false;
        }
        // This defers to BooksSourceStrategy.equals, so two actions match exactly when their
        // strategies do, or when both strategies are null.
        if (getStrategy() != null ? !getStrategy().equals(that.getStrategy()) : that.getStrategy() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a strategy whose hash is h gives (31 + h) * 31 + actionId. A null strategy
        // counts as 0, which gives 961 + actionId.
        result = 31 * result + (getStrategy() != null ? getStrategy().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ToBooksList(actionId=" + getActionId() + "){"
                + "strategy=" + getStrategy()
                + "}";
    }
}
