package com.garvedex.core.presentation.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinTrigger
import org.kodein.di.android.closestKodein

/**
 * Activity of the older screens: its Kodein graph extends the application's with the module
 * the activity gives in diModule.
 */
abstract class BaseActivity : AppCompatActivity(), KodeinAware {

    override val kodeinTrigger: KodeinTrigger = KodeinTrigger()
    private val _parentKodein: Kodein by closestKodein()
    override val kodein: Kodein = Kodein.lazy {
        extend(_parentKodein, allowOverride = true)
        import(diModule(), allowOverride = true)
    }

    abstract fun diModule(): Kodein.Module

    override fun onCreate(savedInstanceState: Bundle?) {
        kodeinTrigger.trigger()
        super.onCreate(savedInstanceState)
    }
}
