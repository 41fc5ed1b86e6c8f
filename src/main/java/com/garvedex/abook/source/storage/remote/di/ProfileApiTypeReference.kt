/*
 * Captures the ProfileApi type as a token for Kodein instance lookups.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.api.ProfileApi

import org.kodein.di.TypeReference

class ProfileApiTypeReference : TypeReference<ProfileApi> ()
