package app.profile.genre

import com.ixdevia.abookpro.entities.achievements.Achievement

/**
 * Click callback of the achievement lists; the list adapter and its click listener report the
 * clicked achievement here and the host screen opens it.
 */
interface AchievementCallback {
    fun achievementClicked(achievement: Achievement) = onAchievementClick(achievement)

    fun onAchievementClick(achievement: Achievement) = openAchievement(achievement)

    fun openAchievement(achievement: Achievement) {}
}
