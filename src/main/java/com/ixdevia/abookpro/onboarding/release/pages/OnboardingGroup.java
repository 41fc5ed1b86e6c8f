/*
 * Holds a title string resource and an icon drawable resource for an onboarding page. The only
 * constructor sets both to fixed resources, so every instance equals every other and all share one
 * hash code.
 */
package com.ixdevia.abookpro.onboarding.release.pages;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.ixdevia.abookpro.R;

public final class OnboardingGroup {

    public final @StringRes int title;
    public final @DrawableRes int iconId;

    public OnboardingGroup() {
        this.title = R.string.achievements;
        this.iconId = R.drawable.ic_achievement_award;
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnboardingGroup(title=").append(this.title).append(", iconId=").append(this.iconId).append(")").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnboardingGroup)) {
            return false;
        }
        OnboardingGroup other = (OnboardingGroup) o;
        if (this.title != other.title) {
            return false;
        }
        return this.iconId == other.iconId;
    }

    @Override
    public final int hashCode() {
        // Combines the two ids; for example title 3 and iconId 5 give 3 * 31 + 5 = 98, and large
        // ids simply wrap around on int overflow.
        return this.title * 31 + this.iconId;
    }
}
