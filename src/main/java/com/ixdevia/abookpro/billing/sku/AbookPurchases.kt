/*
 * Maps the app's product ids to billing-library subscription queries, and maps purchases back to
 * an entry.
 */
package com.ixdevia.abookpro.billing.sku

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams

enum class AbookPurchases(val id: String) {
    PREMIUM_MONTH("month"),
    PREMIUM_YEAR("year"),
    DONATE("donate"),
    DISABLE_ADS_MONTH("donate_month"),
    DISABLE_ADS_YEAR("donate_year"),
    CHALLENGE_MONTH("challenge_month"),
    CHALLENGE_YEAR("challenge_year");

    companion object {
        /**
         * Rebuilt on each read. Every entry, including DONATE and the challenge ids, is queried as
         * a subscription.
         */
        val products: List<QueryProductDetailsParams.Product>
            get() = values().map {
                QueryProductDetailsParams
                    .Product
                    .newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS)
                    .setProductId(it.id)
                    .build()
            }

        /**
         * Disable-ads ids are checked before premium ones, so a purchase listing both resolves to
         * disable ads; other ids give null.
         */
        fun Purchase.getAbookPurchase() =
            if (skus.contains(DISABLE_ADS_MONTH.id)) DISABLE_ADS_MONTH
            else if (skus.contains(DISABLE_ADS_YEAR.id)) DISABLE_ADS_YEAR
            else if (skus.contains(PREMIUM_MONTH.id)) PREMIUM_MONTH
            else if (skus.contains(PREMIUM_YEAR.id)) PREMIUM_YEAR
            else null
    }
}
