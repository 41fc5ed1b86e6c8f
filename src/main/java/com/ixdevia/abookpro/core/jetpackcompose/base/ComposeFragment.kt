/*
 * Base fragment whose onCreateView is final and returns a new, empty ComposeView each time.
 * Subclasses cannot supply a different root view.
 */
package com.ixdevia.abookpro.core.jetpackcompose.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

abstract class ComposeFragment : Fragment() {
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext())
    }
}
