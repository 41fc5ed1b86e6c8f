/*
 * Reads the fragment's single required "query" string from a navigation Bundle. fromBundle is the
 * only code here that fills the arguments map. It throws IllegalArgumentException when the key is
 * missing or its value is null. equals, hashCode and toString all go through getQuery, so two
 * instances match when their query strings are equal.
 */
package com.ixdevia.abookpro.search.reader;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A definition for the "query" argument for {@link ReadersSearchFragment}.
 */
public final class ReadersSearchFragmentArgs implements NavArgs {
	/**
	 * Data storage.
	 */
	public final HashMap arguments = new HashMap();

	@SuppressWarnings("unchecked")
	public static ReadersSearchFragmentArgs fromBundle(Bundle bundle) {
		ReadersSearchFragmentArgs navArgs = new ReadersSearchFragmentArgs();
		// The class loader is set before any value is read from the bundle.
		bundle.setClassLoader(ReadersSearchFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("query")) {
			String query;
			// String implements Serializable, so this check never throws.
			if (!Parcelable.class.isAssignableFrom(String.class) && !Serializable.class.isAssignableFrom(String.class)) {
				throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
			}
			query = (String) bundle.get("query");
			if (query == null) {
				throw new IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.");
			}
			navArgs.arguments.put("query", query);
		} else {
			throw new IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue");
		}
		return navArgs;
	}

	/**
	 * A string "query"
	 */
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
		ReadersSearchFragmentArgs that = (ReadersSearchFragmentArgs) object;
		// An instance that holds a query never equals one whose map lacks the key, even if the
		// query values compare equal.
		if (arguments.containsKey("query") != that.arguments.containsKey("query")) {
			return false;
		}
		return getQuery() != null ? getQuery().equals(that.getQuery()) : that.getQuery() == null;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// For example, a null query hashes to 31 * 1 + 0 = 31.
		result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "ReadersSearchFragmentArgs{" +
				"query=" + getQuery() +
				"}";
	}
}
