/*
 * Captures the AuthorApi type as a Kodein type token for instance lookups.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.api.AuthorApi

import org.kodein.di.TypeReference

class AuthorApiTypeReference : TypeReference<AuthorApi> ()
