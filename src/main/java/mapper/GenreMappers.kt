package mapper

import com.ixdevia.abookpro.entities.Genre
import com.ixdevia.abookpro.local.data.GenreLocal

/**
 * The reverse of GenreLocal.toGenre: isActive is stored as 1 or 0. Genre carries no book
 * reference, so bookId is -1L.
 */
fun Genre.toLocal() = GenreLocal(
    id = id,
    bookId = -1L,
    name = name,
    image = image,
    isActive = if (isActive) 1 else 0,
    count = count,
    winCount = winCount,
)
