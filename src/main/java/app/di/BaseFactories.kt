package app.di

import com.google.common.collect.ImmutableMap
import dagger.hilt.android.components.ViewModelComponent

/** The view-model component: view-model providers by view-model class name. */
abstract class BaseFactories : ViewModelComponent {
    abstract fun buildViewModelMap(): ImmutableMap<*, *>
}
