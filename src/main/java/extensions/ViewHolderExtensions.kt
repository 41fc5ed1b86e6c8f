package extensions

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/** The context of the view the holder shows. */
fun RecyclerView.ViewHolder.itemContext(): Context = itemView.context
