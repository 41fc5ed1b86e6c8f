/*
 * Navigation action to the achievement screen that carries one int argument, achievementTypeId.
 * The constructor stores it in argValues. getArguments copies it into a new Bundle under the same
 * key, and getActionId supplies R.id.toAchievement.
 */
package com.ixdevia.abookpro.challenges.profile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ixdevia.abookpro.R;

import java.util.HashMap;

public final class ToAchievementDirections implements NavDirections {
    /**
     * Keyed by argument name. The constructor always puts achievementTypeId, which the getters
     * below unbox to int.
     */
    public final HashMap argValues = new HashMap();

    public ToAchievementDirections(int achievementTypeId) {
        argValues.put("achievementTypeId", achievementTypeId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        // Only keys that are present are copied, so a constructed instance yields a Bundle with
        // one int entry.
        if (argValues.containsKey("achievementTypeId")) {
            int achievementTypeId = (Integer) argValues.get("achievementTypeId");
            __result.putInt("achievementTypeId", achievementTypeId);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.toAchievement;
    }

    @SuppressWarnings("unchecked")
    public final int getAchievementTypeId() {
        return (Integer) argValues.get("achievementTypeId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToAchievementDirections that = (ToAchievementDirections) object;
        if (argValues.containsKey("achievementTypeId") != that.argValues.containsKey("achievementTypeId")) {
            return false;
        }
        // Equal when both hold the key in the same way and the type ids match; the action id is
        // fixed for the class, so it is not compared.
        return getAchievementTypeId() == that.getAchievementTypeId();
    }

    @Override
    public final int hashCode() {
        // Mixes with multiplier 31: for type id 4 and action id A, the result is 31 * (31 * 1 + 4)
        // + A, which is 1085 + A.
        int result = 1;
        result = 31 * result + getAchievementTypeId();
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ToAchievement(actionId=2131362761){"
                + "achievementTypeId=" + getAchievementTypeId()
                + "}";
    }
}
