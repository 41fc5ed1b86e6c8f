package androidx.appcompat.widget

import app.settings.flags.FlagSource
import kotlinx.coroutines.CoroutineDispatcher

/** Reads the night-mode setting (the settings view model's use case): the repository and its dispatcher. */
class GetIsNightModeUseCase(@JvmField val repository: FlagSource, @JvmField val dispatcher: CoroutineDispatcher)
