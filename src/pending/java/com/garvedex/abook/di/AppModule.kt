/*
 * Assembles the app's Kodein dependency graph. It imports the Android, Retrofit, analytics,
 * storage, use-case, gateway and player modules, then binds objects built from the given App. One
 * AppRouter singleton serves as both the splash router and the challenge router.
 */
package com.garvedex.abook.di

import com.garvedex.abook.AuthCustomInterceptor
import com.garvedex.abook.analytics.di.AnalyticsModule
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.gateway.di.GatewayModule
import com.garvedex.abook.domain.use_case.di.UseCaseModule
import com.garvedex.abook.featurechallenge.presentation.ChallengeContract
import com.garvedex.abook.presentation.AppRouter
import com.garvedex.abook.presentation.player.di.PlayerModule
import com.garvedex.abook.presentation.splash.ISplashRouter
import com.garvedex.abook.source.storage.local.di.StorageLocalModule
import com.garvedex.abook.source.storage.remote.di.StorageRemoteModule
import com.garvedex.abookpro.App
import com.garvedex.retrofit.RetrofitModule
import java.io.File
import org.kodein.di.Kodein
import org.kodein.di.android.androidModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object AppModule {
    fun module(application: App) = Kodein.Module("AppModule") {
        import(androidModule(application))
        import(RetrofitModule.get())
        import(AnalyticsModule.get())
        import(StorageRemoteModule.get())
        import(StorageLocalModule.get())
        import(UseCaseModule.get())
        import(GatewayModule.get())
        import(PlayerModule.get())

        // With no type argument, bind() uses the inferred AppRouter type, so the next two bindings
        // can fetch it with instance<AppRouter>().
        bind() from singleton { AppRouter(application) }
        // Both router interfaces resolve to this same AppRouter object, not to separate copies.
        bind<ISplashRouter>() with singleton { instance<AppRouter>() }
        bind<ChallengeContract.AppRouter>() with singleton { instance<AppRouter>() }
        bind<AppSharedSettings>() with singleton { AppSharedSettings(application) }
        // provider builds a new interceptor on each lookup, and both of its arguments are resolved
        // from the graph by their expected types.
        bind<AuthCustomInterceptor>() with provider { AuthCustomInterceptor(instance(), instance()) }
        // Falls back to internal storage when external storage is unavailable
        bind<File>(tag = "root_directory") with singleton { application.getExternalFilesDir(null) ?: application.filesDir }
    }
}
