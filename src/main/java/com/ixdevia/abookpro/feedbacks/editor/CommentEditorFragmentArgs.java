/*
 * Holds the comment editor screen's navigation arguments as a map with one String entry under the
 * key "message". fromBundle is the only method shown that fills the map. It reads the key from a
 * Bundle and throws when the key is absent. getMessage reads the value back, and equals, hashCode
 * and toString all go through it. equals also compares whether the key is present at all.
 */
package com.ixdevia.abookpro.feedbacks.editor;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class CommentEditorFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name. An instance built with the default constructor has no entry, while
     * one built by fromBundle always has the key, even when its value is null.
     */
    public final HashMap arguments = new HashMap();

public static CommentEditorFragmentArgs fromBundle(Bundle bundle) {
        CommentEditorFragmentArgs commentEditorFragmentArgs = new CommentEditorFragmentArgs();
        // Sets the class loader before any get call, so stored values are unpacked with this app's
        // class loader.
        bundle.setClassLoader(CommentEditorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("message")) {
            if (Parcelable.class.isAssignableFrom(String.class) || Serializable.class.isAssignableFrom(String.class)) {
                // A null message is accepted and stored, so the key is present with a null value.
                // A non-String value under this key fails the cast with ClassCastException.
                String string = (String) bundle.get("message");
                commentEditorFragmentArgs.arguments.put("message", string);
                return commentEditorFragmentArgs;
            }
            throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }

public String getMessage() {
        return (String) this.arguments.get("message"); }

    @Override // java.lang.Object
public boolean equals(Object object) {
        if (this == object) {
        return true;
        }
        if (object != null && CommentEditorFragmentArgs.class == object.getClass()) {
        CommentEditorFragmentArgs commentEditorFragmentArgs = (CommentEditorFragmentArgs) object;
        // Key presence is checked first. An empty instance and one built from a null message both
        // return null from getMessage, yet they are not equal.
        if (this.arguments.containsKey("message") != commentEditorFragmentArgs.arguments.containsKey("message")) {
        return false;
        }
        return getMessage() != null ? getMessage().equals(commentEditorFragmentArgs.getMessage()) : commentEditorFragmentArgs.getMessage() == null;
        }
        return false;
        }

    @Override // java.lang.Object
public int hashCode() {
        // An absent or null message gives 31. Otherwise the result is 31 plus the String's hash.
        return 31 + (getMessage() != null ? getMessage().hashCode() : 0);
        }

    @Override // java.lang.Object
public String toString() {
        return "CommentEditorFragmentArgs{message=" + getMessage() + "}";
        }
        }
