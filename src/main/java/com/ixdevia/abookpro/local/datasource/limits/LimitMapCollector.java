/*
 * Declares a generic FlowCollector whose emit receives one value from a flow together with the
 * suspending caller's continuation.
 */
package com.ixdevia.abookpro.local.datasource.limits;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LimitMapCollector<T> implements FlowCollector {

	@Override
	public final Object emit(Object value, Continuation $completion) {
		throw null;
	}
}
