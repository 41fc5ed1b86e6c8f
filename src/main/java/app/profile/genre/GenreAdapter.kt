/*
 * Shows a list of Genre rows in a RecyclerView, diffed by GenreDiffCallback; each bound row gets a
 * kind-0 ClickDispatcher that reads listener back from this adapter and calls onGenreClick with
 * that row's genre.
 */
package app.profile.genre

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.challenges.databinding.ItemProfileGenreBinding
import com.ixdevia.abookpro.challenges.profile.ProfileFragment
import com.ixdevia.abookpro.entities.Genre
import extensions.itemContext as context
import genres.GenreDiffCallback

/**
 * The cast of GenreDiffCallback to ItemCallback<Genre> is unchecked, which this annotation
 * silences.
 */
@Suppress("UNCHECKED_CAST")
class GenreAdapter(
    callback: ProfileFragment,
) : ListAdapter<Genre, GenreAdapter.GenreViewHolder>(GenreDiffCallback() as DiffUtil.ItemCallback<Genre>) {

    val listener: OnGenreClickListener = callback

    interface OnGenreClickListener {
        fun onGenreClick(genre: Genre)
    }

    inner class GenreViewHolder(val binding: ItemProfileGenreBinding) : RecyclerView.ViewHolder(binding.rootView)

    /**
     * submitList diffs against the current list off the main thread, and submitting the same list
     * instance again is ignored.
     */
    fun setItems(items: List<Genre>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreViewHolder {
        val binding = ItemProfileGenreBinding
            .bind(LayoutInflater.from(parent.context).inflate(R.layout.item_profile_genre, parent, false))

        return GenreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        val genre = getItem(position)
        holder.binding.apply {
            rootView.apply {
                // A new dispatcher is built on every bind, so a recycled row reports the genre it
                // now shows.
                setOnClickListener(ClickDispatcher(0, this@GenreAdapter, genre))
                contentDescription = holder.context().getString(R.string.genre_content_description, genre.name)
            }
            image.imageUrl = genre.image
            title.text = genre.name
        }
    }
}
