package results

/** Maps a pending result to the value handed on. */
interface ResultMapper {
    fun map(source: PendingResult): Any?
}
