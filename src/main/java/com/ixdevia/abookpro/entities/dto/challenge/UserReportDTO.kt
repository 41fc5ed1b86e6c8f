/*
 * Mutable report holder whose defaults allow building it with no arguments and then setting fields
 * individually.
 */
package com.ixdevia.abookpro.entities.dto.challenge

data class UserReportDTO (
    var bookId: Long = -1,
    var challengeId: Long = -1,
    var description: String = "",
    var bookSummary: String = "",
    var mainCharacters: String = "",
    var interest: String = "",
    var dislike: String = ""
)
