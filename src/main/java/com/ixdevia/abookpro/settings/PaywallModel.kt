package com.ixdevia.abookpro.settings

import android.os.Bundle
import androidx.core.os.bundleOf
import com.ixdevia.abookpro.billing.sku.SubscriptionType

/**
 * Where the paywall was opened from; each place offers its own subscription type.
 */
enum class PaywallAnalyticsTag(val type: SubscriptionType) {
    SUBSCRIPTION_DRAWER(SubscriptionType.PREMIUM),
    AD_FREE_DRAWER(SubscriptionType.DISABLE_ADS)
}

data class PaywallModel(val analyticsTag: PaywallAnalyticsTag)

/**
 * The paywall dialog's arguments: the subscription type under "type", as BuySubscriptionsDialogArgs reads it.
 */
fun paywallBundle(model: PaywallModel): Bundle = bundleOf(
    "type" to model.analyticsTag.type,
    "analyticsTag" to model.analyticsTag.name
)
