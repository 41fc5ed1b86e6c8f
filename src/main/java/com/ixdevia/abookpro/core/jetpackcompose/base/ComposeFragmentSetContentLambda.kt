/*
 * A lambda with the composable (Composer, Int) shape that composes nothing and only calls
 * skipToGroupEnd while skipping.
 */
package com.ixdevia.abookpro.core.jetpackcompose.base

import androidx.compose.runtime.Composer

internal class ComposeFragmentSetContentLambda : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0xb != 2 || !composer.skipping) {
            // no content is composed here
        } else {
            composer.skipToGroupEnd()
        }
    }
}
