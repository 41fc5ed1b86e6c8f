/*
 * A rating bar that turns its progress drawable's images into tiled shader shapes, so one star
 * image repeats across the bar. In init, toShaderDrawable walks the drawable tree. It copies each
 * LayerDrawable, turns vector drawables into bitmaps and BitmapDrawables into ShapeDrawables with
 * a repeating BitmapShader. The progress and secondary-progress layers are wrapped in a horizontal
 * ClipDrawable so the rating level shows as a partial fill. The first bitmap met is cached, and
 * onMeasure uses its width to size the bar.
 */
package com.ixdevia.abookpro.core.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.VectorDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import com.ixdevia.abookpro.R
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

class SvgRatingBar
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : AppCompatRatingBar(context, attrs, R.drawable.ratingbar_hearts) {
  // Eight radii give an x and y radius of 5 px for each of the four corners.
  private val roundRectShape = RoundRectShape(
    floatArrayOf(5f, 5f, 5f, 5f, 5f, 5f, 5f, 5f),
    null,
    null)
  // Holds the first bitmap found during conversion; later bitmaps do not replace it.
  private var cachedBitmap: Bitmap? = null

  init {
    // The cast assumes the style's progress drawable is a LayerDrawable, since only that branch
    // returns one.
    progressDrawable = toShaderDrawable(progressDrawable, false) as LayerDrawable
  }

  /**
   * Converts an [android.graphics.drawable.Drawable] to one with a
   * [android.graphics.BitmapShader].
   **/
  private fun toShaderDrawable(drawable: Drawable, isClip: Boolean): Drawable {
    return when (drawable) {
      is DrawableWrapper -> {
        // Wrappers are returned as they are; their inner drawable is not converted.
        drawable
      }
      is LayerDrawable -> {
        val numberOfLayers = drawable.numberOfLayers
        val drawableList = arrayOfNulls<Drawable>(numberOfLayers)

        var id: Int
        for (i in 0 until numberOfLayers) {
          id = drawable.getId(i)
          // Only layers whose id is progress or secondaryProgress get isClip, so the background
          // layer is drawn in full.
          drawableList[i] = toShaderDrawable(
            drawable.getDrawable(i),
            id == android.R.id.progress || id == android.R.id.secondaryProgress)
        }

        val layerDrawable = LayerDrawable(drawableList)
        for (i in 0 until numberOfLayers) {
          // The new LayerDrawable starts without ids, and ProgressBar finds its layers by these
          // ids.
          layerDrawable.setId(i, drawable.getId(i))
        }
        layerDrawable
      }
      is BitmapDrawable -> {
        val bitmap = drawable.bitmap
        if (cachedBitmap == null) {
          cachedBitmap = bitmap
        }

        // REPEAT tiles the image along the width and CLAMP stretches its edge pixels along the
        // height, so a wide shape shows a row of copies.
        val bitmapShader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP)
        val shaderDrawable = ShapeDrawable(roundRectShape)
        shaderDrawable.paint.shader = bitmapShader
        shaderDrawable.paint.colorFilter = drawable.paint.colorFilter
        // The clip grows from the start edge. For example, at level 5000 of 10000 the left half of
        // the shape shows.
        if (isClip) ClipDrawable(shaderDrawable, Gravity.START, ClipDrawable.HORIZONTAL)
        else shaderDrawable

      }
      is VectorDrawable, is VectorDrawableCompat -> {
        // Vectors are drawn into a bitmap first and then take the BitmapDrawable branch with the
        // same clip flag.
        toShaderDrawable(drawable.toBitmapDrawable(), isClip)
      }
      else -> {
        drawable
      }
    }
  }

  fun Drawable.toBitmapDrawable(): BitmapDrawable {
    // The bitmap takes the drawable's intrinsic size, and setBounds makes draw fill that size.
    val bitmap = Bitmap.createBitmap(
      this.intrinsicWidth,
      this.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    this.setBounds(0, 0, canvas.width, canvas.height)
    this.draw(canvas)
    return BitmapDrawable(resources, bitmap)
  }

  @Synchronized
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // Only the width changes: bitmap width times numStars, limited by the spec. For example, a 24
    // px image with 5 stars asks for 120 px, and the measured height is kept.
    cachedBitmap?.let {
      setMeasuredDimension(View.resolveSizeAndState(it.width * numStars, widthMeasureSpec, 0),
        measuredHeight)
    }
  }
}
