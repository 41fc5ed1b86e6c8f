/*
 * Callback pair for a book dialog: cancellation, or the chosen Book.
 */
package com.ixdevia.abookpro.core.dialogs;

import com.ixdevia.abookpro.entities.Book;

public interface BookDialogListener {
    void onDialogCancelled();
    void onBookSelected(Book book);
}
