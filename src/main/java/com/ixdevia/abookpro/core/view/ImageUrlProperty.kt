/*
 * Keeps a SmartImageView's image in step with its URL string, acting each time the string is
 * assigned. An empty string, or a view in edit mode, gets the view's fallback drawable. Any other
 * non-blank string starts loadImage, which takes its options from the view's own fields.
 */
package com.ixdevia.abookpro.core.view

import com.ixdevia.abookpro.core.shimmer.loadImage
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ImageUrlProperty(
  private val view: SmartImageView,
) : ObservableProperty<String>(initialValue = "") {

  override fun afterChange(
    property: KProperty<*>,
    oldValue: String,
    newValue: String,
  ) {

    when {
      // isInEditMode is true in layout preview tools, so no network load happens there.
      newValue.isNullOrEmpty() || view.isInEditMode -> view.setImageDrawable(view.fallback)
      // A whitespace-only string such as "  " matches neither branch, so the current image stays.
      // Caching is turned off whenever crossFade is true.
      newValue.isNotBlank() -> view.loadImage(
        url = newValue,
        errorImage = view.fallback,
        shimmer = view.useShimmer,
        originalScaleType = view.originalScaleType,
        cache = !view.crossFade,
        translationY = view.translationY,
        shimmerColor = view.backgroundColor)
    }
  }
}
