/*
 * Contract requiring each gateway to provide a NetworkManager.
 */
package com.garvedex.abook.domain.use_case.common

import com.garvedex.networkmanager.NetworkManager

interface IBaseGateway {
    val networkManager: NetworkManager
}
