/*
 * Wraps a flow of AchievementLocal lists so each list collected is re-emitted as a list of
 * Achievement, built by AchievementLevelUpdatedFlowMapCollector; nothing runs until collect is
 * called.
 */
package com.ixdevia.abookpro.local.datasource.achievements

import com.ixdevia.abookpro.entities.achievements.Achievement
import com.ixdevia.abookpro.local.data.achievements.AchievementLocal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AchievementLevelUpdatedFlowMap(
  private val upstream: Flow<List<AchievementLocal>>
) : Flow<List<Achievement>> {
  override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
    upstream.collect(AchievementLevelUpdatedFlowMapCollector(collector))
  }
}
