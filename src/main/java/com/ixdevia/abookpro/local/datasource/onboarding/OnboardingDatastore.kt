/*
 * Holds the preferences key for the set of onboarding page names already shown.
 */
package com.ixdevia.abookpro.local.datasource.onboarding

import androidx.datastore.preferences.core.stringSetPreferencesKey

interface OnboardingDatastore {

    companion object OnboardingKeys {
        val showedPagesKey = stringSetPreferencesKey("SHOWED_ONBOARDING_PAGES_KEY")
    }
}
