package com.ixdevia.abookpro.bookslist.view.books

import android.view.View
import androidx.fragment.app.Fragment
import androidx.paging.i_2
import androidx.paging.r_2
import com.google.android.gms.internal.ads.dr1
import shimmer.setShimmerVisible

internal class SetupObserversCollect3CollectorItem(
    private val lifecycleOwner: Fragment,
    private val fragment: BooksListFragment,
) {
    suspend fun emit(it: Any?) {
        // Spins until the fragment's view exists.
        while (lifecycleOwner.view == null) {}

        // Any value other than i_2 throws ClassCastException here.
        it as i_2


        val isNotLoading = it.d.a is r_2.c_2
        val isLoading = it.a is r_2.b_2
        val booksListEmpty = isNotLoading && !isLoading && dr1.c(fragment.adapter) && it.d.a is r_2.a_2

        // The shimmer and list never show together: the list is hidden whenever isLoading is true.
        fragment.binding.shimmer.root.setShimmerVisible(isLoading)
        fragment.binding.booksList.visibility =
            if (!isLoading && dr1.f(fragment.adapter)) View.VISIBLE else View.GONE
        fragment.binding.emptyView.root.visibility = if (booksListEmpty) View.VISIBLE else View.GONE
    }
}
