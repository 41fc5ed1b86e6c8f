package app.ui.adapters

import android.view.View
import com.ixdevia.abookpro.challenges.achievements.common.AchievementListAdapter
import com.ixdevia.abookpro.common.recycler.viewholders.books.BookViewHolder
import com.ixdevia.abookpro.entities.achievements.Achievement
import com.ixdevia.abookpro.entities.ratingbooks.RatingBook

/**
 * This is a [View.OnClickListener] that will provide a click listener
 */
class AchievementClickListener(
    @JvmField val type: Int,
    @JvmField val subtype: Any?,
    @JvmField val subtypeRecord: Any?
    ) : View.OnClickListener {
    /**
     * Type 0 passes the achievement to the adapter's callback; any other type treats the pair as the
     * row's book callback and RatingBook and opens only its inner book.
     */
    override fun onClick(v: View?) {

        when (type) {
            0 -> {
                val listAdapter = subtype as AchievementListAdapter
                val achievement = subtypeRecord as Achievement
                listAdapter.callback.onAchievementClick(achievement)
            }
            else -> {
                val callback = subtype as BookViewHolder.BookActionCallback
                val book = subtypeRecord as RatingBook
                callback.onBookOpen(book.book)
            }
        }
    }
}
