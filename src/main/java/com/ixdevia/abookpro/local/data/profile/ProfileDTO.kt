/*
 * Bundles a profile entity with its genres; defaults allow no-argument construction.
 */
package com.ixdevia.abookpro.local.data.profile

import com.ixdevia.abookpro.local.data.GenreLocal

data class ProfileDTO(
    var profileEntity: ProfileEntity = ProfileEntity(),
    var genres: List<GenreLocal> = listOf()
)
