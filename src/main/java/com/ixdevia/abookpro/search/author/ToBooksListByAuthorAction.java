/*
 * Navigation direction for the toBooksList action in which the strategy must be a
 * BooksSourceStrategy.ByAuthor. The constructor stores that strategy under "strategy",
 * getArguments writes it to a Bundle, and getStrategy returns it typed as the base
 * BooksSourceStrategy. equals and hashCode both go through the strategy. It shares the toBooksList
 * action id with ToBooksListAction, yet the getClass check keeps instances of the two classes
 * unequal.
 */
package com.ixdevia.abookpro.search.author;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy;

import java.io.Serializable;
import java.util.HashMap;

public final class ToBooksListByAuthorAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToBooksListByAuthorAction(@androidx.annotation.NonNull BooksSourceStrategy.ByAuthor strategy) {
        // The strategy is stored without a null check.
        this.arguments.put("strategy", strategy);
    }

    @Override
    @SuppressWarnings("unchecked")
    @androidx.annotation.NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("strategy")) {
            BooksSourceStrategy strategy = (BooksSourceStrategy) this.arguments.get("strategy");
            // The branch chosen depends on whether BooksSourceStrategy implements Parcelable or
            // Serializable. A null strategy takes putParcelable, and a type implementing neither
            // throws.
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
        // The stored value is always a ByAuthor from the constructor, but it is returned typed as
        // the base BooksSourceStrategy.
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

        ToBooksListByAuthorAction that = (ToBooksListByAuthorAction) object;
        if (this.arguments.containsKey("strategy") != that.arguments.containsKey("strategy")) {
            return false;
        }
        // The comparison uses BooksSourceStrategy.equals, so two actions match exactly when their
        // strategies do, or when both are null.
        if (getStrategy() != null ? !getStrategy().equals(that.getStrategy()) : that.getStrategy() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a strategy with hash h yields (31 + h) * 31 + actionId. A null strategy
        // contributes 0, which gives 961 + actionId.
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
