package app.di

import android.app.Application
import app.api.ApiModule
import app.context.ContextModule
import app.database.DatabaseModule
import app.network.LoggingModule
import app.network.NetworkModule
import com.android.billingclient.api.PlaybackModule
import com.ixdevia.abookpro.App
import com.ixdevia.abookpro.billing.di.BillingModule
import com.google.firebase.FirebaseApp
import components.ComponentManagerHolder
import dagger.hilt.android.internal.managers.ApplicationComponentManager

/**
 * Application base that owns the singleton component: AppComponent is built on first use, and
 * App's members are injected in onCreate before App's own start-up runs.
 */
abstract class BaseApplication : Application(), ComponentManagerHolder {

    private val componentManager = ApplicationComponentManager {
        AppComponent(
            ApiModule(), ContextModule(this), BillingModule(), NetworkModule(),
            LoggingModule(), DatabaseModule(), PlaybackModule()
        )
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // On a device FirebaseInitProvider has set Firebase up before this; a host that creates the
        // manifest's providers after onCreate (Robolectric) has not, and the component's remote config needs it.
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this)
        (generatedComponent() as ApplicationComponent).inject(this as App)
        super.onCreate()
    }
}
