/*
 * Fetches a token from the token provider and, if that succeeds, sends the order id together with
 * the token through the profile repository's remote source. All of this runs on the provided
 * dispatcher and yields a Result2<Unit>.
 */
package com.ixdevia.abookpro.domain.usecases.books

import com.ixdevia.abookpro.push.FcmTokenProviderImpl
import com.ixdevia.abookpro.repository.profile.ProfileRepositoryImpl
import com.garvedex.abook.transfer.extension.fromException
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import result.Result2

class SendOrderBookUseCase(
    private val profileRepository: ProfileRepositoryImpl,
    private val fcmTokenProvider: FcmTokenProviderImpl,
    private val dispatcher: DispatcherProvider
) {

    suspend fun sendOrderBook(orderId: String): Result2<Unit> =
        withContext(dispatcher) {
            when (val result = fcmTokenProvider.fetchToken()) {
                is Result2.Success -> try {
                    profileRepository.remoteSource.sendBookOrder(orderId, result.data)
                } catch (e: Exception) {
                    Result2.fromException(e)
                }
                is Result2.Error -> Result2.Error(result.error, result.details)
            }
        }
}
