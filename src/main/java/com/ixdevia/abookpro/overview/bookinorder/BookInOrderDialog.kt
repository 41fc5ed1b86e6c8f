/*
 * Shows a dialog where the user types a book order, sends it through the view model, and closes on
 * cancel or once the view model reports the order as sent or failed. Focus and the keyboard go to
 * the text field as soon as the view is created. Results come back as events that are collected
 * only while the view is at least started, so navigation happens only while the dialog is visible.
 */
package com.ixdevia.abookpro.overview.bookinorder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.ixdevia.abookpro.R
import com.ixdevia.abookpro.core.view.showKeyboard
import com.ixdevia.abookpro.core.viewbinding.FragmentViewBindingProperty
import com.ixdevia.abookpro.overview.databinding.DialogBookInOrderBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BookInOrderDialog : Hilt_BookInOrderDialog(R.layout.dialog_book_in_order) {

    private val binding by FragmentViewBindingProperty(this, DialogBookInOrderBinding::class.java)

    private val viewModel: BookInOrderViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.editText.apply {
            requestFocus()
            showKeyboard(this)
        }
        binding.cancelButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.sendButton.setOnClickListener { sendBookOrder() }

        binding.editText.addTextChangedListener(BookInOrderTextWatcher(binding))

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and stops when it drops below
            // that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.orderEvents.collectLatest { event ->
                    while (context == null) {
                        // wait for the context to set
                    }
                    // Any other event leaves the dialog open.
                    if (event == BookInOrderViewModel.BookInOrderEvent.OrderSent ||
                        event == BookInOrderViewModel.BookInOrderEvent.OrderFailed
                    ) {
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    internal fun sendBookOrder() {
        // A null text becomes an empty string, so the view model always receives a non-null order
        // text.
        viewModel.sendBookOrder(binding.editText.text?.toString().orEmpty())
    }

    override fun getTheme(): Int = R.style.AbookDialogFragmentStyle
}
