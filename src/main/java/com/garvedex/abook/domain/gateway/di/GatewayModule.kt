/*
 * Wires the gateway layer into a Kodein container by mapping each gateway interface to a concrete
 * gateway class. Most gateways are built from the shared NetworkManager, Resources, and a remote
 * and/or local repository. NetworkManager and AppMemory are singletons, so every gateway that asks
 * for them shares one object. Each gateway is bound with a provider, so every retrieval constructs
 * a fresh gateway. Every instance<...>() type used here must be resolvable in the container this
 * module is imported into, or retrieval fails at runtime.
 */
package com.garvedex.abook.domain.gateway.di

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import com.garvedex.abook.analytics.Analytics
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.domain.gateway.common.AppMemory
import com.garvedex.abook.domain.gateway.gateway.AuthorGateway
import com.garvedex.abook.domain.gateway.gateway.BookGateway
import com.garvedex.abook.domain.gateway.gateway.BookSeriesGateway
import com.garvedex.abook.domain.gateway.gateway.BookmarkGateway
import com.garvedex.abook.domain.gateway.gateway.ChallengeGateway
import com.garvedex.abook.domain.gateway.gateway.GenreGateway
import com.garvedex.abook.domain.gateway.gateway.NotificationGateway
import com.garvedex.abook.domain.gateway.gateway.ProfileGateway
import com.garvedex.abook.domain.gateway.gateway.ReaderGateway
import com.garvedex.abook.domain.gateway.gateway.RegistrationGatewey
import com.garvedex.abook.domain.gateway.gateway.ReportGateway
import com.garvedex.abook.source.storage.local.repository.mybook.MyBookRepository
import com.garvedex.abook.source.storage.remote.repository.author.IAuthorRepository
import com.garvedex.abook.source.storage.remote.repository.book.IBookRepository
import com.garvedex.abook.source.storage.remote.repository.book_series.IBookSeriesRepository
import com.garvedex.abook.source.storage.remote.repository.bookmark.BookmarkRepository
import com.garvedex.abook.source.storage.remote.repository.challenge.IChallengeRepository
import com.garvedex.abook.source.storage.remote.repository.favorite_books.FavoriteBooksRepository
import com.garvedex.abook.source.storage.remote.repository.genre.IGenreRepository
import com.garvedex.abook.source.storage.remote.repository.profile.IProfileRepository
import com.garvedex.abook.source.storage.remote.repository.reader.IReaderRepository
import com.garvedex.abook.source.storage.remote.repository.registration.IRegistrationRepository
import com.garvedex.abook.source.storage.remote.repository.report.IReportRepository
import com.garvedex.abook.source.storage.local.repository.author.IAuthorRepository as LocalAuthorRepository
import com.garvedex.abook.source.storage.local.repository.bookSeries.IBookSeriesRepository as LocalBookSeriesRepository
import com.garvedex.abook.source.storage.local.repository.bookmark.IBookmarkRepository
import com.garvedex.abook.source.storage.local.repository.book.IBookRepository as LocalBookRepository
import com.garvedex.abook.source.storage.local.repository.challenge.IChallengeRepository as LocalChallengeRepository
import com.garvedex.abook.source.storage.local.repository.genre.IGenreRepository as LocalGenreRepository
import com.garvedex.abook.source.storage.local.repository.reader.IReaderRepository as LocalReaderRepository
import com.garvedex.abook.domain.use_case.gateway.IAuthorGateway
import com.garvedex.abook.domain.use_case.gateway.IBookGateway
import com.garvedex.abook.domain.use_case.gateway.IBookSeriesGateway
import com.garvedex.abook.domain.use_case.gateway.IBookmarkGateway
import com.garvedex.abook.domain.use_case.gateway.IChallengeGateway
import com.garvedex.abook.domain.use_case.gateway.IGenreGateway
import com.garvedex.abook.domain.use_case.gateway.INotificationGateway
import com.garvedex.abook.domain.use_case.gateway.IProfileGateway
import com.garvedex.abook.domain.use_case.gateway.IReaderGateway
import com.garvedex.abook.domain.use_case.gateway.IRegistrationGatewey
import com.garvedex.abook.domain.use_case.gateway.IReportGateway
import com.garvedex.networkmanager.NetworkManager
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

object GatewayModule {

