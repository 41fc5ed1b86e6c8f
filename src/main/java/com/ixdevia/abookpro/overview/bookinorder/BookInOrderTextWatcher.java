/*
 * Text watcher that enables the dialog's send button only while the watched text is non-empty; the
 * other two callbacks do nothing.
 */
package com.ixdevia.abookpro.overview.bookinorder;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevia.abookpro.overview.databinding.DialogBookInOrderBinding;

public final class BookInOrderTextWatcher implements TextWatcher {
    public final DialogBookInOrderBinding binding;

    public BookInOrderTextWatcher(DialogBookInOrderBinding binding) {
        this.binding = binding;
    }

    @Override
    @SuppressWarnings("all")
    public final void afterTextChanged(@Nullable Editable s) {
        // A null or zero-length Editable disables the button, so deleting the last character turns
        // it off again, and typing one character turns it back on.
        binding.sendButton
                .setEnabled(!(s == null || s.length() == 0));
    }

    @Override
    @SuppressWarnings("all")
    public final void beforeTextChanged(@NonNull CharSequence s, int start, int count, int after) {
    }

    @Override
    @SuppressWarnings("all")
    public final void onTextChanged(@NonNull CharSequence s, int start, int before, int count) {
    }
}
