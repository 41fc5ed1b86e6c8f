/*
 * Ignores the cancellable continuation it receives and throws a NullPointerException every time it
 * is invoked.
 */
package com.ixdevia.abookpro.common.google.update

import kotlinx.coroutines.CancellableContinuation

internal class InUpUpdateManagerImplCheckUpdateAvailable2 : (CancellableContinuation<*>) -> Unit {
    override fun invoke(continuation: CancellableContinuation<*>) {
        throw NullPointerException()
    }
}
