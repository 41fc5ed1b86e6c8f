/*
 * An image view that forces a square size, using the height it is offered for both sides.
 */
package com.ixdevia.abookpro.core.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SymmetricalImageView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) :
  AppCompatImageView(context, attrs, 0) {

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val width = MeasureSpec.getSize(widthMeasureSpec)
    // Only the height spec's size is used. For example, a 48 px height spec gives 48 by 48
    // whatever the width spec, and an UNSPECIFIED height of 0 gives 0 by 0.
    val height = MeasureSpec.getSize(heightMeasureSpec)
    setMeasuredDimension(height, height)
  }
}
