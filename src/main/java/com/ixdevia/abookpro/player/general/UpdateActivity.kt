/*
 * Recreates itself two seconds after each resume, for as long as it stays in the foreground.
 */
package com.ixdevia.abookpro.player.general

import android.app.Activity
import android.os.Handler
import android.os.Looper

class UpdateActivity : Activity() {
    private val handler = Handler(Looper.getMainLooper())
    private val recreateRunnable = Runnable { recreate() }
    override fun onPostResume() {
        super.onPostResume()
        // Removing first keeps a single pending recreate.
        handler.removeCallbacks(recreateRunnable)
        handler.postDelayed(recreateRunnable, 2000L)
    }

    override fun onPause() {
        handler.removeCallbacks(recreateRunnable)
        super.onPause()
    }
}
