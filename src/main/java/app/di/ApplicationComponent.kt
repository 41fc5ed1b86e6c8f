package app.di

import com.ixdevia.abookpro.App
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager

/**
 * The singleton component as Hilt's component managers reach it: the activity-retained and the
 * service component builders, App's members, and the fragment context-fix flags.
 */
abstract class ApplicationComponent :
    dagger.hilt.internal.GeneratedComponent,
    app.flags.FragmentGetContextFlag.FlagEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint {

    abstract fun inject(instance: App)

    abstract override fun retainedComponentBuilder(): RetainedComponentBuilder

    abstract fun disableFlags(): Set<Boolean>

    // The fragment context-fix flags as Hilt's fragment bases read them.
    override fun getFlagValues(): Set<Boolean> = disableFlags()

    abstract override fun serviceComponentBuilder(): ServiceComponentBuilder
}
