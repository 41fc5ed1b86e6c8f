/*
 * Captures NetworkManager as a Kodein type token, keeping its type at runtime.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.networkmanager.NetworkManager

import org.kodein.di.TypeReference

class MainSpecialNetworkManager : TypeReference<NetworkManager>()
