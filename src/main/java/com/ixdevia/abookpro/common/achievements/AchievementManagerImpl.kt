/*
 * Turns purchases and a reward-limit check into achievement progress and reports whether recording
 * it succeeded. Both interface methods go through processAchievement, which picks a value and
 * calls the use case once.
 */
package com.ixdevia.abookpro.common.achievements

import com.ixdevia.abookpro.billing.sku.AbookPurchases
import com.ixdevia.abookpro.domain.usecases.achievements.AddProgressAchievementUseCase
import com.ixdevia.abookpro.entities.achievements.AchievementType
import result.Result2

class AchievementManagerImpl(
    private val addProgressAchievementUseCase: AddProgressAchievementUseCase
): AchievementMarker {

    /**
     * Maps each of the four listed SKUs to its achievement, for example PREMIUM_MONTH to
     * AudioEmperor. Any other SKU throws IllegalArgumentException instead of returning false, so
     * callers must handle it.
     */
    override suspend fun processPurchase(sku: AbookPurchases): Boolean {
        val achievement = when (sku) {
            AbookPurchases.PREMIUM_YEAR -> AchievementType.AudioOlymp
            AbookPurchases.PREMIUM_MONTH -> AchievementType.AudioEmperor
            AbookPurchases.DISABLE_ADS_YEAR -> AchievementType.AdHater
            AbookPurchases.DISABLE_ADS_MONTH -> AchievementType.AdBlocker
            else -> throw IllegalArgumentException("The ${sku.name} is not found in the achievements")
        }
        return processAchievement(achievement)
    }

    override suspend fun checkLimitReward(): Boolean = processAchievement(AchievementType.AdEnthusiast)

    suspend fun processAchievement(achievement: AchievementType, id: String? = null): Boolean {
        // A non-null id passed by the caller overrides the per-type default value.
        val value = id ?: when (achievement) {
            AchievementType.AdEnthusiast -> "9435439534"
            AchievementType.AdBlocker -> "234023423"
            AchievementType.AdHater -> "234023423"
            AchievementType.AudioEmperor -> "234023423"
            AchievementType.AudioOlymp -> "234023423"
            else -> ""
        }

        // Only a Result2.Success result yields true. Every other result yields false.
        return addProgressAchievementUseCase
            .addProgress(achievement.typeId, value) is Result2.Success
    }
}
