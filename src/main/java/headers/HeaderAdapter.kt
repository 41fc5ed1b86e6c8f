/*
 * A single-item adapter that inflates item_add_loaded_book and sends taps on the whole cell to the
 * callback it was built with.
 */
package headers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.databinding.ItemAddLoadedBookBinding

/**
 * The one "add a book" cell in front of the loaded books row; a tap calls [onHeaderClick].
 */
class HeaderAdapter(
    private val onHeaderClick: () -> Unit
) : RecyclerView.Adapter<HeaderAdapter.HeaderViewHolder>() {

    class HeaderViewHolder(val binding: ItemAddLoadedBookBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder =
        HeaderViewHolder(
            ItemAddLoadedBookBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_add_loaded_book, parent, false)
            )
        )

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        /**
         * The listener is set again on every bind. setOnClickListener keeps only the latest
         * listener, so rebinding replaces it and never stacks duplicates.
         */
        holder.itemView.setOnClickListener { onHeaderClick() }
    }

    override fun getItemCount(): Int = 1
}
