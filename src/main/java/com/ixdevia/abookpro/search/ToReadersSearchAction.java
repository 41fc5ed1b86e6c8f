/*
 * Navigation direction for the toReadersSearch action, with one required query string as its only
 * argument. The query is checked and stored in the arguments map, then copied into a Bundle by
 * getArguments for the destination; getQuery reads it back. Instances compare by query, and the
 * hash also includes the action id.
 */
package com.ixdevia.abookpro.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ToReadersSearchAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToReadersSearchAction(@androidx.annotation.NonNull String query) {
        // Null is refused at construction, so each instance begins holding a non-null query.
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
            // A non-null String is Serializable and not Parcelable, so it is written with
            // putSerializable; only null would reach putParcelable.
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
        return R.id.toReadersSearch;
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

        ToReadersSearchAction that = (ToReadersSearchAction) object;
        // The key has to be present on both sides or absent on both; the values are then compared
        // null-safely.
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
        // Example: query "c" hashes to 99, so result is 31 + 99 = 130, then 130 * 31 + actionId =
        // 4030 + actionId.
        result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ToReadersSearch(actionId=" + getActionId() + "){"
                + "query=" + getQuery()
                + "}";
    }
}
