/*
 * Wraps a flow of nullable local achievement rows so collecting it yields Achievement values
 * instead; the conversion happens in AchievementByIdFlowMapCollector as each value arrives.
 */
package com.ixdevia.abookpro.local.datasource.achievements

import com.ixdevia.abookpro.entities.achievements.Achievement
import com.ixdevia.abookpro.local.data.achievements.AchievementLocal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AchievementByIdFlowMap(
  private val upstream: Flow<AchievementLocal?>
) : Flow<Achievement?> {
  override suspend fun collect(collector: FlowCollector<Achievement?>) {
    upstream.collect(AchievementByIdFlowMapCollector(collector))
  }
}
