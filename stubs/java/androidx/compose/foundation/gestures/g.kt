/*
 * Stands in for a scrollable state of compose-foundation as the shrinker left it under this name
 * (1.7.6 has no class of this name), in its compiled form: runs a scroll block at a mutate priority,
 * with the continuation of the suspending call.
 */
package androidx.compose.foundation.gestures

import androidx.compose.foundation.MutatePriority
import kotlin.coroutines.Continuation

interface g {
    fun a(priority: MutatePriority, block: Function2<Any?, Any?, Any?>, continuation: Continuation<Any?>): Any?
}
