/*
 * A singleton no-argument function whose invoke does nothing, for use where a () -> Unit is
 * expected.
 */
package com.ixdevia.abookpro.bookinfo.common

internal object PlayBookAction : Function0<Unit> {
	override fun invoke() {
	}
}
