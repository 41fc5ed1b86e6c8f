/*
 * Captures the RegistrationApi type as a token for Kodein instance lookups.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.api.RegistrationApi

import org.kodein.di.TypeReference

class RegistrationApiTypeReference : TypeReference<RegistrationApi> ()
