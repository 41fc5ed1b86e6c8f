package com.ixdevia.abookpro.repository.achievements;

import com.ixdevia.abookpro.entities.achievements.Achievement;
import com.ixdevia.abookpro.local.datasource.achievements.AchievementsLocalSourceImpl$getAchievementByIdFlow$$inlined$map$1;
import com.ixdevia.abookpro.local.datasource.achievements.AchievementsLocalSourceImpl$getAchievementsAll$$inlined$map$1;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import result.Result2;

/**
 * Repository for managing achievement data.
 */
public interface AchievementsRepository {
    /**
     * Fetches one achievement for the given language and delivers it wrapped in Result, so callers
     * must check for failure.
     */
    Object fetchAchievement(int achievementId, String language, Continuation<? super Result2<Achievement>> $completion);

    /**
     * Reads one achievement by id with no language argument, unlike fetchAchievement.
     */
    Object getAchievementById(int achievementId, Continuation<? super Result2<Achievement>> $completion);

    AchievementsLocalSourceImpl$getAchievementByIdFlow$$inlined$map$1 observeAchievementById(int achievementId);

    /**
     * Emits the level-updated state, which setAchievementLevelUpdated sets for a single
     * achievement id.
     */
    AchievementsRepositoryImpl$isAchievementLevelUpdated$$inlined$map$1 observeAchievementLevelUpdated();

    Object setAchievementLevelUpdated(int achievementId, Continuation<? super Unit> $completion);

    Object getAchievements(Continuation<? super Result2<List<Achievement>>> $completion);

    AchievementsLocalSourceImpl$getAchievementsAll$$inlined$map$1 observeAllAchievements();
}
