/*
 * Holds the achievementTypeId argument a fragment receives through navigation. fromBundle copies
 * it from a Bundle into a map, and getAchievementTypeId unboxes it from there. equals, hashCode
 * and toString all work from that same value.
 */
package com.ixdevia.abookpro.challenges.achievements;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class AchievementFragmentArgs implements NavArgs {
    /**
     * Empty after the no-arg constructor. getAchievementTypeId needs the key present, because
     * unboxing a missing entry throws NullPointerException.
     */
    public final HashMap arguments;

    public AchievementFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static AchievementFragmentArgs fromBundle(Bundle bundle) {
        AchievementFragmentArgs achievementFragmentArgs = new AchievementFragmentArgs();
        // Sets the class loader before any value is read, so entries that need this app's classes
        // can be unmarshalled.
        bundle.setClassLoader(AchievementFragmentArgs.class.getClassLoader());
        // The argument is required: a Bundle without the key throws IllegalArgumentException
        // instead of defaulting. If the key holds a non-int value, getInt returns 0.
        if (bundle.containsKey("achievementTypeId")) {
            achievementFragmentArgs.arguments.put("achievementTypeId", Integer.valueOf(bundle.getInt("achievementTypeId")));
            return achievementFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"achievementTypeId\" is missing and does not have an android:defaultValue");
    }

    public int getAchievementTypeId() {
        return ((Integer) this.arguments.get("achievementTypeId")).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            AchievementFragmentArgs achievementFragmentArgs = (AchievementFragmentArgs) obj;
            if (this.arguments.containsKey("achievementTypeId") != achievementFragmentArgs.arguments.containsKey("achievementTypeId")) {
                return false;
            }
            // Compares the unboxed ints, so equal ids match even when the boxed Integer objects
            // differ.
            if (getAchievementTypeId() != achievementFragmentArgs.getAchievementTypeId()) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For achievementTypeId 7 this gives 38. Integer.MAX_VALUE wraps to a negative result.
        return 31 + getAchievementTypeId();
    }

    @Override
    public String toString() {
        return "AchievementFragmentArgs{achievementTypeId=" + getAchievementTypeId() + "}";
    }
}
