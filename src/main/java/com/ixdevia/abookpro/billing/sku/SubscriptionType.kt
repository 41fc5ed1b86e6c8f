/*
 * Groups purchases into premium or disable ads, and restores a type from its enum name.
 */
package com.ixdevia.abookpro.billing.sku

import com.android.billingclient.api.Purchase

enum class SubscriptionType {
    PREMIUM,
    DISABLE_ADS;

    companion object {
        internal fun fromPurchase(purchase: Purchase): SubscriptionType? =
            when {
                // Disable-ads ids win when a purchase lists both kinds; unknown ids give null.
                purchase.skus.contains(AbookPurchases.DISABLE_ADS_MONTH.id) || purchase.skus.contains(AbookPurchases.DISABLE_ADS_YEAR.id) -> DISABLE_ADS
                purchase.skus.contains(AbookPurchases.PREMIUM_MONTH.id) || purchase.skus.contains(AbookPurchases.PREMIUM_YEAR.id) -> PREMIUM
                else -> null
            }

        fun fromName(name: String?): SubscriptionType {
            for (entry in values()) {
                if (entry.name == name) {
                    return entry
                }
            }
            // Any unknown or null name falls back to PREMIUM.
            return PREMIUM
        }
    }
}
