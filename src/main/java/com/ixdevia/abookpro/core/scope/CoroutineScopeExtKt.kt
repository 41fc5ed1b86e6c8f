/*
 * Launches block only if the mutex is free and drops calls made while it is held; the finally
 * block releases the lock even when block fails.
 */
package com.ixdevia.abookpro.core.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

inline fun CoroutineScope.safeLaunch(mutex: Mutex, crossinline block: suspend () -> Unit) {
    if (mutex.tryLock()) {
        launch {
            try {
                block()
            } finally {
                mutex.unlock()
            }
        }
    }
}
