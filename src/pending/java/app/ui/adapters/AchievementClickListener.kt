package app.ui.adapters

import android.view.View
import com.ixdevia.abookpro.challenges.achievements.common.AchievementListAdapter
import com.ixdevia.abookpro.common.recycler.viewholders.books.RatingBookViewHolder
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
     * Type 0 passes the achievement to the adapter's callback; any other type treats the pair as a
     * view holder and RatingBook and forwards only its inner book.
     */
    override fun onClick(v: View?) {

        when (type) {
            0 -> {
                val listAdapter = subtype as AchievementListAdapter
                val achievement = subtypeRecord as Achievement
                listAdapter.callback.onAchievementClick(achievement)
            }
            else -> {
                val rating = subtype as RatingBookViewHolder
                val book = subtypeRecord as RatingBook
                rating.listener.onBookClick(book.book)
            }
        }
    }
}
