/*
 * Fetches the Firebase Cloud Messaging registration token as a suspend call. It switches to the
 * injected dispatcher and wraps the token Task's success and failure listeners in a continuation
 * handed over by fromCallbackAction.
 */
package com.ixdevia.abookpro.push

import com.google.firebase.messaging.FirebaseMessaging
import com.garvedex.abook.transfer.extension.fromCallbackAction
import dispatchers.DispatcherProvider
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.Result2
import wc.FcmTokenProvider

class FcmTokenProviderImpl(
    firebase: FirebaseMessaging,
    dispatcher: DispatcherProvider,
) : FcmTokenProvider {

    private val messaging = firebase
    private val dispatcher: CoroutineDispatcher = dispatcher

    override suspend fun fetchToken(): Result2<String> = withContext(dispatcher) {
        Result2.fromCallbackAction<String>(30000L) { continuation ->
            messaging.token
                .addOnSuccessListener {
                    continuation.resume(it)
                }.addOnFailureListener {
                    // A failed token task cancels the continuation with its exception instead of
                    // resuming it.
                    continuation.cancel(it)
                }
        }
    }

}
