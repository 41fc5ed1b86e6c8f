/*
 * Converts achievements between the database row type and the entity in both directions, and
 * unpacks the server's banner response into a RemoteBanner. Each function is a plain
 * field-for-field copy with no defaults or checks. A field added to one type must be added to
 * every mapper that touches it.
 */
package androidx.compose.material

import com.ixdevia.abookpro.entities.RemoteBanner
import com.ixdevia.abookpro.entities.achievements.Achievement
import com.ixdevia.abookpro.local.data.achievements.AchievementLocal
import com.ixdevia.abookpro.remote.entity.response.remotebanner.RemoteBannerResponse

/**
 * App mappers that the shrinker moved into this package under an obfuscated name: achievements
 * between the database row and the entity, and the remote banner response to its entity.
 */
object x1_2 {

    /**
     * M and N copy the same eleven fields; levelUpdated passes straight through, because both
     * sides hold it in the same form.
     */
    @JvmStatic
    fun M(local: AchievementLocal): Achievement = Achievement(
        typeId = local.typeId,
        totalUnitCountByLevel = local.totalUnitCountByLevel,
        maxLevel = local.maxLevel,
        name = local.name,
        description = local.description,
        currentUnitCount = local.currentUnitCount,
        progress = local.progress,
        currentLevel = local.currentLevel,
        levelUpdated = local.levelUpdated,
        imageUrl = local.imageUrl,
        smallImageUrl = local.smallImageUrl,
    )

    /**
     * The reverse direction of M, field for field, so a field change must be made in both.
     */
    @JvmStatic
    fun N(achievement: Achievement): AchievementLocal = AchievementLocal(
        typeId = achievement.typeId,
        totalUnitCountByLevel = achievement.totalUnitCountByLevel,
        maxLevel = achievement.maxLevel,
        name = achievement.name,
        description = achievement.description,
        currentUnitCount = achievement.currentUnitCount,
        progress = achievement.progress,
        currentLevel = achievement.currentLevel,
        levelUpdated = achievement.levelUpdated,
        imageUrl = achievement.imageUrl,
        smallImageUrl = achievement.smallImageUrl,
    )

    /**
     * Only the response's android block is read; run makes it the receiver, so the twelve names
     * below are its properties.
     */
    @JvmStatic
    fun L(response: RemoteBannerResponse): RemoteBanner = response.android.run {
        RemoteBanner(
            smallBgImage = smallBgImage,
            mediumBgImage = mediumBgImage,
            largeBgImage = largeBgImage,
            image = image,
            adLink = adLink,
            title = title,
            description = description,
            textButton = textButton,
            bannerColor = bannerColor,
            buttonColor = buttonColor,
            buttonTextColor = buttonTextColor,
            textColor = textColor,
        )
    }
}
