/*
 * Base for strategies that build a PlayerBook from gateways, either as observable LiveData through
 * getBook or once by suspending through getBookAsync; both public calls delegate to protected
 * hooks each subclass implements.
 */
package com.garvedex.abook.domain.use_case.interactor.book.player_strategy

import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.garvedex.abook.domain.entity.playerEntity.PlayerBook

abstract class BookSourceStrategy : Parcelable {

    fun getBook(provider: GatewayProvider): LiveData<PlayerBook> = createBook(provider)
    suspend fun getBookAsync(provider: GatewayProvider): PlayerBook = createBookAsync(provider)

    protected abstract fun createBook(provider: GatewayProvider): LiveData<PlayerBook>
    protected abstract suspend fun createBookAsync(provider: GatewayProvider): PlayerBook

    abstract val bookId: Long
}
