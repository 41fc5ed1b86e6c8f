/*
 * Function object whose invoke ignores its argument and always throws NullPointerException.
 */
package com.ixdevia.abookpro.android.livedata

class MapNotNullTransform : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        throw NullPointerException()
    }
}
