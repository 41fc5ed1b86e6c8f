package com.ixdevia.abookpro.core.fragment

/**
 * Invoking it always throws NullPointerException, so it never returns a value.
 */
object NavArgLambda : () -> Nothing {
    override fun invoke(): Nothing = throw NullPointerException()
}
