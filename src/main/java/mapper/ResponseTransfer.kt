package mapper

import com.garvedex.abook.transfer.extension.success
import com.garvedex.abook.transfer.model.TransferStatus
import retrofit2.Response
import result.Result2
import result.TransferEvent

/**
 * A successful response: its body is the value.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Response<T>.successful(): Result2<T> = Result2.success(body() as T)

/**
 * A request the server refused (4xx): a user error whose message is the error body, or the
 * status message when there is none.
 */
fun <T> Response<T>.clientError(): Result2<T> =
    Result2.Failure(TransferStatus.USER_ERROR, TransferEvent(errorMessage(), null))

/**
 * A request the server could not serve (5xx): a network error with the same message.
 */
fun <T> Response<T>.serverError(): Result2<T> =
    Result2.Failure(TransferStatus.NETWORK_ERROR, TransferEvent(errorMessage(), null))

private fun Response<*>.errorMessage(): String =
    errorBody()?.string()?.takeIf { it.isNotBlank() } ?: raw().message
