/*
 * Reads the navigation arguments for the books list. fromBundle copies the required "strategy"
 * entry of a Bundle into the arguments map, and getStrategy reads it back with a cast. equals,
 * hashCode and toString all go through getStrategy, so two instances compare by the strategy's own
 * equals.
 */
package com.ixdevia.abookpro.bookslist.view.books;

import android.os.Bundle;
import android.os.Parcelable;

import com.ixdevia.abookpro.common.strategies.BooksSourceStrategy;

import java.io.Serializable;
import java.util.HashMap;

public final class BooksListFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap();

    public static BooksListFragmentArgs fromBundle(Bundle bundle) {
        BooksListFragmentArgs booksListFragmentArgs = new BooksListFragmentArgs();
        // Setting the class loader before any read lets the bundle rebuild the stored strategy
        // object using this app's classes.
        bundle.setClassLoader(BooksListFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("strategy")) {
            throw new IllegalArgumentException("Required argument \"strategy\" is missing and does not have an android:defaultValue");
        }
        // The check is on the class, not the value, so if BooksSourceStrategy were neither
        // Parcelable nor Serializable, every call would end in the exception below even with the
        // key present.
        if (Parcelable.class.isAssignableFrom(BooksSourceStrategy.class) || Serializable.class.isAssignableFrom(BooksSourceStrategy.class)) {
            BooksSourceStrategy booksSourceStrategy = (BooksSourceStrategy) bundle.get("strategy");
            // A present key holding null is refused, so an instance returned by fromBundle starts
            // with a non-null strategy.
            if (booksSourceStrategy == null) {
                throw new IllegalArgumentException("Argument \"strategy\" is marked as non-null but was passed a null value.");
            }
            booksListFragmentArgs.arguments.put("strategy", booksSourceStrategy);
            return booksListFragmentArgs;
        }
        throw new UnsupportedOperationException(BooksSourceStrategy.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
    }

    public final BooksSourceStrategy getStrategy() {
        return (BooksSourceStrategy) this.arguments.get("strategy");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BooksListFragmentArgs.class != obj.getClass()) {
            return false;
        }
        BooksListFragmentArgs booksListFragmentArgs = (BooksListFragmentArgs) obj;
        // Presence of the key must match on both sides before the values are compared.
        if (this.arguments.containsKey("strategy") != booksListFragmentArgs.arguments.containsKey("strategy")) {
            return false;
        }
        return getStrategy() != null ? getStrategy().equals(booksListFragmentArgs.getStrategy()) : booksListFragmentArgs.getStrategy() == null;
    }

    @Override
    public final int hashCode() {
        // A missing strategy hashes to 31, consistent with equals treating two missing strategies
        // as equal.
        return 31 + (getStrategy() != null ? getStrategy().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BooksListFragmentArgs{strategy=" + getStrategy() + "}";
    }
}
