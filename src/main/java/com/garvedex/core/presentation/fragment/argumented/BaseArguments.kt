/*
 * Parcelable base so that arguments can travel inside a Bundle.
 */
package com.garvedex.core.presentation.fragment.argumented

import android.os.Parcelable

abstract class BaseArguments : Parcelable {
}
