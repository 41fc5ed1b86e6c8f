package com.ixdevia.abookpro.challenges.auth

import android.app.Activity
import android.provider.Settings
import androidx.room.Room
import app.signin.SignInActivity
import app.signin.SignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.ixdevia.abookpro.appRetrofit
import com.ixdevia.abookpro.billing.BillingManagerImpl
import com.ixdevia.abookpro.billing.common.SubscriptionMapper
import com.ixdevia.abookpro.challenges.auth.common.GoogleAccountManagerImpl
import com.ixdevia.abookpro.common.AuthenticatedRequestRunner
import com.ixdevia.abookpro.common.EnvironmentProviderImpl
import com.ixdevia.abookpro.common.UserDataCleanerImpl
import com.ixdevia.abookpro.domain.usecases.auth.AuthWithGoogleUseCase
import com.ixdevia.abookpro.domain.usecases.profile.ClearUserDataUseCase
import com.ixdevia.abookpro.domain.usecases.profile.DeleteAccountUseCase
import com.ixdevia.abookpro.domain.usecases.profile.FetchProfileUseCase
import com.ixdevia.abookpro.local.database.AbookDatabase
import com.ixdevia.abookpro.local.datasource.profile.ProfileLocalSourceImpl
import com.ixdevia.abookpro.local.datastore.DatastoreImpl
import com.ixdevia.abookpro.remote.source.auth.AuthApi
import com.ixdevia.abookpro.remote.source.auth.AuthRemoteSourceImpl
import com.ixdevia.abookpro.remote.source.profile.ProfileApi
import com.ixdevia.abookpro.remote.source.profile.ProfileRemoteSourceImpl
import com.ixdevia.abookpro.repository.auth.AuthRepositoryImpl
import com.ixdevia.abookpro.repository.profile.ProfileRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import result.Result2
import standin.server.StandInServer

/**
 * Sign-in, logout and account deletion through the account part's own classes, wired as the app's
 * component wires them, against the stand-in server: the sign-in stand-in's account picker hands
 * back a server auth code, GoogleAccountManagerImpl reads it, AuthWithGoogleUseCase trades it for
 * the server's token and stores it, FetchProfileUseCase stores the server's profile.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val server = StandInServer.start()
    private val app = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(app, AbookDatabase::class.java).build()
    private val datastore = DatastoreImpl(app)
    private val profileLocal = ProfileLocalSourceImpl(datastore, db.profileDao())
    private val environment = run {
        // A device has an ANDROID_ID; Robolectric's starts empty
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        System.setProperty("abook.baseUrl", server.baseUrl())
        EnvironmentProviderImpl(app, profileLocal, BillingManagerImpl(SubscriptionMapper(app), app))
    }
    private val retrofit = appRetrofit(environment, UserDataCleanerImpl(profileLocal, Dispatchers.IO))
    private val authRepository = AuthRepositoryImpl(AuthRemoteSourceImpl(retrofit.create(AuthApi::class.java)), profileLocal)
    private val profileRepository = ProfileRepositoryImpl(
        profileLocal,
        ProfileRemoteSourceImpl(retrofit.create(ProfileApi::class.java), AuthenticatedRequestRunner(environment))
    )
    private val client = SignInClient(
        app,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken("client-id").build()
    )
    private val accountManager =
        GoogleAccountManagerImpl(app, Dispatchers.IO, client, ClearUserDataUseCase(profileRepository, Dispatchers.IO))

    @After
    fun stop() {
        db.close()
        server.stop()
        System.clearProperty("abook.baseUrl")
    }

    private fun signIn() = runBlocking {
        val picker = Robolectric.buildActivity(
            SignInActivity::class.java,
            client.signInIntent.putExtra(SignInClient.EXTRA_ACCOUNT, "ada.lovelace@example.org")
        ).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val code = (accountManager.handleSignInResult(shadowOf(picker).resultIntent) as Result2.Success).value
        assertTrue(AuthWithGoogleUseCase(authRepository, Dispatchers.IO).authenticate(code) is Result2.Success)
        assertTrue(FetchProfileUseCase(profileRepository, Dispatchers.IO)() is Result2.Success)
    }

    @Test
    fun signInStoresTheServersTokenAndItsProfile() = runBlocking {
        signIn()
        val token = datastore.authTokenFlow().first()!!
        assertTrue(server.isSignedIn(token))
        val profile = profileLocal.getProfile().first()!!
        assertEquals("ada.lovelace@example.org", profile.email)
        assertEquals("Ada", profile.userName)
        assertTrue(authRepository.isLoggedIn())
    }

    @Test
    fun logoutClearsTheUserData() = runBlocking {
        signIn()
        assertTrue(accountManager.logout() is Result2.Success)
        assertNull(datastore.authTokenFlow().first())
        assertFalse(authRepository.isLoggedIn())
    }

    @Test
    fun deleteAccountRemovesItOnTheServerAndClearsIt() = runBlocking {
        signIn()
        val token = datastore.authTokenFlow().first()!!
        assertTrue(DeleteAccountUseCase(profileRepository, Dispatchers.IO)() is Result2.Success)
        assertFalse(server.isSignedIn(token))
        assertNull(datastore.authTokenFlow().first())
        assertFalse(authRepository.isLoggedIn())
    }
}
