/*
 * Describes the navigation action toAchievement, which carries one int, achievementTypeId, that
 * the constructor boxes into a map. getArguments writes the value to a Bundle with putInt, under
 * the key and type that AchievementFragmentArgs.fromBundle reads. equals and hashCode work from
 * the same value.
 */
package com.ixdevia.abookpro.challenges.achievements;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;

import java.util.HashMap;

public final class ToAchievementDirections implements NavDirections {
    /**
     * The constructor always stores the key. If a caller removes it from this public map,
     * getAchievementTypeId throws NullPointerException when unboxing.
     */
    public final HashMap arguments;

    public ToAchievementDirections(int i) {
        this.arguments = new HashMap();
        this.arguments.put("achievementTypeId", Integer.valueOf(i));
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        HashMap arguments = this.arguments;
        // Without the key the Bundle stays empty, and fromBundle would then reject it with
        // IllegalArgumentException.
        if (arguments.containsKey("achievementTypeId")) {
            result.putInt("achievementTypeId", ((Integer) arguments.get("achievementTypeId")).intValue());
        }
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.toAchievement;
    }

    public int getAchievementTypeId() {
        // Unboxes the stored Integer, so this needs the key to be present.
        return ((Integer) this.arguments.get("achievementTypeId")).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            ToAchievementDirections toAchievementDirections = (ToAchievementDirections) obj;
            if (this.arguments.containsKey("achievementTypeId") != toAchievementDirections.arguments.containsKey("achievementTypeId")) {
                return false;
            }
            // Compares the unboxed ints, so equal ids match even when the Integer objects differ.
            if (getAchievementTypeId() != toAchievementDirections.getAchievementTypeId()) {
                equal = false;
            }
            return equal;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For achievementTypeId 5: (5 + 31) * 31 = 1116, plus the action id; sums past
        // Integer.MAX_VALUE wrap around.
        return ((getAchievementTypeId() + 31) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ToAchievement(actionId=2131362761){achievementTypeId=" + getAchievementTypeId() + "}";
    }
}
