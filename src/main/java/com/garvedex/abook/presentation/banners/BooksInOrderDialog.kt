/*
 * Lets a fragment receive a string result under the books-in-order key, which names both the
 * request and the bundle entry.
 */
package com.garvedex.abook.presentation.banners

import androidx.fragment.app.Fragment
import com.garvedex.abook.core.presentation.setFragmentResultListener

fun Fragment.setOnBooksInOrderResultListener(listener: (String) -> Unit) {
    setFragmentResultListener("BOOKS_IN_ORDER_RESULT_KEY") { _, bundle ->
        val result = bundle.getString("BOOKS_IN_ORDER_RESULT_KEY")
        // A missing or null string is dropped, so the listener only sees non-null values.
        result?.let(listener)
    }
}
