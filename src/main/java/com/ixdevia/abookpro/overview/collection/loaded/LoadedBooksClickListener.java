package com.ixdevia.abookpro.overview.collection.loaded;

import android.view.View;

import kotlin.reflect.KProperty;

/**
 * Keeps no state, so one instance can be shared by any number of views.
 */
public final class LoadedBooksClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Only reads the fragment's delegated properties; the click has no other effect.
        KProperty<Object>[] properties = LoadedBooksCollectionFragment.delegatedProperties;
    }
}
