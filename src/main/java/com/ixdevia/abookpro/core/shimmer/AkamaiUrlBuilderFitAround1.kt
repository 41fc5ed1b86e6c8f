/*
 * A supplier that returns a fixed fit parameter string on every call.
 */
package com.ixdevia.abookpro.core.shimmer

internal class AkamaiUrlBuilderFitAround1 : () -> String {
    override fun invoke(): String = "fit=around|0:0"
}
