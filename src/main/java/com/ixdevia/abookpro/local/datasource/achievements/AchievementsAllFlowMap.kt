/*
 * Cold Flow adapter: collecting it collects upstream through AchievementsAllFlowMapCollector, so
 * every AchievementLocal list arrives downstream as an Achievement list, one emission per upstream
 * emission.
 */
package com.ixdevia.abookpro.local.datasource.achievements

import com.ixdevia.abookpro.entities.achievements.Achievement
import com.ixdevia.abookpro.local.data.achievements.AchievementLocal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AchievementsAllFlowMap(
  private val upstream: Flow<List<AchievementLocal>>
) : Flow<List<Achievement>> {
  override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
    upstream.collect(AchievementsAllFlowMapCollector(collector))
  }
}
