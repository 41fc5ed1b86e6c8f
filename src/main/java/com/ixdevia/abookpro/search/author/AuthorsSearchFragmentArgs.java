/*
 * Reads the arguments of the authors search screen from a Bundle into a map. fromBundle is the
 * only way shown to fill an instance, and it requires a non-null "query" entry. getQuery returns
 * that query. equals and hashCode depend only on the query, and no action id is involved.
 */
package com.ixdevia.abookpro.search.author;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class AuthorsSearchFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @androidx.annotation.NonNull
    public static AuthorsSearchFragmentArgs fromBundle(@androidx.annotation.NonNull Bundle bundle) {
        AuthorsSearchFragmentArgs __result = new AuthorsSearchFragmentArgs();
        // The class loader is set before any read, so values stored in parcelled form can be
        // unmarshalled with this class's loader.
        bundle.setClassLoader(AuthorsSearchFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("query")) {
            String query;
            if (Parcelable.class.isAssignableFrom(String.class) || Serializable.class.isAssignableFrom(String.class)) {
                // The stored value is cast to String, so an entry of any other type fails here
                // with a ClassCastException.
                query = (String) bundle.get("query");
            } else {
                throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected in the same way as a missing key.
            if (query == null) {
                throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("query", query);
        } else {
            throw new IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue");
        }
        return __result;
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

        AuthorsSearchFragmentArgs that = (AuthorsSearchFragmentArgs) object;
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
        // Example: query "a" hashes to 97, so the result is 31 + 97 = 128.
        result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AuthorsSearchFragmentArgs{"
                + "query=" + getQuery()
                + "}";
    }
}
