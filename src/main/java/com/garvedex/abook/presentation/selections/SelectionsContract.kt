/*
 * Defines the contract for the selections screen: the view model receives search clicks and passes
 * the query text on to a router for navigation.
 */
package com.garvedex.abook.presentation.selections

import androidx.appcompat.app.AppCompatActivity

import com.garvedex.core.presentation.fragment.BaseViewModel

interface SelectionsContract {

    interface ViewModel : BaseViewModel {
        val router: Router
        fun searchAuthorsClick(author: String)
        fun searchReadersClick(reader: String)
    }

    interface Router {
        fun setupActivity(activity: AppCompatActivity)
        fun goToSearchAuthors(query: String)
        fun goToSearchReaders(query: String)
    }
}
