package app.onboarding

import accessibility.AccessibilityLocalSource
import com.ixdevia.abookpro.local.datastore.DatastoreImpl

/**
 * The accessibility settings kept in the app's preferences store.
 */
class OnboardingDataSourceImpl(
    val datastore: DatastoreImpl,
) : AccessibilityLocalSource
