package com.garvedex.abook.core

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

fun ImageView.loadImage(drawable: Drawable?) {
    Glide.with(this).load(drawable).into(this)
}

/** The image at uri; the default drawable while it loads and when it can't be had. */
fun ImageView.loadImageWithDefault(uri: String, @DrawableRes resId: Int) {
    Glide.with(this).load(uri).placeholder(resId).error(resId).into(this)
}

fun ImageView.loadCircleImage(url: String?) {
    Glide.with(this).load(url).circleCrop().into(this)
}
