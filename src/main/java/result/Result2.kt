package result

import com.garvedex.abook.transfer.model.TransferStatus

/**
 * Result of a transfer (a request, a database action, a callback): a [Success] with its value,
 * or a [Failure] with its status and event. [Error] is the failure side as a whole.
 */
sealed class Result2<out T> {

    class Success<out T>(val status: TransferStatus, val value: T) : Result2<T>() {
        val data: T get() = value

        override fun toString(): String = "Success($status, $value)"
    }

    /** The failure side; a [Failure] is the only kind, so `is Error` and `is Failure` match alike. */
    sealed class Error<out T> : Result2<T>() {
        abstract val status: TransferStatus
        abstract val event: TransferEvent

        @get:JvmName("code")
        val code: TransferStatus get() = status
        val details: TransferStatus get() = status
        val error: TransferEvent get() = event
        val message: String? get() = event.message
        val cause: Throwable? get() = event.cause
        val throwable: Throwable? get() = event.cause
        val exception: Throwable? get() = event.cause

        fun getCode(): TransferStatus = status
        fun errorCode(): TransferStatus = status

        companion object {
            operator fun <T> invoke(status: TransferStatus, event: TransferEvent): Error<T> = Failure(status, event)
            operator fun <T> invoke(status: TransferStatus, message: String?): Error<T> = Failure(status, message)
            operator fun <T> invoke(event: TransferEvent, status: TransferStatus): Error<T> = Failure(status, event)
            operator fun <T> invoke(message: String?, cause: Throwable?): Error<T> = Failure(message, cause)
        }
    }

    class Failure<out T>(override val status: TransferStatus, override val event: TransferEvent) : Error<T>() {
        constructor(status: TransferStatus, message: String?) : this(status, TransferEvent(message, null))
        constructor(message: String?, cause: Throwable?) : this(TransferStatus.GENERAL_ERROR, TransferEvent(message, cause))
        constructor(cause: Throwable?, message: String?) : this(message, cause)
        constructor(event: TransferEvent, cause: Throwable?) : this(TransferStatus.GENERAL_ERROR, TransferEvent(event.message, cause))

        override fun toString(): String = "Failure($status, $event)"
    }

    companion object {
        const val TAG = "Result2"
    }
}
