/*
 * Stores notification settings in SharedPreferences and turns errors into messages through the
 * base gateway with the app's resources.
 */
package com.garvedex.abook.domain.gateway.gateway

import android.content.SharedPreferences
import android.content.res.Resources
import com.garvedex.abook.domain.use_case.gateway.INotificationGateway
import com.garvedex.core.gateway.BaseGateway
import com.garvedex.core.remote.error.BaseError
import com.garvedex.networkmanager.NetworkManager

class NotificationGateway(
    networkManager: NetworkManager,
    private val resources: Resources,
    private val sharedPreferences: SharedPreferences
) : BaseGateway(networkManager), INotificationGateway {

    override fun calculateMessage(error: BaseError): String {
        return calculateMessage(error, resources)
    }

    override suspend fun setNeedShow(need: Boolean) {
        // apply() updates the in-memory value at once and saves to disk in the background, without
        // reporting a failure.
        sharedPreferences.edit()
            .putBoolean(APP_NOTIFICATION_SHOW, need)
            .apply()
    }

    override fun isNeedShow(): Boolean {
        // Returns true when the key was never written, so notifications show until turned off.
        return sharedPreferences.getBoolean(APP_NOTIFICATION_SHOW, true)
    }

    override fun getNumLaunches(): Int {
        // Only read here, so it yields 0 until other code stores this key.
        return sharedPreferences.getInt(APP_NUMBER_LAUNCHES_KEY, 0)
    }

    companion object {
        private const val APP_NOTIFICATION_SHOW = "APP_NOTIFICATION_SHOW"
        private const val APP_NUMBER_LAUNCHES_KEY = "app_number_launches"
    }
}
