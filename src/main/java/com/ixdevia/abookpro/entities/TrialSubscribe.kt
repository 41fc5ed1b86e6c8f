/*
 * Trial subscription state; empty() gives a non-trial value with both dates null.
 */
package com.ixdevia.abookpro.entities

data class TrialSubscribe(
    val isTrial: Boolean,
    val startTrialDate: Long?,
    val endTrialDate: Long?
) {

    companion object {

        fun empty(): TrialSubscribe {
            return TrialSubscribe(false, null, null)
        }
    }
}
