/*
 * Renders the load-state row that Paging adds before or after a list. The row shows a progress bar
 * while loading and a retry button after an error, except that ItemsNotFoundException hides both.
 * The retry lambda is attached once per holder and runs on every tap of its button.
 */
package app.paging

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.databinding.ItemLinearLoadStateBinding
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show
import com.ixdevia.abookpro.entities.paging.ItemsNotFoundException

/** Adapter that displays a progress bar or a retry button depending on the [LoadState]. */
class LinearLoadStateAdapter(

    /** Callback for reloading data when the user taps the retry button. */
    val retry: () -> Unit

) : LoadStateAdapter<LinearLoadStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        // NotLoading leaves the views untouched; by default, LoadStateAdapter only shows this row
        // for Loading and Error.
        if (loadState !is LoadState.NotLoading) {
            with(holder.binding) {
                if (loadState is LoadState.Loading) {
                    progressBar.show()
                    retryButton.hide()
                } else if (loadState is LoadState.Error) {
                    // A not-found error hides both views, so the row offers neither progress nor
                    // retry.
                    if (loadState.error is ItemsNotFoundException) {
                        progressBar.hide()
                        retryButton.hide()
                    } else {
                        progressBar.hide()
                        retryButton.show()
                    }
                }
            }
        }
    }

    /**
     * The view is inflated without attaching it, leaving RecyclerView to add it to the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder =
        LoadStateViewHolder(
            ItemLinearLoadStateBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_linear_load_state,
                    parent,
                    false
                )
            )
        )

    /**
     * The holder is inner so that its click listener can call the adapter's retry.
     */
    inner class LoadStateViewHolder(val binding: ItemLinearLoadStateBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once at creation, so rebinding the holder to new states never
            // stacks extra listeners.
            binding.retryButton.setOnClickListener { retry() }
        }
    }
}
