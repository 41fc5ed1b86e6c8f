package com.ixdevia.abookpro.compilations

import androidx.room.Room
import com.ixdevia.abookpro.compilations.authors.AuthorsViewModel
import com.ixdevia.abookpro.compilations.readers.ReadersViewModel
import com.ixdevia.abookpro.domain.usecases.author.GetAuthorsUseCase
import com.ixdevia.abookpro.domain.usecases.reader.GetReadersUseCase
import com.ixdevia.abookpro.domain.usecases.reader.ReadersUseCaseDeps
import com.ixdevia.abookpro.local.database.AbookDatabase
import com.ixdevia.abookpro.local.datasource.author.AuthorLocalSourceImpl
import com.ixdevia.abookpro.local.datasource.reader.ReaderLocalSourceImpl
import com.ixdevia.abookpro.remote.source.author.AuthorApi
import com.ixdevia.abookpro.remote.source.author.AuthorRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.readers.ReaderApi
import com.ixdevia.abookpro.remote.source.readers.ReaderRemoteSourceImpl
import com.ixdevia.abookpro.repository.authors.AuthorsRepositoryImpl
import com.ixdevia.abookpro.repository.readers.ReadersRepositoryImpl
import com.ixdevia.abookpro.TestEnvironment
import com.ixdevia.abookpro.appRetrofit
import com.ixdevia.abookpro.shownItems
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/**
 * Job 12, the authors and readers tabs: each tab's view model pages the server's people through
 * its use case and repository (remote mediator into Room).
 */
@RunWith(RobolectricTestRunner::class)
class CompilationsJobsTest {
    private val server = StandInServer.start()
    private val retrofit = appRetrofit(TestEnvironment(server))
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AbookDatabase::class.java).build()

    @After
    fun stop() {
        server.stop()
        db.close()
    }

    @Test
    fun authorsAndReadersTabsListTheServersPeople() {
        val authors = AuthorsViewModel(
            GetAuthorsUseCase(
                AuthorsRepositoryImpl(AuthorRemoteSourceImpl(retrofit.create(AuthorApi::class.java)), AuthorLocalSourceImpl(db.authorDao())),
                Dispatchers.IO
            )
        ).authors.shownItems(5)
        assertEquals(
            setOf("H. G. Wells", "Jules Verne", "Arthur Conan Doyle", "Jane Austen", "Robert Louis Stevenson"),
            authors.map { it.name }.toSet()
        )

        val readers = ReadersViewModel(
            GetReadersUseCase(
                ReadersUseCaseDeps(
                    ReadersRepositoryImpl(ReaderRemoteSourceImpl(retrofit.create(ReaderApi::class.java)), ReaderLocalSourceImpl(db.readerDao())),
                    Dispatchers.IO
                )
            )
        ).readers.shownItems(4)
        assertEquals(setOf("Anna Reed", "Mark Stone", "Clara Finch", "Peter Lowe"), readers.map { it.name }.toSet())
    }
}
