package accessibility

import com.ixdevia.abookpro.local.datastore.DatastoreImpl

/**
 * The onboarding repository's local source over the app's datastore. The repository keeps it and
 * reads nothing from it yet.
 */
class AccessibilityLocalSource(val datastore: DatastoreImpl)
