/*
 * Hilt's service component builder: service() stores the service and returns the same builder, and
 * build() makes a ServiceCImpl over the app component. ServiceCImpl implements the injectors of
 * the messaging, download and media services. Each inject() assigns that service's fields from the
 * app component's providers, or from use cases it builds on Dispatchers.IO.
 */
package app.di

import android.app.Service
import com.ixdevia.abookpro.domain.usecases.books.SendReportUseCase
import com.ixdevia.abookpro.domain.usecases.limits.IncListenedTimeUseCase
import com.ixdevia.abookpro.player.general.MediaService
import com.ixdevia.abookpro.player.general.MediaServiceInjector
import com.ixdevia.abookpro.player.limits.LimitsRunnable
import dagger.hilt.android.components.ServiceComponent
import kotlinx.coroutines.Dispatchers

/** Builds the service component that injects MediaService's members. */
class ServiceComponentBuilder(private val appComponent: AppComponent) :
    dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
        this.service = service
        return this
    }

    /**
     * Each call makes a new ServiceCImpl that holds only the app component.
     */
    override fun build(): ServiceCImpl = ServiceCImpl(appComponent)

    /**
     * Each inject() only assigns fields on the instance passed in, so a service must call it
     * before it uses those fields.
     */
    class ServiceCImpl(private val appComponent: AppComponent) : ServiceComponent, dagger.hilt.internal.GeneratedComponent, MediaServiceInjector,
        com.ixdevia.abookpro.download.DownloadServiceComponent, com.ixdevia.abookpro.push.MessagingServiceInjector {

        // MessagingService reads the notifications setting, as the settings screen's reader does.
        override fun inject(messagingService: com.ixdevia.abookpro.push.MessagingService) {
            messagingService.getIsNotificationsUseCase =
                com.google.android.gms.internal.ads.el0(appComponent.quotesProvider.get(), Dispatchers.IO)
        }

        override fun inject(service: com.ixdevia.abookpro.download.DownloadService) {
            // The use case gets the my-books repository from the app component's provider and runs
            // on Dispatchers.IO.
            service.addToLoadedUseCase = com.ixdevia.abookpro.domain.usecases.mybooks.AddToLoadedUseCase(
                appComponent.myBooksRepositoryProvider.get(), Dispatchers.IO)
        }

        override fun inject(mediaService: MediaService) {
            // SendReportUseCase and IncListenedTimeUseCase both take this one IO dispatcher.
            val dispatcher = Dispatchers.IO
            mediaService.interactor = appComponent.playerInteractor()
            mediaService.sendBookReportUseCase =
                SendReportUseCase(appComponent.booksRepositoryProvider.get(), dispatcher)
            mediaService.notificationFactory = appComponent.notificationFactoryProvider.get()
            // Fetched once, so mediaService and LimitsRunnable are given the same value.
            val subscriptionManager = AppComponent.subscriptionManager(appComponent)
            mediaService.subscriptionManager = subscriptionManager
            // LimitsRunnable takes the use case that adds listened time, the environment provider,
            // the same subscription manager and the billing manager.
            mediaService.limitsRunnable = LimitsRunnable(
                IncListenedTimeUseCase(appComponent.limitRepositoryProvider.get(), dispatcher),
                appComponent.environmentProviderProvider.get(),
                subscriptionManager,
                appComponent.billingManagerProvider.get()
            )
        }
    }
}
