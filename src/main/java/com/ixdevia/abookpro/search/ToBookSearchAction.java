/*
 * Navigation direction for the toBookSearch action, holding a single required query string in its
 * arguments map. getArguments turns the stored query into a Bundle entry under the same key, and
 * getQuery returns it. Equality depends only on the query. The hash combines the query hash with
 * the action id, so instances that are equal also hash alike.
 */
package com.ixdevia.abookpro.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ToBookSearchAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The null check here means every constructed instance begins with a non-null query.
     */
    public ToBookSearchAction(@androidx.annotation.NonNull String query) {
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
            // Since String is Serializable and not Parcelable, a non-null query goes through
            // putSerializable; putParcelable is reached only for a null value.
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
        return R.id.toBookSearch;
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

        ToBookSearchAction that = (ToBookSearchAction) object;
        // The two objects must agree on whether "query" is present before their values are
        // compared with null-safe equality.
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
        // Example: query "b" hashes to 98, so result is 31 + 98 = 129, then 129 * 31 + actionId =
        // 3999 + actionId.
        result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ToBookSearch(actionId=" + getActionId() + "){"
                + "query=" + getQuery()
                + "}";
    }
}
