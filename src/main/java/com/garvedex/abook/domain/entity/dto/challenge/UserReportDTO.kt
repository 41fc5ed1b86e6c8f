/*
 * Report text for a book and a challenge, linked by id.
 */
package com.garvedex.abook.domain.entity.dto.challenge

/**
 * Every field has a default, so an empty instance can be built and filled later.
 */
data class UserReportDTO(
    var bookId: Long = -1,
    var challengeId: Long = -1,
    var description: String = "",
    var bookSummary: String = "",
    var mainCharacters: String = "",
    var interest: String = "",
    var dislike: String = ""
)
