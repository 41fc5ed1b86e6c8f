package com.ixdevia.abookpro.common.views.searchview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.search.text.SearchTextWatcher
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.common.databinding.LayoutAbookSearchViewBinding

/**
 * The text watcher is attached in init, so clearing or setting the text fires it the same as
 * typing does.
 */
class AbookSearchView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    var query: String
        get() = binding.searchEdit.text?.toString() ?: ""
        set(value) { binding.searchEdit.setText(value) }

    /**
     * Only setOnQueryChangeListener assigns this; outside callers can read it but not set it.
     */
    var queryChangeListener: ((String) -> Unit)? = null
        private set

    private val binding: LayoutAbookSearchViewBinding =
        LayoutAbookSearchViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.abook_search_view, this))

    /**
     * This block must stay below binding, because property initializers and init blocks run in
     * declaration order.
     */
    init {
        binding.searchEdit.addTextChangedListener(SearchTextWatcher(binding, this))
        // Clearing the text fires the watcher with an empty query, so closing also resets the
        // search.
        binding.closeButton.setOnClickListener { view ->
            binding.searchEdit.text?.clear()
        }
    }

    fun setOnQueryChangeListener(listener: (String) -> Unit) {
        queryChangeListener = listener
    }
}
