/*
 * Holds a fixed listened-time amount and passes it to incListenedTime each time it is invoked,
 * without switching dispatcher.
 */
package com.ixdevia.abookpro.domain.usecases.limits

import app.limits.LimitsRepository

internal class IncListenedTimeBlock(
    private val limitsRepository: LimitsRepository,
    private val listenedTime: Long
) {
    suspend operator fun invoke() = limitsRepository.incListenedTime(listenedTime)
}
