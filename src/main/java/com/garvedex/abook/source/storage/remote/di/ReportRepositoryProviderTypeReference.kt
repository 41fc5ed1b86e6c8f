/*
 * Type token naming ReportApi, which ReportRepositoryProvider uses to resolve its dependency.
 */
package com.garvedex.abook.source.storage.remote.di

import com.garvedex.abook.source.storage.remote.api.ReportApi

import org.kodein.di.TypeReference

class ReportRepositoryProviderTypeReference : TypeReference<ReportApi>()
