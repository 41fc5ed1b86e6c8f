/*
 * Navigation direction for the toAuthorsSearch action, carrying one required query string. The
 * constructor checks the query and stores it under the key "query" in the arguments map.
 * getArguments copies it into a Bundle for the destination, and getQuery reads it back. Two
 * instances are equal when their queries match, and the hash also mixes in the action id.
 */
package com.ixdevia.abookpro.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ToAuthorsSearchAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * A null query is rejected here, so every instance starts with a non-null string under
     * "query".
     */
    public ToAuthorsSearchAction(@androidx.annotation.NonNull String query) {
        if (query == null) {
            throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("query", query);
    }

    @Override
    @SuppressWarnings("unchecked")
    @androidx.annotation.NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("query")) {
            String query = (String) this.arguments.get("query");
            // String implements Serializable but not Parcelable, so a non-null query is stored
            // with putSerializable; only a null value would take the putParcelable branch.
            if (Parcelable.class.isAssignableFrom(String.class) || query == null) {
                bundle.putParcelable("query", (Parcelable) Parcelable.class.cast(query));
            } else if (Serializable.class.isAssignableFrom(String.class)) {
                bundle.putSerializable("query", (Serializable) Serializable.class.cast(query));
            } else {
                throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.toAuthorsSearch;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    @androidx.annotation.NonNull
    public String getQuery() {
        return (String) this.arguments.get("query");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        ToAuthorsSearchAction that = (ToAuthorsSearchAction) object;
        // The getClass check above already means both sides share one action id, so only the
        // presence of the key and a null-safe comparison of the queries decide the result.
        if (this.arguments.containsKey("query") != that.arguments.containsKey("query")) {
            return false;
        }
        if (getQuery() != null ? !getQuery().equals(that.getQuery()) : that.getQuery() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: query "a" hashes to 97, giving 31 + 97 = 128, then 128 * 31 + actionId = 3968 +
        // actionId.
        result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ToAuthorsSearch(actionId=" + getActionId() + "){"
                + "query=" + getQuery()
                + "}";
    }
}
