package ads

import app.core.AdUtil

/** The ads services the app shares: the link helper. */
class AdServices {

    val util = AdUtil

    companion object {
        @JvmStatic
        val instance = AdServices()
    }
}
