/*
 * Navigation arguments for the portrait player screen, holding one required book-info source
 * strategy. fromBundle reads "strategy" from a Bundle and rejects a missing key, a null value or
 * an unsupported type. It then stores the value in the arguments map, from which getStrategy reads
 * it. equals and hashCode depend only on that strategy.
 */
package com.ixdevia.abookpro.bookinfo.portrait;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy;

import java.io.Serializable;
import java.util.HashMap;

public final class BookPlayerPortraitFragmentArgs implements NavArgs {
    /**
     * Filled by fromBundle with the "strategy" entry; a default-constructed instance has it empty,
     * so getStrategy returns null.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static BookPlayerPortraitFragmentArgs fromBundle(Bundle bundle) {
        BookPlayerPortraitFragmentArgs __result = new BookPlayerPortraitFragmentArgs();
        // Sets the class loader before any read so stored Parcelable or Serializable values of the
        // strategy classes can be restored.
        bundle.setClassLoader(BookPlayerPortraitFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("strategy")) {
            // The check is on the declared type; when it implements neither Parcelable nor
            // Serializable the bundle value is never read.
            if (Parcelable.class.isAssignableFrom(BookInfoSourceStrategy.class) || Serializable.class.isAssignableFrom(BookInfoSourceStrategy.class)) {
                BookInfoSourceStrategy strategy = (BookInfoSourceStrategy) bundle.get("strategy");
                // A key present but mapped to null is rejected just like a missing key.
                if (strategy == null) {
                    throw new IllegalArgumentException("Argument \"strategy\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("strategy", strategy);
            } else {
                throw new UnsupportedOperationException(BookInfoSourceStrategy.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A bundle without "strategy" cannot produce args, since no default value exists.
            throw new IllegalArgumentException("Required argument \"strategy\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public BookInfoSourceStrategy getStrategy() {
        return (BookInfoSourceStrategy) arguments.get("strategy");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BookPlayerPortraitFragmentArgs that = (BookPlayerPortraitFragmentArgs) object;
        if (arguments.containsKey("strategy") != that.arguments.containsKey("strategy")) {
            return false;
        }
        if (getStrategy() != null ? !getStrategy().equals(that.getStrategy()) : that.getStrategy() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        int result = 1;
        // A null strategy gives 31, and any other gives 31 + strategy.hashCode(); unlike the
        // action classes no action id is mixed in.
        result = 31 * result + (getStrategy() != null ? getStrategy().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BookPlayerPortraitFragmentArgs{"
                + "strategy=" + getStrategy()
                + "}";
    }
}
