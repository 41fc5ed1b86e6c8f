/*
 * A supplier that returns a fixed downsize parameter string on every call.
 */
package com.ixdevia.abookpro.core.shimmer

internal class AkamaiUrlBuilderDownSized1 : () -> String {
    override fun invoke(): String = "downsize=0px:*"
}
