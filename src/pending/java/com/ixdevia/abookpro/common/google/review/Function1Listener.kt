package com.ixdevia.abookpro.common.google.review

import tasks.SuccessListener

/**
 * Adapts a Kotlin function to SuccessListener; the result is passed through untyped, so callers
 * cast it.
 */
class Function1Listener(val function: (Any?) -> Unit) : SuccessListener {

    override fun onSuccess(result: Any?):
         Unit {
        function(result)
    }
}
