/*
 * A Hilt-injected service that receives Firebase push messages. Each message launches a coroutine
 * that waits for the first value of the injected b() flow. All these coroutines share one job, and
 * onDestroy cancels it so pending reads stop with the service.
 */
package com.ixdevia.abookpro.push

import com.google.android.gms.internal.ads.el0
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MessagingService : Hilt_MessagingService() {
    @Inject
    lateinit var getIsNotificationsUseCase: el0

    /**
     * The SupervisorJob stops one failed message coroutine from cancelling the scope for later
     * messages.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main.immediate + job)

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onNewToken(token: String) = Unit

    override fun onMessageReceived(message: RemoteMessage) {
        scope.launch {
            // Reads the notifications setting; nothing is shown for the message.
            getIsNotificationsUseCase.b().first()
        }
    }
}
