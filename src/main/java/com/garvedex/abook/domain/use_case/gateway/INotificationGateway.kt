/*
 * Declares a launch count plus a show flag that is written by a suspend setter and read
 * synchronously.
 */
package com.garvedex.abook.domain.use_case.gateway

interface INotificationGateway {
    fun getNumLaunches(): Int
    suspend fun setNeedShow(need: Boolean)
    fun isNeedShow(): Boolean
}
