/*
 * Routes a row click by type. 0 sends the achievement to the achievement list adapter's callback,
 * 1 opens the book through the view holder's callback, and any other value logs a banner event and
 * opens the banner's link from the overview fragment.
 */
package app.ui.adapters

import android.view.View
import com.ixdevia.abookpro.challenges.achievements.common.AchievementListAdapter
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookListViewHolder
import com.ixdevia.abookpro.entities.Book
import com.ixdevia.abookpro.entities.RemoteBanner
import com.ixdevia.abookpro.entities.achievements.Achievement
import com.ixdevia.abookpro.overview.BooksOverviewFragment
import com.ixdevia.abookpro.core.fragment.openUrl

/**
 * This is a [View.OnClickListener] that will provide a click listener
 */
class ViewClickListener(
    @JvmField val type: Int,
    @JvmField val subtype: Any?,
    @JvmField val subtypeRecord: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {

        when (type) {
            0 -> {
                val listAdapter = subtype as AchievementListAdapter
                val achievement = subtypeRecord as Achievement
                listAdapter.callback.onAchievementClick(achievement)
            }
            1 -> {
                val adapter = subtype as BookListViewHolder
                val book = subtypeRecord as Book
                adapter.callback.onBookOpen(book)
            }
            else -> {
                // The analytics event is logged before the URL opens. Both subtype and
                // subtypeRecord must match the chosen type, or the casts throw.
                val fragment = subtype  as BooksOverviewFragment
                val obj = subtypeRecord  as RemoteBanner
                fragment.analyticManager.logEvent("Home_page_banner_a")
                fragment.openUrl(obj.adLink)
            }
        }
    }
}
