package androidx.compose.animation.core

import com.ixdevia.abookpro.entities.achievements.Achievement
import com.ixdevia.abookpro.remote.entity.response.achievements.AchievementResponse

/**
 * App mapper that the shrinker moved into this package: an achievement as
 * the server returns it to the achievement entity. The server's level_updated flag is 1 when the
 * level has just gone up.
 */
object AchievementResponseMapper {

    @JvmStatic
    fun map(response: AchievementResponse): Achievement = Achievement(
        typeId = response.typeId,
        totalUnitCountByLevel = response.totalUnitsCount,
        maxLevel = response.maxLevel,
        name = response.name,
        description = response.description,
        currentUnitCount = response.currentUnitCount,
        progress = response.percent,
        currentLevel = response.currentLevel,
        levelUpdated = response.levelUpdated == 1,
        imageUrl = response.imageUrl,
        smallImageUrl = response.imageSmallUrl,
    )
}
