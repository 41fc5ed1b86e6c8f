/*
 * Builds a screen entirely in code: a LinearLayout that fills the screen and holds one button,
 * whose taps call startPlayerActivity.
 */
package com.garvedex.abook.presentation

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

class TestMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layout = LinearLayout(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }

        // No text is set, so the button appears blank at the LinearLayout's default wrap-content
        // size.
        val button = Button(this).apply {
            setOnClickListener {
                startPlayerActivity()
            }
        }

        // The button is added before the layout is set as the content view.
        layout.addView(button)
        setContentView(layout)
    }

    private fun startPlayerActivity() {

    }

}
