/*
 * Links one user id to one genre id; both are required.
 */
package com.ixdevia.abookpro.local.data.profile

data class UserWithGenre(
    val userId: Long,
    val genreId: Long
)
