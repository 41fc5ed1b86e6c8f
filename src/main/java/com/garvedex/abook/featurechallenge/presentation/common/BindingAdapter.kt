/*
 * Registers two data-binding attributes: imageResource sets an ImageView drawable from a resource
 * id, and applyTextColor resolves a color resource id through the view's context before applying
 * it.
 */
package com.garvedex.abook.featurechallenge.presentation.common

import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

@BindingAdapter("imageResource")
fun setImageResource(imageView: ImageView, resource: Int) = imageView.setImageResource(resource)

@BindingAdapter("applyTextColor")
fun applyTextColor(textView: TextView, resource: Int) =
    textView.setTextColor(ContextCompat.getColor(textView.context, resource))
