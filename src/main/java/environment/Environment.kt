package environment

/**
 * What the app's network layer asks of its running environment: the device id, the stored access
 * token, the purchase state and the server to talk to. Implemented by EnvironmentProviderImpl.
 */
interface Environment {
    fun getAndroidId(): String

    fun getAccessToken(): String?

    fun onSessionRefreshed()

    fun onSessionCleared()

    val isAdFree: Boolean

    fun isPremium(): Boolean

    fun baseUrl(): String

    fun connectTimeoutSeconds(): Long
}
