package mapper

import com.ixdevia.abookpro.entities.ChallengeHistoryEntity
import com.ixdevia.abookpro.remote.entity.response.challenge.ChallengeHistoryResponse

/**
 * A challenge of the history list as the server returns it to its entity. Missing texts become
 * empty, a missing id or status -1.
 */
fun ChallengeHistoryResponse.toEntity() = ChallengeHistoryEntity(
    id = id ?: -1,
    opponentName = opponentName.orEmpty(),
    opponentImage = opponentImage.orEmpty(),
    winCount = winCount,
    startDate = startDate.orEmpty(),
    endDate = endDate.orEmpty(),
    bookTitle = bookTitle.orEmpty(),
    bookImage = bookImage.orEmpty(),
    author = author.orEmpty(),
    reader = reader.orEmpty(),
    genre = genre.orEmpty(),
    totalTime = totalTime.orEmpty(),
    status = status ?: -1,
    reportStatus = reportStatus ?: -1,
)
