package com.garvedex.abook.featurechallenge

/** Store product ids of the challenge subscriptions. */
object BillingConstants {
    const val CHALLENGE_MONTH = "challenge_month"
    const val CHALLENGE_YEAR = "challenge_year"
}
