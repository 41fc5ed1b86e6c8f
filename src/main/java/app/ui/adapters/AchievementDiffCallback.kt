/*
 * Lets DiffUtil match achievements by typeId and redraw a matched row only when the two
 * achievements are not equal.
 */
package app.ui.adapters

import androidx.recyclerview.widget.DiffUtil
import com.ixdevia.abookpro.entities.achievements.Achievement

class AchievementDiffCallback : DiffUtil.ItemCallback<Achievement>() {
    override fun areContentsTheSame(oldItem: Achievement, newItem: Achievement): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Achievement, newItem: Achievement): Boolean {
        // The same typeId means the same row.
        return oldItem.typeId == newItem.typeId
    }
}
