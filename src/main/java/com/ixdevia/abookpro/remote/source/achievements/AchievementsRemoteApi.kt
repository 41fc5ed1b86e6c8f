/*
 * Declares the Retrofit endpoints for achievements, two GET reads and two POST writes. Each is a
 * suspend call that returns the raw Retrofit Response, so callers can check the status as well as
 * the body.
 */
package com.ixdevia.abookpro.remote.source.achievements

import com.ixdevia.abookpro.remote.entity.request.achievement.AchievementRequest
import com.ixdevia.abookpro.remote.entity.response.achievements.AchievementResponse
import com.ixdevia.abookpro.remote.entity.response.achievements.AchievementsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AchievementsRemoteApi {

    @GET("achievements/achievements")
    suspend fun getAchievements(): Response<AchievementsResponse>

    /**
     * Picks one achievement by the type_id query parameter rather than by a path segment.
     */
    @GET("achievements/achievement")
    suspend fun getAchievement(
        @Query("type_id") typeId: Int
    ): Response<AchievementResponse>

    /**
     * The Unit body type means that only the response status matters for this call.
     */
    @POST("achievements/change-view-status")
    suspend fun changeViewStatus(
        @Body request: AchievementRequest
    ): Response<Unit>

    @POST("achievements/add-progress")
    suspend fun addProgress(
        @Body request: AchievementRequest
    ): Response<AchievementResponse>
}
