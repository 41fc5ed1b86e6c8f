/*
 * Wraps the container's untagged SharedPreferences binding in a new SharedPreferencesUtils,
 * reaching the direct container by casting the simple binding context to DKodeinAware.
 */
package com.garvedex.abook.presentation.main

import android.content.SharedPreferences
import com.garvedex.abook.presentation.utils.SharedPreferencesUtils
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object SharedPreferencesUtilsProvider :
    Function1<NoArgSimpleBindingKodein, SharedPreferencesUtils> {
    /**
     * If the context is not DKodeinAware, the cast throws; a missing SharedPreferences binding
     * fails the lookup first.
     */
    override operator fun invoke(noArgSimpleBindingKodein: NoArgSimpleBindingKodein): SharedPreferencesUtils =
        SharedPreferencesUtils((noArgSimpleBindingKodein as DKodeinAware).dkodein.Instance(
            TT(SharedPreferencesTypeRef()),
            null
        ) as SharedPreferences)
}
