/*
 * Describes the navigation from the feedback list to the editor: a fixed action id plus a String
 * "message" argument. The constructor stores the message, allowing null. getArguments turns the
 * map into a Bundle for the navigation framework, and equals and hashCode compare both the message
 * and the action id.
 */
package com.ixdevia.abookpro.feedbacks.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;

import java.io.Serializable;
import java.util.HashMap;

public final class ToEditorAction implements NavDirections {
    /**
     * Always holds the "message" key after construction, possibly with a null value.
     */
    public final HashMap arguments;

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.toEditor;
    }

    public ToEditorAction(String str) {
        this.arguments = new HashMap();
        this.arguments.put("message", str);
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Always true for instances from the constructor, since it puts the key even for null.
        if (this.arguments.containsKey("message")) {
            String str = (String) this.arguments.get("message");
            // A null message is written with putParcelable as a null entry. A non-null String is
            // not Parcelable, so it goes through putSerializable.
            if (Parcelable.class.isAssignableFrom(String.class) || str == null) {
                bundle.putParcelable("message", (Parcelable) Parcelable.class.cast(str));
            } else if (Serializable.class.isAssignableFrom(String.class)) {
                bundle.putSerializable("message", (Serializable) Serializable.class.cast(str));
            } else {
                throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public String getMessage() {
        return (String) this.arguments.get("message");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ToEditorAction.class != obj.getClass()) {
            return false;
        }
        ToEditorAction toEditorAction = (ToEditorAction) obj;
        if (this.arguments.containsKey("message") != toEditorAction.arguments.containsKey("message")) {
            return false;
        }
        // Two actions with null messages are equal, and a null message never equals a non-null
        // one.
        if (getMessage() != null) {
            if (!getMessage().equals(toEditorAction.getMessage())) {
                return false;
            }
        } else if (toEditorAction.getMessage() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: a null message gives (0 + 31) * 31 + actionId = 961 + actionId.
        return (((getMessage() != null ? getMessage().hashCode() : 0) + 31) * 31) + getActionId();
    }

    public String toString() {
        // The text lists the message as returned by getMessage, so it prints "null" when none was
        // given.
        return "ToEditor(actionId=2131362773){message=" + getMessage() + "}";
    }
}
