/*
 * An image view whose picture comes from a URL string. Assigning imageUrl triggers
 * ImageUrlProperty, which either shows the fallback drawable or loads the URL using the crossFade,
 * useShimmer, translationY, backgroundColor and originalScaleType fields. The init block reads XML
 * attributes by index, and setting imageUrl there can start a load while the view is still being
 * built.
 */
package com.ixdevia.abookpro.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.ixdevia.abookpro.R

class SmartImageView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle) {

  var fallback: Drawable? = null
  /**
   * The delegate keeps a reference to this view, so each change to imageUrl can read the view's
   * fields.
   */
  private val imageUrlDelegate = ImageUrlProperty(this)
  var imageUrl: String by imageUrlDelegate
  internal var backgroundColor: Int
  var crossFade: Boolean = true
  var useShimmer: Boolean = false
  var translationY: Float? = null
  val originalScaleType: ScaleType

  init {
    fallback = ContextCompat.getDrawable(context, R.drawable.book_item_placeholder)
    backgroundColor = ContextCompat.getColor(context, android.R.color.transparent)

    // When attrs is null, the typed array returns the default value given for each index.
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmartImageView)
    try {
      // Indices into R.styleable.SmartImageView
      fallback = ContextCompat.getDrawable(context, R.drawable.book_item_placeholder)
      // crossFade and useShimmer are set before imageUrl, so a load started by the imageUrl
      // assignment reads the XML values. Otherwise useShimmer would keep its field default of
      // false, since this attribute defaults to true.
      crossFade = typedArray.getBoolean(4, true)
      useShimmer = typedArray.getBoolean(5, true)
      imageUrl = typedArray.getString(1).orEmpty()
      backgroundColor = typedArray.getColor(
        0,
        ContextCompat.getColor(context, android.R.color.transparent),
      )
    } finally {
      // recycle runs in finally, so the typed array is released even if reading an attribute
      // throws.
      typedArray.recycle()
    }

    // The scale type is captured after the superclass constructor has applied the XML attributes.
    originalScaleType = scaleType
  }

  /**
   * Returning false lets Android apply alpha without drawing into an offscreen layer first.
   */
  override fun hasOverlappingRendering() = false
}
