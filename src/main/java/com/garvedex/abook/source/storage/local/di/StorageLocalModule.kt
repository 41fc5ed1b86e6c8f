/*
 * Builds a Kodein module that wires the local storage layer: one shared Room database with its
 * migrations, its MyBookDao, a repository per interface, a tracks repository backed by the content
 * resolver, and two tagged coroutine dispatchers. The database and the dispatchers are singletons,
 * so every lookup in the container gets the same instance, while the DAO and the repositories are
 * providers built anew on each lookup. Repositories take untyped instance() arguments, so Kodein
 * resolves each one by the constructor's parameter type, and that type needs a binding in the
 * container. A Context binding must also be available.
 */
package com.garvedex.abook.source.storage.local.di

import android.content.Context

import androidx.room.Room

import com.garvedex.abook.source.storage.local.common.addAllMigration
import com.garvedex.abook.source.storage.local.common.getMigrations
import com.garvedex.abook.source.storage.local.repository.LocalDatabase
import com.garvedex.abook.source.storage.local.repository.author.AuthorRepository
import com.garvedex.abook.source.storage.local.repository.author.IAuthorRepository
import com.garvedex.abook.source.storage.local.repository.bookSeries.BookSeriesRepository
import com.garvedex.abook.source.storage.local.repository.bookSeries.IBookSeriesRepository
import com.garvedex.abook.source.storage.local.repository.book.BookRepository
import com.garvedex.abook.source.storage.local.repository.book.IBookRepository
import com.garvedex.abook.source.storage.local.repository.bookmark.BookmarkRepository
import com.garvedex.abook.source.storage.local.repository.bookmark.IBookmarkRepository
import com.garvedex.abook.source.storage.local.repository.challenge.ChallengeRepository
import com.garvedex.abook.source.storage.local.repository.challenge.IChallengeRepository
import com.garvedex.abook.source.storage.local.repository.clear.ClearLocalDataRepository
import com.garvedex.abook.source.storage.local.repository.clear.ClearLocalDataRepositoryImpl
import com.garvedex.abook.source.storage.local.repository.genre.GenreRepository
import com.garvedex.abook.source.storage.local.repository.genre.IGenreRepository
import com.garvedex.abook.source.storage.local.repository.localTracks.LocalTracksRepository
import com.garvedex.abook.source.storage.local.repository.localTracks.LocalTracksRepositoryImpl
import com.garvedex.abook.source.storage.local.repository.mybook.MyBookDao
import com.garvedex.abook.source.storage.local.repository.mybook.MyBookRepository
import com.garvedex.abook.source.storage.local.repository.mybook.MyBookRepositoryImpl
import com.garvedex.abook.source.storage.local.repository.reader.IReaderRepository
import com.garvedex.abook.source.storage.local.repository.reader.ReaderRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Tag strings equal to the literals used in the dispatcher bindings below, so either one resolves
 * the matching dispatcher.
 */
const val MAIN_DISPATCHER = "Main"
const val IO_DISPATCHER = "IO"

object StorageLocalModule {

    fun get() = Kodein.Module("StorageLocalModule") {
        // Singleton, so the whole container shares one database object instead of opening the same
        // file several times.
        bind<LocalDatabase>() with singleton {
            val context = instance<Context>()

            // The file name equals LocalDatabase.NAME; changing only this literal would make the
            // app open a different, empty database file.
            Room.databaseBuilder(
                context,
                LocalDatabase::class.java,
                "ABookDatabase"
            )
                .addAllMigration(getMigrations())
                .build()
        }

        // Provider, so each lookup asks the shared singleton database for this DAO again.
        bind<MyBookDao>() with provider {
            val db: LocalDatabase = instance()
            db.myBookDao()
        }

        bind<IGenreRepository>() with provider { GenreRepository(instance()) }
        bind<IBookRepository>() with provider { BookRepository(instance()) }
        // The second argument is the IO-tagged dispatcher bound below; the binding is resolved
        // only when the provider runs, so its later position in the module does not matter.
        bind<IBookmarkRepository>() with provider { BookmarkRepository(instance(), instance(tag = "IO")) }
        bind<IAuthorRepository>() with provider { AuthorRepository(instance()) }
        bind<IReaderRepository>() with provider { ReaderRepository(instance()) }
        bind<IBookSeriesRepository>() with provider { BookSeriesRepository(instance()) }
        bind<IChallengeRepository>() with provider { ChallengeRepository(instance()) }
        bind<ClearLocalDataRepository>() with provider {
            ClearLocalDataRepositoryImpl(
                instance()
            )
        }
        bind<MyBookRepository>() with provider { MyBookRepositoryImpl(instance()) }
        // Gets the content resolver from the injected Context on each lookup and hands it to the
        // repository.
        bind<LocalTracksRepository>() with provider { LocalTracksRepositoryImpl(instance<Context>().contentResolver) }

        // Both dispatchers are looked up by tag, so a request for an untagged CoroutineDispatcher
        // matches neither binding.
        bind<CoroutineDispatcher>("IO") with singleton { Dispatchers.IO }
        bind<CoroutineDispatcher>("Main") with singleton { Dispatchers.Main }
    }
}
