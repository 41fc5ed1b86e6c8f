/*
 * Checks the two EventRouter flows. Built over a LimitsRepository, the flow tells whether free
 * listening time remains. Built over a SeriesRepository, it passes the repository's paging data
 * through. The limits repository is a real one over Robolectric's application and the fetched
 * remote config.
 */
package app.core

import androidx.paging.PagingData
import app.limits.LimitRepositoryImpl
import app.limits.LimitsRepository
import com.ixdevia.abookpro.entities.errors.BookSeries
import com.ixdevia.abookpro.fetchedRemoteConfig
import com.ixdevia.abookpro.local.datasource.limits.LimitDataStoreImpl
import com.ixdevia.abookpro.local.datasource.limits.LimitLocalSourceImpl
import com.ixdevia.abookpro.repository.series.SeriesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The flows the player/main view models (free time) and the series screens (series pages) take from EventRouter. */
@RunWith(RobolectricTestRunner::class)
class EventRouterTest {
    /**
     * Builds a real limits repository, so listened time and ad counts go through its data store
     * and the remote config defaults.
     */
    private fun limits(): LimitsRepository {
        val context = RuntimeEnvironment.getApplication()
        val remoteConfig = fetchedRemoteConfig(context)
        return LimitRepositoryImpl(LimitLocalSourceImpl(remoteConfig, LimitDataStoreImpl(context, remoteConfig)), remoteConfig)
    }

    @Test
    fun freeTimeFlowTellsWhetherListeningTimeIsLeft() = runBlocking {
        val repository = limits()
        // Both counters are reset first, so the result does not depend on earlier writes to the
        // store.
        repository.clearListenedTime()
        repository.clearViewedAdCount()
        // Each first() collects the flow anew, so every assertion reads the state after the change
        // just before it.
        val hasFreeTime = EventRouter(repository, Dispatchers.IO).createFlow()
        assertEquals(true, hasFreeTime.first())

        // The free 60 minutes are used up.
        repository.incListenedTime(60 * 60_000L)
        assertEquals(false, hasFreeTime.first())

        // A viewed ad gives minutes back.
        repository.incViewedAdCount()
        assertEquals(true, hasFreeTime.first())
    }

    @Test
    fun seriesFlowIsTheRepositorysSeriesPages() = runBlocking {
        val page = PagingData.from(listOf(BookSeries(5, "Saga")))
        val repository = object : SeriesRepository {
            override fun getSeries(): Flow<PagingData<BookSeries>> = flowOf(page)
        }
        // assertSame checks identity: the flow emits the repository's own PagingData object.
        assertSame(page, EventRouter(repository, Dispatchers.IO).createFlow().first())
    }
}
