/*
 * Bridges a remote achievements source and a local DAO. The observe methods expose Flows that read
 * only from the local store. The fetch and get methods call the remote source first, then write
 * any successful value into the local store before returning the remote result. Remote failures
 * are logged or rewrapped and returned without touching local data, so the local Flows change only
 * after a successful remote call or a level-updated acknowledgement.
 */
package com.ixdevia.abookpro.repository.achievements

import androidx.compose.material.x1_2
import com.ixdevia.abookpro.entities.achievements.Achievement
import com.ixdevia.abookpro.remote.source.achievements.AchievementsRemoteSourceImpl
import com.garvedex.abook.transfer.extension.fromException
import com.garvedex.abook.transfer.model.TransferStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import localsource.AchievementsLocalStore
import logging.Logger
import result.Result2 as Result

class AchievementsRepositoryImpl(
    private val remote: AchievementsRemoteSourceImpl,
    private val local: AchievementsLocalStore
) :
    AchievementsRepository {

    companion object {
        private val TAG = AchievementsRepository::class.java.simpleName
    }

    override fun observeAllAchievements(): Flow<List<Achievement>> {
        return local.dao.observeAll().map { list -> list.map { x1_2.M(it) } }
    }

    override fun observeAchievementById(id: Int): Flow<Achievement?> {
        return local.dao.observeByTypeId(id).map { it?.let { achievementLocal -> x1_2.M(achievementLocal) } }
    }

    override fun observeAchievementLevelUpdated(): Flow<Boolean> {
        // Emits true when the DAO's updated query yields at least one row and false when it yields
        // none, so two rows give true and zero rows give false.
        return local.dao.observeUpdated()
            .map { list -> list.map { x1_2.M(it) } }
            .map { it.isNotEmpty() }
    }

    override suspend fun setAchievementLevelUpdated(id: Int) {
        val achievement = local.dao.findByTypeId(id)?.let { x1_2.M(it) }
        // Only a stored row whose levelUpdated flag is true triggers the remote view-status call,
        // and a missing row or a false flag makes this method do nothing.
        if (achievement?.levelUpdated == true) {
            remote.changeViewStatus(id)
            // The row is read again after the remote call and its flag is inverted, so the true
            // flag checked above is stored as false.
            val achievementLevelUpdated = local.dao.findByTypeId(id)?.run {
                copy(levelUpdated = !levelUpdated)
            }
            achievementLevelUpdated?.let { local.dao.update(it) }
        }
    }

    override suspend fun fetchAchievement(id: Int, postId: String): Result<Achievement> {
        val call = remote.addProgress(id, postId)
        val achievement = try {
            when (call) {
                is Result.Success -> call.value
                is Result.Failure -> {
                    Logger.tag(TAG)
                    Logger.d("add achievement progress: ${call.code} ${call.message}")
                    // The remote failure is returned unchanged and nothing is written locally.
                    return call
                }
            }
        } catch (e: Exception) {
            val error = Result.fromException(e)
            Logger.tag(TAG)
            Logger.d("add achievement progress: ${error.code} ${error.message}")
            return call
        }
        // Local storage happens only after a successful remote call, and the caller still receives
        // the remote result rather than the stored row.
        local.dao.insert(x1_2.N(achievement))
        return call
    }

    override suspend fun getAchievements(): Result<List<Achievement>> {
        val response = remote.getAllAchievements()
        val result = try {
            when (response) {
                is Result.Success -> response.value
                is Result.Failure -> {
                    Logger.tag(TAG)
                    Logger.d("getAchievementById: ${response.code} ${response.message}")
                    return response
                }
            }
        } catch (e: Exception) {
            val error = Result.fromException(e)
            Logger.tag(TAG)
            Logger.d("getAchievementById: ${error.code} ${error.message}")
            return response
        }

        // The whole list is written in one insertAll call after a successful fetch, and an empty
        // list still reaches insertAll.
        local.dao.insertAll(ArrayList(result.map { x1_2.N(it) }))

        return response
    }

    override suspend fun getAchievementById(id: Int): Result<Achievement> {
        val response = remote.getAchievementById(id)
        val result = try {
            when (response) {
                is Result.Success -> response.value
                is Result.Failure -> {
                    // Unlike the other remote calls here, a failure is rewrapped with
                    // TransferStatus.CANCELED while keeping the original error, so the remote
                    // failure's status is replaced.
                    return Result.Failure(TransferStatus.CANCELED, response.error)
                }
            }
        } catch (e: Exception) {
            val error = Result.fromException(e).error
            return Result.Failure(TransferStatus.CANCELED, error)
        }
        local.dao.insert(x1_2.N(result))
        return response
    }
}
