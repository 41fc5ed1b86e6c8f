package results

/** A result that may still be on its way. */
interface PendingResult
