package com.garvedex.abook.views.book

/** Tap on a book's star; isFavorite is the state the star showed when it was tapped. */
interface StarClickListener {
    fun onClick(isFavorite: Boolean)
}
