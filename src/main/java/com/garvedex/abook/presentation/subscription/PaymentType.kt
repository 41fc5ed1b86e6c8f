/*
 * Enumerates three payment kinds: donation, subscription and ad removal.
 */
package com.garvedex.abook.presentation.subscription

enum class PaymentType {
    DONATE,
    SUBSCRIPTION,
    REMOVE_ADS
}
