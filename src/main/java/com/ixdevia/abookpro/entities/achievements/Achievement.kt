/*
 * Immutable snapshot of an achievement's level thresholds, current progress and display data.
 */
package com.ixdevia.abookpro.entities.achievements

data class Achievement(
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
) {
    /**
     * Counts the level keys and ignores maxLevel, so three keys at level 3 returns true.
     */
    fun hasMaxLevel() = totalUnitCountByLevel.keys.size == currentLevel
}
