/*
 * Keeps the search view's clear button in step with its text and passes each edited query,
 * trimmed, to the search view's query listener. Only afterTextChanged does any work.
 */
package app.search.text

import android.text.Editable
import android.text.TextWatcher
import com.ixdevia.abookpro.common.databinding.LayoutAbookSearchViewBinding
import com.ixdevia.abookpro.common.views.searchview.AbookSearchView
import com.ixdevia.abookpro.core.view.hide
import com.ixdevia.abookpro.core.view.show

class SearchTextWatcher(
    private val binding: LayoutAbookSearchViewBinding,
    private val searchView: AbookSearchView
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // The clear button is only shown while there is text to clear
        if (s.isNullOrEmpty()) {
            binding.closeButton.hide()
        } else {
            binding.closeButton.show()
        }
        // Whitespace-only text keeps the clear button visible but sends an empty query. For
        // example, "  dune " is sent as "dune", and no call is made when queryChangeListener is
        // null.
        searchView.queryChangeListener?.invoke(s?.toString()?.trim() ?: "")
    }
}
