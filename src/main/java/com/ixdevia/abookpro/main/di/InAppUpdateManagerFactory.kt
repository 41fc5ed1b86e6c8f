/*
 * Builds the in-app update manager for the main screen from the main activity, a dispatcher
 * provider and two settings read from remote config.
 */
package com.ixdevia.abookpro.main.di

import com.ixdevia.abookpro.android.remoteconfig.RemoteConfigManager
import com.ixdevia.abookpro.common.google.update.InAppUpdateManagerImpl
import com.ixdevia.abookpro.main.MainActivity
import dispatchers.DispatcherProvider

/**
 * Factory for providing InAppUpdateManager.
 */
class InAppUpdateManagerFactory {

    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun providesInAppUpdateManager(
            ui: MainDiHolder,
            activity: MainActivity,
            dispatcher: DispatcherProvider,
            remoteConfigManager: RemoteConfigManager
        ): InAppUpdateManagerImpl = InAppUpdateManagerImpl(
            activity = activity,
            dispatcher = dispatcher,
            updateTypeFactory = remoteConfigManager::isFlexibleUpdate,
            switch = remoteConfigManager::forceUpdateApp,
        )
    }
}
