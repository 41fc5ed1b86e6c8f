package com.ixdevia.abookpro.core.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

// Collects the flow with collectLatest while the activity is at least CREATED
inline fun <reified T> AppCompatActivity.collect(
	flow: Flow<T>, crossinline action: suspend (T) -> Unit
) {
	lifecycleScope.launch {
		// Collection stops when the activity reaches DESTROYED.
		repeatOnLifecycle(Lifecycle.State.CREATED) {
			// A new value cancels an action that is still running for the previous value.
			flow.collectLatest {
				action.invoke(it)
			}
		}
	}
}
