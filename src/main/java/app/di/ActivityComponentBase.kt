/*
 * Joins the activity-level injector and entry-point interfaces into one abstract component. It
 * bridges the names those interfaces expect to its own abstract members, which the concrete
 * component implements.
 */
package app.di

import com.ixdevia.abookpro.main.MainActivity
import com.ixdevia.abookpro.main.MainActivityInjector
import com.ixdevia.abookpro.player.general.PlayerActivity
import com.ixdevia.abookpro.player.general.PlayerActivityInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import viewmodel.HiltViewModelFactories

/**
 * The activity component as the activities and Hilt's fragment component manager reach it:
 * PlayerActivity's inject and the fragment component builder are the names MainActivityComponent
 * gives them.
 */
abstract class ActivityComponentBase :
    ActivityComponent,
    dagger.hilt.internal.GeneratedComponent,
    MainActivityInjector,
    PlayerActivityInjector,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    HiltViewModelFactories.ActivityEntryPoint {

    abstract fun viewModelFactories(): HiltViewModelFactories.InternalFactory

    /**
     * Hilt's view-model factory lookup arrives here and is answered by viewModelFactories.
     */
    override fun getFactoryParams(): HiltViewModelFactories.InternalFactory = viewModelFactories()

    abstract fun remoteConfigManagerComponent(): RemoteConfigManagerComponent

    abstract override fun injectMainActivity(activity: MainActivity)

    abstract fun injectPlayerActivity(activity: PlayerActivity)

    /**
     * PlayerActivityInjector's inject is routed to injectPlayerActivity, the member a subclass
     * must implement.
     */
    override fun inject(activity: PlayerActivity) = injectPlayerActivity(activity)

    /**
     * The fragment component builder is whatever remoteConfigManagerComponent returns, so that
     * type has to be a FragmentComponentBuilder for this to compile.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = remoteConfigManagerComponent()
}
