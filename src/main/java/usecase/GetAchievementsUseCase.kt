package usecase

import com.ixdevia.abookpro.repository.achievements.AchievementsRepository

/**
 * Hands the achievements repository to the view models that list every achievement (profile,
 * achievement list); they read its flow of all achievements.
 */
class GetAchievementsUseCase(val repository: AchievementsRepository)
