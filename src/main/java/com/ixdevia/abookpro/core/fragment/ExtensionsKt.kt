/*
 * Extension functions let a Fragment run coroutines and collect flows only while a lifecycle is at
 * least STARTED. launchViewLifecycleScope ties the work to the view's lifecycle, while collect
 * ties it to the fragment's own lifecycle and uses collectLatest, so a new value cancels a block
 * still handling the previous one. Each combineCollect overload merges two to five flows with
 * combine and passes the result through collect, which unpacks it into separate arguments.
 */
package com.ixdevia.abookpro.core.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * repeatOnLifecycle cancels block when the view falls below STARTED and restarts it from the top
 * on the next start, so block can run many times.
 */
fun Fragment.launchViewLifecycleScope(block: suspend () -> Unit) {
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            block()
        }
    }
}

inline fun <reified T> Fragment.collect(flow: Flow<T>, crossinline block: suspend (T) -> Unit) {
    // Inside launch, this means the coroutine scope, so t keeps the fragment for the view check.
    val t = this
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatest {
                // Spin until the fragment's k0 field has been set before handing out the value
                while(t.view == null) {}
                block(it)
            }
        }
    }

}

inline fun <reified A, reified B> Fragment.combineCollect(
    first: Flow<A>,
    second: Flow<B>,
    crossinline block: suspend (A, B) -> Unit,
) {
    collect(combine(first, second, ::Pair)) { (a, b) ->
        block(a, b)
    }
}

inline fun <reified A, reified B, reified C> Fragment.combineCollect(
    first: Flow<A>,
    second: Flow<B>,
    third: Flow<C>,
    crossinline block: suspend (A, B, C) -> Unit,
) {
    collect(combine(first, second, third, ::Triple)) { (a, b, c) ->
        block(a, b, c)
    }
}

inline fun <reified T0, reified T1, reified T2, reified T3> Fragment.combineCollect(
    first: Flow<T0>,
    second: Flow<T1>,
    third: Flow<T2>,
    fourth: Flow<T3>,
    crossinline block: suspend (T0, T1, T2, T3) -> Unit,
) {
    // Four or more flows go beyond Pair and Triple, so the values travel in an Any? array and are
    // cast back by index, which must match the array order.
    collect(
        combine(
            first,
            second,
            third,
            fourth,
        ) { a, b, c, d ->
            arrayOf<Any?>(a, b, c, d)
        }
    ) { value ->
        block(value[0] as T0, value[1] as T1, value[2] as T2, value[3] as T3)
    }
}
inline fun <reified T0, reified T1, reified T2, reified T3, reified T4> Fragment.combineCollect(
    first: Flow<T0>,
    second: Flow<T1>,
    third: Flow<T2>,
    fourth: Flow<T3>,
    fifth: Flow<T4>,
    crossinline block: suspend (T0, T1, T2, T3, T4) -> Unit,
) {
    collect(
        combine(
            first,
            second,
            third,
            fourth,
            fifth
        ) { a, b, c, d, e ->
            arrayOf<Any?>(a, b, c, d, e)
        }
    ) { value ->
        block(value[0] as T0, value[1] as T1, value[2] as T2, value[3] as T3, value[4] as T4)
    }
}
