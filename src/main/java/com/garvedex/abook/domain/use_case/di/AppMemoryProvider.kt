/*
 * Kodein provider that ignores its binding context and returns a new AppMemory each time it is
 * invoked.
 */
package com.garvedex.abook.domain.use_case.di

import com.garvedex.abook.domain.use_case.common.AppMemory
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AppMemoryProvider : (NoArgSimpleBindingKodein<*>) -> AppMemory {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): AppMemory {
        return AppMemory()
    }
}
