/*
 * A singleton supplier that returns a fixed parameter requesting WebP output format.
 */
package com.ixdevia.abookpro.core.shimmer

internal object AkamaiUrlBuilderAsWebP1 : () -> String {
    override fun invoke(): String = "output-format=image/webp"
}
