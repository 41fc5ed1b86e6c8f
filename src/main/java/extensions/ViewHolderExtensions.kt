package extensions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * The context of the holder's item view.
 */
fun RecyclerView.ViewHolder.itemContext(): Context = itemView.context
