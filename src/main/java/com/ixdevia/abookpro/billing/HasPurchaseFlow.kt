/*
 * Boolean flow reporting, for each list the source emits, whether any purchase exists, via a fresh
 * HasPurchaseCollector per value.
 */
package com.ixdevia.abookpro.billing

import com.ixdevia.abookpro.billing.sku.SubscriptionType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HasPurchaseFlow(
    private val source: Flow<List<SubscriptionType>?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            HasPurchaseCollector(collector).emit(it)
        }
    }
}
