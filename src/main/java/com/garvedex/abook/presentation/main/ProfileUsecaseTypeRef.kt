/*
 * Captures ProfileUsecase as a Kodein type reference for keying binding lookups.
 */
package com.garvedex.abook.presentation.main

import com.garvedex.abook.domain.use_case.interactor.profile.ProfileUsecase
import org.kodein.di.TypeReference

class ProfileUsecaseTypeRef : TypeReference<ProfileUsecase>()
