/*
 * Flat record pairing a user id and name with a win count.
 */
package com.ixdevia.abookpro.entities

data class ProfileStatisticsEntity(val id: Long, val fullName: String, val winCount: Long)
