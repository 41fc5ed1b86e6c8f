/*
 * Describes one subscription card: its type, texts, optional icon, and month and year options.
 */
package com.ixdevia.abookpro.billing.sku

import android.graphics.drawable.Drawable

data class SubscriptionItem(
    val type: SubscriptionType,
    val title: String,
    val description: String,
    val icon: Drawable?,
    val month: Subscription,
    val year: Subscription,
)
