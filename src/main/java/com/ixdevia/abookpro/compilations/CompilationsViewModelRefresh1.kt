/*
 * A suspend lambda that emits a refresh request into the view model's shared flow for its
 * collectors to handle.
 */
package com.ixdevia.abookpro.compilations

import kotlinx.coroutines.CoroutineScope

internal class CompilationsViewModelRefresh1(private val model: CompilationsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.refreshFlow.emit(CompilationsViewModel.Event.RefreshRequested)
    }
}
