package com.ixdevia.abookpro.common.google.review

import com.google.android.play.core.tasks.OnSuccessListener

/**
 * Adapts a Kotlin function to OnSuccessListener; the result is passed through untyped, so callers
 * cast it.
 */
class Function1Listener(val function: (Any?) -> Unit) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?):
         Unit {
        function(result)
    }
}
