/*
 * Describes the navigation from the feedback list to the report screen: a fixed action id plus a
 * required Long "feedbackId" argument. The constructor rejects null, so every instance carries a
 * real id. getArguments copies that id into a Bundle for the navigation framework. equals,
 * hashCode and toString read it back through getFeedbackId.
 */
package com.ixdevia.abookpro.feedbacks.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ToReportAction implements NavDirections {
    /**
     * Holds exactly one entry, "feedbackId", set by the constructor.
     */
    public final HashMap arguments;

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.toReport;
    }

    public ToReportAction(Long l) {
        this.arguments = new HashMap();
        // Null is refused here rather than later, so a missing id fails where the action is
        // created, not when it is navigated.
        if (l != null) {
            this.arguments.put("feedbackId", l);
            return;
        }
        throw new IllegalArgumentException("Argument \"feedbackId\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Always true, since the constructor either stores the key or throws.
        if (this.arguments.containsKey("feedbackId")) {
            Long l = (Long) this.arguments.get("feedbackId");
            // Long is not Parcelable and the stored value is non-null, so the id is written with
            // putSerializable under "feedbackId".
            if (Parcelable.class.isAssignableFrom(Long.class) || l == null) {
                bundle.putParcelable("feedbackId", (Parcelable) Parcelable.class.cast(l));
            } else if (Serializable.class.isAssignableFrom(Long.class)) {
                bundle.putSerializable("feedbackId", (Serializable) Serializable.class.cast(l));
            } else {
                throw new UnsupportedOperationException(Long.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public Long getFeedbackId() {
        return (Long) this.arguments.get("feedbackId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ToReportAction.class != obj.getClass()) {
            return false;
        }
        ToReportAction toReportAction = (ToReportAction) obj;
        // Both sides come from the constructor, so the key-presence check and the null branches do
        // not change the result. Equality comes down to Long.equals on the ids.
        if (this.arguments.containsKey("feedbackId") != toReportAction.arguments.containsKey("feedbackId")) {
            return false;
        }
        if (getFeedbackId() != null) {
            if (!getFeedbackId().equals(toReportAction.getFeedbackId())) {
                return false;
            }
        } else if (toReportAction.getFeedbackId() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: feedbackId 5 gives (5 + 31) * 31 + actionId = 1116 + actionId.
        return (((getFeedbackId() != null ? getFeedbackId().hashCode() : 0) + 31) * 31) + getActionId();
    }

    public String toString() {
        // Shows the stored id through getFeedbackId along with a fixed action label.
        return "ToReport(actionId=2131362784){feedbackId=" + getFeedbackId() + "}";
    }
}
