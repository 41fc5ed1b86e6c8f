package com.ixdevia.abookpro.common.recycler.viewholders.books;

import android.view.View;

/**
 * Holds no state, so one instance can serve every item.
 */
public final class BookItemClickListener implements View.OnClickListener {

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only reads the holder's factory; the click has no further effect
        BookItemViewHolder.Factory factory = BookItemViewHolder.Factory;
    }
}