    /**
     * Builds a new Module object on each call; the bindings are declared inside the lambda and
     * resolved lazily when instances are requested.
     */
    fun get(): Kodein.Module {
        return Kodein.Module("GatewayModule") {

            // The bound type is inferred from the lambda's result, NetworkManager. It is created
            // once, on first request, and that same instance is passed to every gateway below.
            bind() from singleton { NetworkManager() }

            // A singleton, so the AppMemory given to ProfileGateway keeps its state across gateway
            // instances; a provider here would hand each new gateway an empty memory.
            bind<AppMemory>() with singleton { AppMemory() }

            // With a provider, two injections of IGenreGateway get two separate GenreGateway
            // objects; only the singletons above are shared between them.
            bind<IGenreGateway>() with provider {
                GenreGateway(
                    instance<NetworkManager>(),
                    instance<Resources>(),
                    instance<IGenreRepository>(),
                    instance<LocalGenreRepository>()
                )
            }

            // The arguments are positional, so their order must follow BookGateway's constructor.
            // The remote and local book repositories have distinct types, so a swap would not
            // compile.
            bind<IBookGateway>() with provider {
                BookGateway(
                    instance<NetworkManager>(),
                    instance<Resources>(),
                    instance<IBookRepository>(),
                    instance<FavoriteBooksRepository>(),
                    instance<LocalBookRepository>(),
                    instance<MyBookRepository>(),
                    instance<AppSharedSettings>(),
                    instance<Analytics>()
                )
            }

            // The unaliased IBookmarkRepository comes from the local storage package and is passed
            // before the remote BookmarkRepository.
            bind<IBookmarkGateway>() with provider {
                BookmarkGateway(
                    instance<NetworkManager>(),
                    instance<Resources>(),
                    instance<IBookmarkRepository>(),
                    instance<BookmarkRepository>(),
                    instance<Analytics>(),
                    instance<AppSharedSettings>()
                )
            }

            // Here the local repository comes before the remote one, the reverse of the genre and
            // series gateways; the distinct types catch a wrong order at compile time.
            bind<IAuthorGateway>() with provider {
                AuthorGateway(
                    instance<NetworkManager>(),
                    instance<Resources>(),
                    instance<LocalAuthorRepository>(),
                    instance<IAuthorRepository>()
                )
            }

            // Same shape as the author gateway: the local reader repository first, then the remote
            // one.
            bind<IReaderGateway>() with provider {
                ReaderGateway(
                    instance<NetworkManager>(),
                    instance<Resources>(),
                    instance<LocalReaderRepository>(),
                    instance<IReaderRepository>()
                )
            }

            // Remote series repository first, then the local one aliased as
            // LocalBookSeriesRepository.
            bind<IBookSeriesGateway>() with provider {
                BookSeriesGateway(
                    instance<NetworkManager>(),
                    instance<Resources>(),
                    instance<IBookSeriesRepository>(),
                    instance<LocalBookSeriesRepository>()
                )
            }

            // The "notification" tag keeps this binding apart from any untagged SharedPreferences,
            // so lookups must use the same tag. Mode 0 is Context.MODE_PRIVATE. Android caches
            // preferences by file name, so repeated provider calls return the same underlying
            // file.
            bind<SharedPreferences>("notification") with provider {
                instance<Context>().getSharedPreferences("com.garvedex.abook.app_pref", 0)
            }

            // Receives the tagged preferences above rather than any other SharedPreferences
            // binding.
            bind<INotificationGateway>() with provider {
                NotificationGateway(
                    instance<NetworkManager>(),
                    instance<Resources>(),
                    instance<SharedPreferences>("notification")
                )
            }

            // Gets the singleton AppMemory, so state written through one ProfileGateway is visible
            // to later ones.
            bind<IProfileGateway>() with provider {
                ProfileGateway(
                    instance<NetworkManager>(),
                    instance<Resources>(),
                    instance<IProfileRepository>(),
                    instance<AppMemory>()
                )
            }

            // Depends only on the remote registration repository, with no NetworkManager or
            // Resources.
            bind<IRegistrationGatewey>() with provider {
                RegistrationGatewey(instance<IRegistrationRepository>())
            }

            // Takes the remote and local challenge repositories only; it is not given a
            // NetworkManager.
            bind<IChallengeGateway>() with provider {
                ChallengeGateway(
                    instance<IChallengeRepository>(),
                    instance<LocalChallengeRepository>()
                )
            }

            // Wraps the remote report repository alone; no local counterpart is injected.
            bind<IReportGateway>() with provider {
                ReportGateway(
                    instance<IReportRepository>()
                )
            }

        }
    }
}
