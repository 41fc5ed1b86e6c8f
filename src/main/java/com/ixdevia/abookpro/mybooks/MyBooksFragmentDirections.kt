package com.ixdevia.abookpro.mybooks

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.strategies.BookInfoSourceStrategy
import com.ixdevia.abookpro.entities.Book

/**
 * The actions out of my local books: the sort screen, the book editor, the book's info screen.
 */
class MyBooksFragmentDirections private constructor() {
    companion object {
        fun globalActionLocalBooksFilters(): NavDirections =
            ActionOnlyNavDirections(R.id.global_action_local_books_filters)

        fun actionGlobalBookRedactorFragment(myBook: Book?): NavDirections = ActionGlobalBookRedactorArgs(myBook)

        fun toBooksInfo(strategy: BookInfoSourceStrategy.LocalBook): NavDirections = ToBooksInfoArgs(strategy)
    }
}
