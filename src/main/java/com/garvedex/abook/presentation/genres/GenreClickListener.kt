/*
 * Callbacks for a chosen genre, with separate phone and tablet variants.
 */
package com.garvedex.abook.presentation.genres

interface GenreClickListener {
    fun onClick(genreName: String, genreId: Long, emptyMessage: String)
    fun onTabletClick(genreName: String, genreId: Long, emptyMessage: String)
}
