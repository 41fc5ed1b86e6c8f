/*
 * Maps each purchase list to whether it holds anything: null and empty become false.
 */
package com.ixdevia.abookpro.billing

import com.ixdevia.abookpro.billing.sku.SubscriptionType
import kotlinx.coroutines.flow.FlowCollector

internal class HasPurchaseCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<List<SubscriptionType>?> {
    override suspend fun emit(value: List<SubscriptionType>?) {
        downstream.emit(!value.isNullOrEmpty())
    }
}
