/*
 * A supplier that returns a fixed crop parameter string on every call.
 */
package com.ixdevia.abookpro.core.shimmer

internal class AkamaiUrlBuilderWithCrop1 : () -> String {
    override fun invoke(): String = "crop=0:0;*,*"
}
