/*
 * Turns product details from the billing library into the subscription cards shown to users. The
 * four products are looked up by their AbookPurchases ids. Each price is the formatted price of
 * the first pricing phase of the first offer, or an empty string when any link of that chain is
 * missing. Both cards depend on the two disable-ads products: without both, the result is empty.
 */
package com.ixdevia.abookpro.billing.common

import android.content.Context
import androidx.core.content.ContextCompat
import com.android.billingclient.api.ProductDetails
import com.ixdevia.abookpro.billing.R
import com.ixdevia.abookpro.billing.sku.AbookPurchases
import com.ixdevia.abookpro.billing.sku.Subscription
import com.ixdevia.abookpro.billing.sku.SubscriptionItem
import com.ixdevia.abookpro.billing.sku.SubscriptionType

class SubscriptionMapper(private val context: Context) {
    /**
     * Returns premium first, then disable ads. With all four ids present the list has two items;
     * with only "month" and "year" present it is empty.
     */
    fun map(sku: Map<String, ProductDetails>): List<SubscriptionItem> {
        val disableAdsMonthSku = sku[AbookPurchases.DISABLE_ADS_MONTH.id]
        val disableAdsYearSku = sku[AbookPurchases.DISABLE_ADS_YEAR.id]
        val premiumMonthSku = sku[AbookPurchases.PREMIUM_MONTH.id]
        val premiumYearSku = sku[AbookPurchases.PREMIUM_YEAR.id]

        // Stays null unless both the month and year disable-ads details exist.
        val disableAdSubscription =
            disableAdsMonthSku
                ?.takeIf { disableAdsYearSku != null }
                ?.let {
                    SubscriptionItem(
                        type = SubscriptionType.DISABLE_ADS,
                        title = context.getString(R.string.disabled_ad_subscription_title),
                        description = context.getString(R.string.disabled_ad_subscription_description),
                        icon = ContextCompat.getDrawable(context, R.drawable.ic_not_camera),
                        month = Subscription(
                            id = disableAdsMonthSku.productId,
                            price = disableAdsMonthSku.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                                ?: "",
                        ),
                        year = Subscription(
                            id = disableAdsYearSku?.productId ?: AbookPurchases.DISABLE_ADS_YEAR.id,
                            price = disableAdsYearSku?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                                ?: "",
                        ),
                    )
                }

        // Built even when premium details are absent, falling back to the enum ids and empty
        // prices, so whether it appears depends only on the check below.
        val premiumSubscription =
            SubscriptionItem(
                type = SubscriptionType.PREMIUM,
                title = context.getString(R.string.premium_subscription_title),
                description = context.getString(R.string.premium_subscription_description),
                icon = ContextCompat.getDrawable(context, R.drawable.ic_headphones),
                month = Subscription(
                    id = premiumMonthSku?.productId
                        ?: AbookPurchases.PREMIUM_MONTH.id,
                    price = premiumMonthSku?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                        ?: "",
                ),
                year = Subscription(
                    id = premiumYearSku?.productId
                        ?: AbookPurchases.PREMIUM_YEAR.id,
                    price = premiumYearSku?.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
                        ?: "",
                ),
            )

        return listOfNotNull(
            premiumSubscription.takeIf {
                // Premium is kept only when both disable-ads products were found; its own details
                // are not checked.
                disableAdsMonthSku != null &&
                    disableAdsYearSku != null
            },
            disableAdSubscription,
        )
    }
}
