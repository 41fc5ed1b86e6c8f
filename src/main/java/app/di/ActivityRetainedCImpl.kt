/*
 * Holds the singleton AppComponent and one retained lifecycle. From that pair it builds a
 * MainActivityComponent for each activity instance through a throwaway builder.
 */
package app.di

import android.app.Activity
import com.ixdevia.abookpro.main.di.MainDiHolder
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint

/**
 * The activity-retained component: it survives configuration changes and builds the activity
 * component for each activity instance.
 */
class ActivityRetainedCImpl(@JvmField val appComponent: AppComponent) :
    ActivityRetainedComponent,
    dagger.hilt.internal.GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * One lifecycle instance per retained component, returned on every request for it.
     */
    private val lifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    /**
     * Each call makes a new builder with its own activity slot; activity must be called before
     * build.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder {
            this.activity = activity
            // Returning the builder itself lets activity(...).build() chain in one expression.
            return this
        }

        // If activity was never set, the !! throws NullPointerException; each build also gets a
        // new MainDiHolder.
        override fun build(): MainActivityComponent =
            MainActivityComponent(appComponent, this@ActivityRetainedCImpl, MainDiHolder(), activity!!)
    }
}
