package re

/** Whether the player holds a book: the main screen makes room for the player strip while it does. */
data class BookPresenceState(val isPresent: Boolean)
