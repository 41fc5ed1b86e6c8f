/*
 * A ViewModel with no members; its two constructor arguments are plain parameters, not stored
 * properties.
 */
package com.ixdevia.abookpro.challenges.challengestatistic

import androidx.compose.ui.input.pointer.f
import androidx.lifecycle.ViewModel
import app.media2.SourceWrapper

class ChallengeStatisticViewModel (
    getProfileUseCase: f,
    getCurrentChallengeUseCase: SourceWrapper,
) : ViewModel() {



}
