package app.ui.adapters

import androidx.recyclerview.widget.o_2
import com.ixdevia.abookpro.entities.achievements.Achievement

class AchievementDiffCallback : o_2.e_2<Any>() {
    /**
     * Needs the whole Achievement equal.
     */
    override fun a(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as Achievement) == (newItem as Achievement)
    }

    /**
     * Matches on typeId alone, so edited fields still match here.
     */
    override fun b(oldItem: Any, newItem: Any): Boolean {
        return (oldItem as Achievement).typeId == (newItem as Achievement).typeId
    }
}
