package com.ixdevia.abookpro.feedbacks

import android.provider.Settings
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.Room
import com.ixdevia.abookpro.appRetrofit
import com.ixdevia.abookpro.local.database.AbookDatabase
import com.ixdevia.abookpro.billing.BillingManagerImpl
import com.ixdevia.abookpro.billing.common.SubscriptionMapper
import com.ixdevia.abookpro.common.EnvironmentProviderImpl
import com.ixdevia.abookpro.common.UserDataCleanerImpl
import com.ixdevia.abookpro.domain.usecases.auth.AuthWithGoogleUseCase
import com.ixdevia.abookpro.domain.usecases.feedback.DeleteFeedbackUseCase
import com.ixdevia.abookpro.domain.usecases.feedback.EditFeedbackUseCase
import com.ixdevia.abookpro.domain.usecases.feedback.ReportFeedbackUseCase
import com.ixdevia.abookpro.domain.usecases.feedback.SendFeedbackUseCase
import com.ixdevia.abookpro.domain.usecases.profile.GetIsLoggedInUseCase
import com.ixdevia.abookpro.entities.feedback.Feedback
import com.ixdevia.abookpro.local.datasource.profile.ProfileLocalSourceImpl
import com.ixdevia.abookpro.local.datastore.DatastoreImpl
import com.ixdevia.abookpro.remote.source.auth.AuthApi
import com.ixdevia.abookpro.remote.source.auth.AuthRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.feedback.FeedbackApi
import com.ixdevia.abookpro.remote.source.feedback.FeedbackRemoteSourceImpl
import com.ixdevia.abookpro.repository.auth.AuthRepositoryImpl
import com.ixdevia.abookpro.repository.feedback.FeedbackRepositoryImpl
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Result2
import standin.server.StandInServer

/**
 * Reviews (jobs 31-33) from the use cases down: repository, remote source and the network wiring of
 * AppComponent (branches 5, 6, 7, 25), with the token that AuthWithGoogleUseCase stores, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewJobsTest {
    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication().apply {
        // a device always has one; Robolectric's starts empty
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "review-test-device")
    }
    private val database = Room.inMemoryDatabaseBuilder(app, AbookDatabase::class.java).allowMainThreadQueries().build()
    private val profileLocalSource = ProfileLocalSourceImpl(DatastoreImpl(app), database.profileDao())
    private val environment = EnvironmentProviderImpl(app, profileLocalSource, BillingManagerImpl(SubscriptionMapper(app), app))
    private val retrofit =
        appRetrofit(environment, UserDataCleanerImpl(profileLocalSource, Dispatchers.IO), server.baseUrl())
    private val authRepository = AuthRepositoryImpl(AuthRemoteSourceImpl(retrofit.create(AuthApi::class.java)), profileLocalSource)
    private val feedbackRepository = FeedbackRepositoryImpl(FeedbackRemoteSourceImpl(retrofit.create(FeedbackApi::class.java)))

    @After
    fun stop() {
        runBlocking { profileLocalSource.datastore.clearAuthToken() }
        database.close()
        server.stop()
    }

    /** The first page of a paged list, as a list on screen shows it. */
    private suspend fun Flow<PagingData<Feedback>>.shown(refresh: ((PagingDataPresenter<Feedback>) -> Unit)? = null): List<Feedback> =
        coroutineScope {
            val presenter = object : PagingDataPresenter<Feedback>(EmptyCoroutineContext) {
                override suspend fun presentPagingDataEvent(event: PagingDataEvent<Feedback>) {}
            }
            val job = launch { collectLatest { presenter.collectFrom(it) } }
            withTimeout(30_000) { while (presenter.size == 0) delay(20) }
            if (refresh != null) {
                val before = presenter.snapshot().items
                refresh(presenter)
                withTimeout(30_000) { while (presenter.snapshot().items == before) delay(20) }
            }
            job.cancel()
            presenter.snapshot().items
        }

    @Test
    fun reviewsListAndReSortOnTheNextLoad() = runBlocking {
        var sort = "HIGH"
        val reviews = feedbackRepository.getFeedbacks({ 106 }, { sort })

        assertEquals(listOf(5f, 4f), reviews.shown().map { it.rating })
        // the list on screen reloads in the new order once the sort changes and it refreshes
        assertEquals(listOf(4f, 5f), reviews.shown { sort = "LOW"; it.refresh() }.map { it.rating })
    }

    @Test
    fun signedInUserWritesEditsAndDeletesHerReview() = runBlocking {
        assertTrue(AuthWithGoogleUseCase(authRepository, Dispatchers.IO).authenticate("reviewer-code") is Result2.Success)

        assertTrue(SendFeedbackUseCase(feedbackRepository, Dispatchers.IO).sendFeedback(101, "Clever", 3f) is Result2.Success)
        val mine = feedbackRepository.getFeedbacks({ 101 }, { "NEW" }).shown().single { it.isOwner }
        assertEquals("Clever", server.reviews(101).single { it["id"] == mine.id }["msg"])

        assertTrue(EditFeedbackUseCase(feedbackRepository, Dispatchers.IO).editFeedback(mine.id, "Very clever", 5f) is Result2.Success)
        val edited = server.reviews(101).single { it["id"] == mine.id }
        assertEquals("Very clever", edited["msg"])
        assertEquals(5.0, (edited["rating"] as Number).toDouble(), 0.0)

        assertTrue(DeleteFeedbackUseCase(feedbackRepository, Dispatchers.IO).deleteFeedback(mine.id) is Result2.Success)
        assertTrue(server.reviews(101).none { it["id"] == mine.id })
    }

    @Test
    fun signedOutUserIsNotLoggedInAndTheServerRefusesHerReview() = runBlocking {
        assertFalse(GetIsLoggedInUseCase(authRepository, Dispatchers.IO)())

        assertTrue(SendFeedbackUseCase(feedbackRepository, Dispatchers.IO).sendFeedback(101, "Anonymous", 1f) is Result2.Error)
        assertTrue(server.reviews(101).none { it["msg"] == "Anonymous" })
    }

    @Test
    fun complaintAboutAReviewReachesTheServer() = runBlocking {
        AuthWithGoogleUseCase(authRepository, Dispatchers.IO).authenticate("reporter-code")
        val other = feedbackRepository.getFeedbacks({ 106 }, { "OLD" }).shown().first()

        assertTrue(ReportFeedbackUseCase(feedbackRepository, Dispatchers.IO).reportFeedback(other.id, "Spoilers") is Result2.Success)
        assertEquals(listOf(other.id to "Spoilers"), server.complaints().map { (it["review_id"] as Number).toLong() to it["msg"] })
    }
}
