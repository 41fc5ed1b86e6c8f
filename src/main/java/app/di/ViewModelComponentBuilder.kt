/*
 * Hilt's builder for the view-model component: savedStateHandle() and viewModelLifecycle() each
 * store their argument and return the same builder, so the calls chain. build() makes the
 * ViewModelFactories from the app and retained components.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle

/** Builds the view-model component: the factories of every view model the activity can create. */
class ViewModelComponentBuilder(
    private val appComponent: AppComponent,
    private val retainedComponent: ActivityRetainedCImpl,
) : dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null
    private var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
        savedStateHandle = handle
        return this
    }

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
        viewModelLifecycle = lifecycle
        return this
    }

    /**
     * A new ViewModelFactories is made on each call from the two components given at construction.
     */
    override fun build(): ViewModelFactories = ViewModelFactories(appComponent, retainedComponent)
}
