/*
 * Holds one billing period's product id and its price text, which may be empty.
 */
package com.ixdevia.abookpro.billing.sku

data class Subscription(
    val id: String,
    val price: String,
)
