/*
 * Type token naming FeedbackApi, which FeedbackRepositoryProvider uses to resolve its dependency.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.api.FeedbackApi

import org.kodein.di.TypeReference

class FeedbackRepositoryProviderTypeReference : TypeReference<FeedbackApi>()
