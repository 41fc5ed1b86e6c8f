/*
 * Builds the NavDirections for the navigation actions out of the book screen. The private
 * constructor leaves only the companion factories. Each factory returns a new object per call.
 * Every action except the player action carries just its action id and no arguments. The player
 * action also carries the book in a Bundle.
 */
package com.ixdevia.abookpro.bookinfo.portrait

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.entities.Book

/**
 * The actions out of the book screen: rating, authors, readers, genre, series, ads, sleep timer
 * and the player, which takes the book along.
 */
class BookPlayerPortraitFragmentDirections private constructor() {
    /**
     * Callers reach the factories through the class name; there is no instance to create.
     */
    companion object {
        fun actionBookPlayerFragmentToRateDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bookPlayerFragment_to_rateDialog)

        fun actionBookPlayerFragmentToUpdateAppBottomSheet(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bookPlayerFragment_to_updateAppBottomSheet)

        fun actionBookPlayerFragmentToAuthorsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bookPlayerFragment_to_authorsFragment)

        fun actionBookPlayerFragmentToReadersFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bookPlayerFragment_to_readersFragment)

        fun actionBookPlayerFragmentToGenreFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bookPlayerFragment_to_genreFragment)

        fun actionBookPlayerFragmentToSeriesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bookPlayerFragment_to_seriesFragment)

        fun actionBookPlayerFragmentToAdsDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bookPlayerFragment_to_adsDialog)

        fun actionBookPlayerFragmentToTimerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_bookPlayerFragment_to_timerFragment)

        /**
         * This is an anonymous NavDirections rather than ActionOnlyNavDirections because this
         * action needs arguments.
         */
        fun actionBookPlayerFragmentToPlayerFragment(book: Book): NavDirections = object : NavDirections {
            override val actionId: Int = R.id.action_bookPlayerFragment_to_playerFragment
            // The Bundle is built once, when the object is created, and holds the Book under the
            // key "book". The player destination must read that same key. bundleOf throws
            // IllegalArgumentException if Book is a type a Bundle cannot hold.
            override val arguments: Bundle = bundleOf("book" to book)
        }
    }
}
