package com.ixdevia.abookpro.android.flow

import kotlinx.coroutines.flow.Flow

/**
 * Emits every upstream value, with negative ones clamped to zero.
 */
fun Flow<Long>.filterNotNegative(): Flow<Long> = FilterNotNegativeMap1(this)
