/*
 * Converts each upstream list element by element through x1_2.M, keeping order, and emits the new
 * list downstream.
 */
package com.ixdevia.abookpro.local.datasource.achievements

import androidx.compose.material.x1_2
import com.ixdevia.abookpro.entities.achievements.Achievement
import com.ixdevia.abookpro.local.data.achievements.AchievementLocal
import kotlinx.coroutines.flow.FlowCollector

class AchievementLevelUpdatedFlowMapCollector(
  private val downstream: FlowCollector<List<Achievement>>
) : FlowCollector<List<AchievementLocal>> {
  public override suspend fun emit(value: List<AchievementLocal>) {
    // Sized to the input, so an empty list still emits an empty list.
    val destination = ArrayList<Achievement>(value.size)
    for(item in value) {
        destination.add(x1_2.M(item))
    }
		downstream.emit(destination)
  }
}
