package com.ixdevia.abookpro.player.general

import android.app.Activity
import android.os.Handler
import android.os.Looper

class UpdateActivity : Activity() {
    /**
     * recreate() resumes the activity again, so this repeats every 2000 ms while it is shown.
     */
    override fun onPostResume() {
        super.onPostResume()
        Handler(Looper.getMainLooper()).postDelayed({
            recreate()
        }, 2000L)
    }
}
