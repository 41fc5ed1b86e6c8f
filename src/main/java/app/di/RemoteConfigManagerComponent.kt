/*
 * Hilt's fragment component builder for the main activity: fragment() records the fragment and
 * returns the same builder so calls can chain, and build() creates a FragmentComponentImpl from
 * the app, retained and activity components given at construction.
 */
package app.di

import androidx.fragment.app.Fragment
import dagger.hilt.android.internal.builders.FragmentComponentBuilder

/** Builds the fragment component under the activity component that hands it out. */
class RemoteConfigManagerComponent(
    private val appComponent: AppComponent,
    private val retainedComponent: ActivityRetainedCImpl,
    private val activityComponent: MainActivityComponent,
) : FragmentComponentBuilder {
    private var fragment: Fragment? = null

    /**
     * Returns this builder so that fragment(...).build() can be written as one chain.
     */
    override fun fragment(fragment: Fragment): RemoteConfigManagerComponent {
        this.fragment = fragment
        return this
    }

    override fun build(): FragmentComponentImpl =
        FragmentComponentImpl(appComponent, retainedComponent, activityComponent)
}
