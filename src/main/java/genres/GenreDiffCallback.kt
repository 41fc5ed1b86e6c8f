/*
 * Lets DiffUtil match genres by id and detect changes through full equality; any non-Genre item
 * throws on cast.
 */
package genres

import androidx.recyclerview.widget.DiffUtil
import com.ixdevia.abookpro.entities.Genre

class GenreDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem as Genre == newItem as Genre
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        ((oldItem as Genre).id == (newItem as Genre).id)
}
