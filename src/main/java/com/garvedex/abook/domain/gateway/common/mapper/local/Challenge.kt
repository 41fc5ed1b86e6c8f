/*
 * Converts challenge display state between ChallengeStateEntity and ShowedChallengeLocal, copying
 * challengeId and challengeState unchanged in each direction. The list overloads apply the
 * single-item mapper to each element.
 */
package com.garvedex.abook.domain.gateway.common.mapper.local

import com.garvedex.abook.domain.entity.ChallengeStateEntity
import com.garvedex.abook.source.storage.local.data.challenge.ShowedChallengeLocal

fun ShowedChallengeLocal.toEntity() =
    ChallengeStateEntity(
        challengeId = this.challengeId,
        challengeState = this.challengeState
    )

fun List<ShowedChallengeLocal>.toEntity() = map { it.toEntity() }

fun ChallengeStateEntity.toLocal() =
    ShowedChallengeLocal(
        challengeId = this.challengeId,
        challengeState = this.challengeState
    )

fun List<ChallengeStateEntity>.toLocal() = map { it.toLocal() }
