package header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.databinding.ItemAddMyBookBinding

/**
 * The one "add a book from storage" cell in front of the local books row; a tap calls [onClick].
 */
class InputStorageHeaderAdapter(
    private val onClick: () -> Unit
) : RecyclerView.Adapter<InputStorageHeaderAdapter.HeaderViewHolder>() {

    class HeaderViewHolder(val binding: ItemAddMyBookBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder =
        HeaderViewHolder(
            ItemAddMyBookBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_add_my_book, parent, false)
            )
        )

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.itemView.setOnClickListener { onClick() }
    }

    override fun getItemCount(): Int = 1
}
