package com.ixdevia.abookpro.android.bitmap

import android.net.Uri
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withTimeout

/** Suspends until the 30 second timeout cancels the wait. */
private suspend fun loadBitmapWithTimeout(uri: Uri) {
    // Always ends in TimeoutCancellationException and never returns normally.
    withTimeout(30_000) {
        awaitCancellation()
    }
}
