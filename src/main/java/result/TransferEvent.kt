package result

/**
 * What went wrong in a failed transfer: a readable message and the exception behind it, if any.
 */
class TransferEvent(val message: String?, val cause: Throwable?) {
    val throwable: Throwable? get() = cause
    val exception: Throwable? get() = cause
    val error: Throwable? get() = cause

    override fun toString(): String = "TransferEvent(message=$message, cause=$cause)"
}
