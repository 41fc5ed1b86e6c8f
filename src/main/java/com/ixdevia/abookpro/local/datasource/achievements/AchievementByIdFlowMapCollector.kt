/*
 * Forwards each value downstream: a non-null AchievementLocal is passed through x1_2.M and the
 * result emitted, while null is emitted as is without that call.
 */
package com.ixdevia.abookpro.local.datasource.achievements

import androidx.compose.material.x1_2
import com.ixdevia.abookpro.entities.achievements.Achievement
import com.ixdevia.abookpro.local.data.achievements.AchievementLocal
import kotlinx.coroutines.flow.FlowCollector

class AchievementByIdFlowMapCollector(
  private val downstream: FlowCollector<Achievement?>
) : FlowCollector<AchievementLocal?> {
  public override suspend fun emit(value: AchievementLocal?): Unit =
    downstream.emit(if (value != null) x1_2.M(value) else null)
}
