/*
 * Type token for the IRegistrationRepository interface, which keeps its exact type for Kodein
 * bindings and lookups.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.repository.registration.IRegistrationRepository

import org.kodein.di.TypeReference

class IRegistrationRepositoryTypeReference : TypeReference<IRegistrationRepository> ()
