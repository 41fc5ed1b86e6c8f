/*
 * A fixed-content adapter with one row per entry of speeds. Each row's text is bound by position
 * into the textView of list_item_picker.
 */
package picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.ui.databinding.ListItemPickerBinding

/**
 * The playback speeds the swipe picker lists, one text row each.
 */
class SpeedAdapter : RecyclerView.Adapter<SpeedAdapter.SpeedViewHolder>() {

    /**
     * Nine strings in ascending order, from 0.7 to 2.5. A row's position is its index here, so 1.0
     * is at position 3.
     */
    val speeds = listOf("0.7", "0.8", "0.9", "1.0", "1.25", "1.5", "1.75", "2.0", "2.5")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedViewHolder =
        SpeedViewHolder(
            ListItemPickerBinding.bind(
                LayoutInflater.from(parent.context).inflate(com.ixdevia.abookpro.R.layout.list_item_picker, parent, false)
            )
        )

    override fun getItemCount(): Int = speeds.size

    override fun onBindViewHolder(holder: SpeedViewHolder, position: Int) {
        holder.binding.textView.text = speeds[position]
    }

    class SpeedViewHolder(val binding: ListItemPickerBinding) : RecyclerView.ViewHolder(binding.root)
}
