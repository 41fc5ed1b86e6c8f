/*
 * Immutable record of one achievement's level state, unit counts and progress.
 */
package com.ixdevia.abookpro.local.data.achievements

/**
 * Per-level unit totals are keyed by String, while levels themselves are Int.
 */
data class AchievementLocal(
    val typeId: Int,
    val totalUnitCountByLevel: Map<String, Int>,
    val maxLevel: Int,
    val name: String,
    val description: String,
    val currentUnitCount: Int,
    val progress: Float,
    val currentLevel: Int,
    val levelUpdated: Boolean,
    val imageUrl: String,
    val smallImageUrl: String
)
