package com.garvedex.abook.featurechallenge.presentation.screens.history.common

import com.garvedex.abook.domain.entity.ChallengeHistoryEntity

/** The challenges read in the given genre. */
fun List<ChallengeHistoryEntity>.sortByGenre(genre: String?) = filter { it.genre == genre }

/** The challenges with at least one win. */
fun List<ChallengeHistoryEntity>.sortByWinStatus() = filter { it.winCount > 0 }

/** The challenges that are not running any more (every status but accepted). */
fun List<ChallengeHistoryEntity>.sortWithoutActiveChallenge() =
    filter { it.status != ChallengeHistoryEntity.ACCEPTED_STATUS }
