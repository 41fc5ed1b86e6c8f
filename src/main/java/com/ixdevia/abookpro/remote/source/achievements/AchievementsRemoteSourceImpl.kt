/*
 * Implements the achievements remote source on top of AchievementsRemoteApi, running every request
 * inside loginProvider.withAuth and wrapping it in callAndMap. The three calls that return
 * achievements share one pattern. On success, the response body goes through
 * AchievementResponseMapper, and any exception thrown while mapping is caught and returned as a
 * failure. On error, the code and error are copied into a new Error.
 */
package com.ixdevia.abookpro.remote.source.achievements

import androidx.compose.animation.core.AchievementResponseMapper
import auth.LoginProvider
import com.ixdevia.abookpro.entities.achievements.Achievement
import com.ixdevia.abookpro.remote.entity.request.achievement.AchievementRequest
import com.garvedex.abook.transfer.extension.callAndMap
import com.garvedex.abook.transfer.extension.failure
import com.garvedex.abook.transfer.extension.mapToUnit
import com.garvedex.abook.transfer.extension.success
import result.Result2 as ApiResult

class AchievementsRemoteSourceImpl(
    private val loginProvider: LoginProvider,
    private val achievementsApi: AchievementsRemoteApi
) : AchievementsRemoteSource {
    override suspend fun getAllAchievements(): ApiResult<List<Achievement>> = loginProvider.withAuth {
        when (val result = callAndMap { achievementsApi.getAchievements() }) {
            is ApiResult.Success -> try {
                // The whole list is mapped in one expression, so a single entry that fails to map
                // turns the entire result into a failure.
                ApiResult.success(result.data.achievements.map { AchievementResponseMapper.map(it) })
            } catch (e: Exception) {
                ApiResult.failure(e)
            }
            is ApiResult.Error -> ApiResult.Error(result.code, result.error)
        }
    }

    override suspend fun getAchievementById(typeId: Int): ApiResult<Achievement> = loginProvider.withAuth {
        when (val result = callAndMap { achievementsApi.getAchievement(typeId) }) {
            is ApiResult.Success -> try {
                ApiResult.success(AchievementResponseMapper.map(result.data))
            } catch (e: Exception) {
                ApiResult.failure(e)
            }
            is ApiResult.Error -> ApiResult.Error(result.code, result.error)
        }
    }

    override suspend fun changeViewStatus(achievementId: Int): ApiResult<Unit> = loginProvider.withAuth {
        callAndMap {
            achievementsApi.changeViewStatus(AchievementRequest(achievementId))
        }.mapToUnit()
    }

    override suspend fun addProgress(typeId: Int, androidId: String): ApiResult<Achievement> = loginProvider.withAuth {
        // Unlike changeViewStatus, this request sends androidId together with the id.
        when (val result = callAndMap { achievementsApi.addProgress(AchievementRequest(typeId, androidId)) }) {
            is ApiResult.Success -> try {
                ApiResult.success(AchievementResponseMapper.map(result.data))
            } catch (e: Exception) {
                ApiResult.failure(e)
            }
            is ApiResult.Error -> ApiResult.Error(result.code, result.error)
        }
    }
}
