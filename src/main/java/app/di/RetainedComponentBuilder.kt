/*
 * Hilt's builder for the activity-retained component: savedStateHandleHolder() stores the holder
 * and returns the same builder, and build() creates an ActivityRetainedCImpl from the app
 * component.
 */
package app.di

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/** Builds the activity-retained component, one per retained activity scope. */
class RetainedComponentBuilder(private val appComponent: AppComponent) : ActivityRetainedComponentBuilder {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Returns this builder so the holder call and build() can chain.
     */
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): RetainedComponentBuilder {
        savedStateHandleHolder = holder
        return this
    }

    override fun build(): ActivityRetainedCImpl = ActivityRetainedCImpl(appComponent)
}
