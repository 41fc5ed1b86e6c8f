/*
 * Navigation direction that carries a required book id along the toFeedbacks action. The
 * constructor refuses a null id and stores it under "bookId". getArguments then writes it into a
 * Bundle, using the Serializable path since Long implements Serializable and not Parcelable.
 * equals and hashCode are based on that id, and the hash also includes the action id.
 */
package com.ixdevia.abookpro.bookinfo.portrait;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ToFeedbacksAction implements NavDirections {
    /**
     * Holds one "bookId" entry, which the constructor guarantees is non-null.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ToFeedbacksAction(Long bookId) {
        // Rejecting null here means getBookId never returns null for an instance built through
        // this constructor.
        if (bookId == null) {
            throw new IllegalArgumentException("Argument \"bookId\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("bookId", bookId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getActionId() {
        return R.id.toFeedbacks;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("bookId")) {
            Long bookId = (Long) this.arguments.get("bookId");
            // Long is not Parcelable and the id is non-null, so this test is false and the next
            // branch runs.
            if (Parcelable.class.isAssignableFrom(Long.class) || bookId == null) {
                __result.putParcelable("bookId", (Parcelable) Parcelable.class.cast(bookId));
            } else if (Serializable.class.isAssignableFrom(Long.class)) {
                // For bookId 7 the bundle maps "bookId" to the serialized Long 7.
                __result.putSerializable("bookId", (Serializable) Serializable.class.cast(bookId));
            } else {
                throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public Long getBookId() {
        return (Long) arguments.get("bookId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToFeedbacksAction that = (ToFeedbacksAction) object;
        // Key presence is compared before the values, so a missing entry differs from one holding
        // null.
        if (arguments.containsKey("bookId") != that.arguments.containsKey("bookId")) {
            return false;
        }
        if (getBookId() != null ? !getBookId().equals(that.getBookId()) : that.getBookId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For bookId 7, Long.hashCode gives 7, so the result is 31 * (31 + 7) + actionId, that is
        // 1178 + actionId.
        result = 31 * result + (getBookId() != null ? getBookId().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ToFeedbacks(actionId=2131362774){"
                + "bookId=" + getBookId()
                + "}";
    }
}
