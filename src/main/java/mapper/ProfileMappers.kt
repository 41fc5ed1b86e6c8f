package mapper

import com.google.android.gms.internal.ads.GenreResponseMapper
import com.ixdevia.abookpro.entities.Profile
import com.ixdevia.abookpro.remote.entity.response.challenge.ProfileMainInfoResponse

/**
 * The profile as the server returns it to the profile entity. Missing texts become empty, missing
 * numbers -1 (the entity shows a count of -1 as "0"); a missing rating stays null.
 */
fun ProfileMainInfoResponse.toProfile() = Profile(
    id = id ?: -1,
    email = email ?: "",
    userName = userName ?: "",
    lastName = lastName ?: "",
    avatar = avatar ?: "",
    genres = genres?.map { GenreResponseMapper.map(it) } ?: emptyList(),
    score = score ?: -1,
    level = level ?: "",
    status = status ?: -1,
    facebookId = facebookId ?: -1,
    challengesCount = challengesCount ?: -1,
    winsCount = winsCount ?: -1,
    rating = rating,
    readingBookCount = readingBookCount ?: -1,
    favoriteBookCount = favoriteBookCount ?: -1,
    loadedBookCount = loadedBookCount ?: -1,
)
