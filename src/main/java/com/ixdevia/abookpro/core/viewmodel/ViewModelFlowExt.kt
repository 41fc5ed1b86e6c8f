package com.ixdevia.abookpro.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Collects [flow] in a new coroutine and hands each latest value to [block].
 */
inline fun <reified T> ViewModel.collect(
    flow: Flow<T>,
    crossinline block: suspend (T) -> Unit,
) {
    // The collection stops when the ViewModel is cleared and viewModelScope is cancelled.
    viewModelScope.launch {
        // collectLatest cancels a block still running when a newer value arrives, so block must
        // tolerate being stopped midway.
        flow.collectLatest { value ->
            block(value)
        }
    }
}

/**
 * Combines two flows and hands each latest pair of values to [block].
 */
inline fun <reified A, reified B> ViewModel.combineCollect(
    flow1: Flow<A>,
    flow2: Flow<B>,
    crossinline block: suspend (A, B) -> Unit,
) {
    // Nothing reaches block until both flows have emitted at least once.
    collect(combine(flow1, flow2) { first, second -> Pair(first, second) }) { pair ->
        val (first, second) = pair
        block(first, second)
    }
}

/**
 * Combines three flows and hands each latest triple of values to [block].
 */
inline fun <reified A, reified B, reified C> ViewModel.combineCollect(
    flow1: Flow<A>,
    flow2: Flow<B>,
    flow3: Flow<C>,
    crossinline block: suspend (A, B, C) -> Unit,
) {
    // Block waits until all three flows have emitted.
    collect(combine(flow1, flow2, flow3) { first, second, third -> Triple(first, second, third) }) { triple ->
        val (first, second, third) = triple
        block(first, second, third)
    }
}
