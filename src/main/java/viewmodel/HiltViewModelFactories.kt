package viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.BaseFactories
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import javax.inject.Provider

/**
 * Default view-model factories of the Hilt activities and fragments, in the design the app/di
 * components are written for: the activity component hands out an [InternalFactory] (the class
 * names of the injectable view models and the view-model component builder); a view model named
 * there is built from a new view-model component's map keyed by class name, any other through the
 * activity's or fragment's own default factory.
 */
object HiltViewModelFactories {

    /** What a fragment component hands out (FragmentComponent.getEntryPointBuilder). */
    interface FragmentEntryPoint {
        fun getEntryPointBuilder(): ViewModelFactoryProvider
    }

    /** What an activity component hands out (ActivityComponentBase.viewModelFactories). */
    interface ActivityEntryPoint {
        fun getFactoryParams(): InternalFactory
    }

    interface ViewModelFactoryProvider {
        fun fromFragment(fragment: Fragment, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory
    }

    class InternalFactory(
        @JvmField val viewModelKeys: Set<String>,
        @JvmField val componentBuilder: ViewModelComponentBuilder,
    ) : ViewModelFactoryProvider {
        override fun fromFragment(
            fragment: Fragment,
            delegateFactory: ViewModelProvider.Factory,
        ): ViewModelProvider.Factory = InjectingViewModelFactory(viewModelKeys, delegateFactory, componentBuilder)
    }

    /** Builds the view models named in [viewModelKeys]; hands every other class to [delegateFactory]. */
    class InjectingViewModelFactory(
        private val viewModelKeys: Set<String>,
        private val delegateFactory: ViewModelProvider.Factory,
        private val componentBuilder: ViewModelComponentBuilder,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            if (modelClass.name !in viewModelKeys) return delegateFactory.create(modelClass, extras)
            val component = componentBuilder.savedStateHandle(extras.createSavedStateHandle()).build() as BaseFactories
            val provider = component.buildViewModelMap()[modelClass.name] as Provider<out ViewModel>?
                ?: throw IllegalStateException("Expected the @HiltViewModel-annotated class '${modelClass.name}' to be available in the multi-binding of @HiltViewModelMap but none was found.")
            return provider.get() as T
        }
    }

    @JvmStatic
    fun getFragmentFactory(fragment: Fragment, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        EntryPoints.get(fragment, FragmentEntryPoint::class.java).getEntryPointBuilder()
            .fromFragment(fragment, delegateFactory)

    // The other names the Hilt_* fragments call the same factory by.
    @JvmStatic
    fun create(fragment: Fragment, delegateFactory: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegateFactory)

    @JvmStatic
    fun createFactory(fragment: Fragment, delegateFactory: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegateFactory)

    @JvmStatic
    fun attach(fragment: Fragment, delegateFactory: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegateFactory)

    @JvmStatic
    fun fragmentFactory(fragment: Fragment, delegateFactory: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegateFactory)

    @JvmStatic
    fun forFragment(fragment: Fragment, delegateFactory: ViewModelProvider.Factory) = getFragmentFactory(fragment, delegateFactory)
}
