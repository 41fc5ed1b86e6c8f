/*
 * Base for the genres screen that reads its launch arguments and chooses the phone or tablet
 * variant. newInstance reads AppSharedSettings from the activity. When a vertical UI is wanted, it
 * returns GenresFragmentPhone with no arguments. Otherwise it returns GenresFragmentTablet with
 * the start genre id and name stored in its bundle.
 */
package com.garvedex.abook.presentation.genres

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.garvedex.abook.core.utils.AppSharedSettings
import com.garvedex.abook.presentation.genres.phone.GenresFragmentPhone
import com.garvedex.abook.presentation.genres.tablet.GenresFragmentTablet
import com.garvedex.core.presentation.fragment.BaseFragment

abstract class GenresFragment<B : ViewDataBinding> : BaseFragment<B>() {
    /**
     * Falls back to -1 when there are no arguments or no stored id, so a phone fragment built by
     * newInstance reads -1 here and an empty name below.
     */
    protected val startGenreId: Long
        get() = arguments?.getLong(KEY_GENRE_ID, -1) ?: -1

    protected val startGenreName: String
        get() = arguments?.getString(KEY_GENRE_NAME, "") ?: ""

    companion object {
        private const val KEY_GENRE_ID = "key:genre_id"
        private const val KEY_GENRE_NAME = "key:genre_name"

        fun newInstance(
            activity: AppCompatActivity,
            startGenreId: Long,
            startGenreName: String
        ): GenresFragment<*> {
            val settings = AppSharedSettings(activity)
            return if (settings.isNeedUseVerticalUI()) {
                GenresFragmentPhone()
            } else {
                GenresFragmentTablet().apply {
                    arguments = Bundle().apply {
                        putLong(KEY_GENRE_ID, startGenreId)
                        putString(KEY_GENRE_NAME, startGenreName)
                    }
                }
            }
        }
    }
}
