/*
 * Holds the feedback list screen's navigation arguments, one Long under the key "bookId", in a
 * map. fromBundle fills it from a Bundle and requires the key to be present with a non-null value,
 * throwing IllegalArgumentException otherwise. getBookId reads the value back, and equals,
 * hashCode and toString all use it. equals also compares whether the key is present.
 */
package com.ixdevia.abookpro.feedbacks.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class FeedbacksFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name. Through fromBundle, "bookId" is always present and never null, while
     * a default-constructed instance has no entry at all.
     */
    public final HashMap arguments = new HashMap();

public static FeedbacksFragmentArgs fromBundle(Bundle bundle) {
        FeedbacksFragmentArgs feedbacksFragmentArgs = new FeedbacksFragmentArgs();
        // Sets the class loader before reading, so the bundle unpacks its values with this app's
        // class loader.
        bundle.setClassLoader(FeedbacksFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("bookId")) {
            if (Parcelable.class.isAssignableFrom(Long.class) || Serializable.class.isAssignableFrom(Long.class)) {
                // A value of any other type under "bookId" fails the cast with ClassCastException.
                // An Integer stored there also fails, because boxed types are not converted.
                Long l = (Long) bundle.get("bookId");
                if (l != null) {
                    feedbacksFragmentArgs.arguments.put("bookId", l);
                    return feedbacksFragmentArgs;
                }
            // Reached when the key exists but holds null. For example, a bundle with bookId set to
            // null throws here instead of producing empty arguments.
            throw new IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.");
                }
            throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
}
            throw new IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue");
            }

public Long getBookId() {
        return (Long) this.arguments.get("bookId"); }

    @Override // java.lang.Object
public boolean equals(Object object) {
        if (this == object) {
        return true;
        }
        if (object != null && FeedbacksFragmentArgs.class == object.getClass()) {
        FeedbacksFragmentArgs feedbacksFragmentArgs = (FeedbacksFragmentArgs) object;
        // Instances differ when one has the key and the other does not, even if both getBookId
        // values are null.
        if (this.arguments.containsKey("bookId") != feedbacksFragmentArgs.arguments.containsKey("bookId")) {
        return false;
        }
        return getBookId() != null ? getBookId().equals(feedbacksFragmentArgs.getBookId()) : feedbacksFragmentArgs.getBookId() == null;
        }
        return false;
        }

    @Override // java.lang.Object
public int hashCode() {
        // Example: bookId 7 gives 31 + Long.hashCode(7) = 38. A missing value gives 31.
        return 31 + (getBookId() != null ? getBookId().hashCode() : 0);
        }

    @Override // java.lang.Object
public String toString() {
        return "FeedbacksFragmentArgs{bookId=" + getBookId() + "}";
        }
        }
