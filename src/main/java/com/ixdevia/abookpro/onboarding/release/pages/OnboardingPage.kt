/*
 * Holds one onboarding page's resource ids: title and description strings, an optional animation
 * or image, and the group it belongs to.
 */
package com.ixdevia.abookpro.onboarding.release.pages

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.ixdevia.abookpro.R

data class OnboardingPage(
    val pageName: String = "achievements_page",
    @StringRes
    val title: Int,
    @StringRes
    val description: Int,
    @RawRes
    val lottie: Int? = null,
    @DrawableRes
    val imageId: Int?,
    val group: OnboardingGroup
) {
    /**
     * Fills in the achievements title and description; pageName keeps its default and lottie stays
     * null.
     */
    constructor(
        @DrawableRes imageId: Int?,
        group: OnboardingGroup
    ) : this(
        title = R.string.achievements,
        description = R.string.onboarding_achievement_description,
        imageId = imageId,
        group = group
    )
}
