/*
 * Runs one of six posted tasks chosen by an integer kind, casting target and argument to the types
 * that kind expects and failing with ClassCastException on a mismatch. Most branches only forward
 * values. The logic sits in the guarded runnable, the blocking token fetch and the
 * device-dependent subscription dialog. Any kind above 4 or below 0 opens the dialog.
 */
package tasks2

import com.google.firebase.concurrent.`h_2$a`
import com.google.firebase.concurrent.h_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.ixdevia.abookpro.billing.sku.SubscriptionType
import com.ixdevia.abookpro.main.MainActivity
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsBottomSheetDialog
import com.ixdevia.abookpro.subscriptions.dialogs.subscriptions.BuySubscriptionsDialog
import device.isTablet

/** Runs one of several posted callbacks, selected by [kind], with [target] and [argument]. */
class SubscriptionDialogRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Runnable {
    override fun run(): kotlin.Unit {
        when (kind) {
            0 -> {
                val source = target as h2.o_2
                (argument as h2.o_2.a_2).a(source.c())
            }
            1 -> {
                val source = target as androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher
                val message = argument as String
                // The string is passed as the released decoder's name.
                source.decoderReleased(message)
            }
            2 -> {
                val source = target as androidx.media3.exoplayer.drm.b_2.a_2
                (argument as androidx.media3.exoplayer.drm.b_2).D(source.a, source.b)
            }
            3 -> {
                val runnable = target as Runnable
                val completer = argument as h_2.b_2
                // Only Exception subclasses are caught and handed to k on the completer's outer
                // instance; an Error still propagates to the running thread.
                try {
                    runnable.run()
                } catch (e: Exception) {
                    (completer as `h_2$a`).`this$0`.k(e)
                }
            }
            4 -> {
                val firebaseMessaging = target as FirebaseMessaging
                @Suppress("UNCHECKED_CAST")
                val completionSource = argument as TaskCompletionSource<String>
                try {
                    // Tasks.await blocks until the token task ends, so this must run off the main
                    // thread. On the main thread it throws IllegalStateException, which the catch
                    // sets on the completion source, as it does with the ExecutionException of a
                    // failed fetch.
                    completionSource.setResult(Tasks.await(firebaseMessaging.token))
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }
            else -> {
                val activity = target as MainActivity
                val type = argument as SubscriptionType
                val context = activity.binding.root.context
                val fragmentManager = activity.supportFragmentManager
                // Tablets get the full dialog and phones the bottom sheet. Each tag matches
                // its class name.
                if (context.isTablet()) {
                    val dialog = BuySubscriptionsDialog()
                    // Both branches set the type before show, so the chosen dialog receives it
                    // before it is added.
                    dialog.subscriptionType = type
                    dialog.show(fragmentManager, "BuySubscriptionsDialog")
                } else {
                    val dialog = BuySubscriptionsBottomSheetDialog()
                    dialog.subscriptionType = type
                    dialog.show(fragmentManager, "BuySubscriptionsBottomSheetDialog")
                }
            }
        }
    }
}
