/*
 * Subclasses Glide's RequestOptions and overrides each setter to call the base version and cast
 * the result. ShimmerRequestManager wraps any other options in this type before storing them. The
 * casts rely on the base methods returning these options or a clone of them.
 */
package com.ixdevia.abookpro.core.shimmer;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import android.graphics.Bitmap;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

// Request options whose chained calls keep returning this type.
public final class ShimmerRequestOptions extends RequestOptions {

	/**
	 * Copies each option that is set in the argument over the current values; options the argument
	 * leaves unset keep their current value.
	 */
	@Override
	public  ShimmerRequestOptions apply(BaseRequestOptions<?> options) {
		return (ShimmerRequestOptions) super.apply(options);
	}

	/**
	 * After autoClone, each later setter works on a copy and leaves these options unchanged.
	 */
	@Override
	public  ShimmerRequestOptions autoClone() {
		return (ShimmerRequestOptions) super.autoClone();
	}

	/**
	 * Gives an unlocked copy whose changes do not reach these options; Object.clone keeps the
	 * runtime class, so the cast succeeds.
	 */
	@Override
	public  ShimmerRequestOptions clone() {
		return (ShimmerRequestOptions) super.clone();
	}

	@Override
	public  ShimmerRequestOptions decode(Class<?> decodeClass) {
		return (ShimmerRequestOptions) super.decode(decodeClass);
	}

	@Override
	public  ShimmerRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
		return (ShimmerRequestOptions) super.diskCacheStrategy(strategy);
	}

	@Override
	public  ShimmerRequestOptions downsample(DownsampleStrategy strategy) {
		return (ShimmerRequestOptions) super.downsample(strategy);
	}

	@Override
	public  ShimmerRequestOptions error(int value) {
		return (ShimmerRequestOptions) super.error(value);
	}

	@Override
	public  ShimmerRequestOptions error(Drawable drawable) {
		return (ShimmerRequestOptions) super.error(drawable);
	}

	@Override
	public  ShimmerRequestOptions fallback(Drawable drawable) {
		return (ShimmerRequestOptions) super.fallback(drawable);
	}

	/**
	 * lock returns these options themselves, so no copy is made here.
	 */
	@Override
	public  ShimmerRequestOptions lock() {
		return (ShimmerRequestOptions) super.lock();
	}

	@Override
	public  ShimmerRequestOptions optionalCenterCrop() {
		return (ShimmerRequestOptions) super.optionalCenterCrop();
	}

	@Override
	public  ShimmerRequestOptions optionalCenterInside() {
		return (ShimmerRequestOptions) super.optionalCenterInside();
	}

	@Override
	public  ShimmerRequestOptions optionalFitCenter() {
		return (ShimmerRequestOptions) super.optionalFitCenter();
	}

	/**
	 * A size such as 100 by 100 makes Glide load the image at those pixel dimensions rather than
	 * the target view's size.
	 */
	@Override
	public  ShimmerRequestOptions override(int width, int height) {
		return (ShimmerRequestOptions) super.override(width, height);
	}

	@Override
	public  ShimmerRequestOptions placeholder(int resourceId) {
		return (ShimmerRequestOptions) super.placeholder(resourceId);
	}

	@Override
	public  ShimmerRequestOptions placeholder(Drawable drawable) {
		return (ShimmerRequestOptions) super.placeholder(drawable);
	}

	@Override
	public  ShimmerRequestOptions priority(Priority priority) {
		return (ShimmerRequestOptions) super.priority(priority);
	}

	/**
	 * Y ties the value to the option's type, so a mismatched pair fails to compile.
	 */
	@Override
	public <Y> ShimmerRequestOptions set(Option<Y> option, Y value) {
		return (ShimmerRequestOptions) super.set(option, value);
	}

	@Override
	public  ShimmerRequestOptions signature(Key signature) {
		return (ShimmerRequestOptions) super.signature(signature);
	}

	@Override
	public  ShimmerRequestOptions dontAnimate() {
		return (ShimmerRequestOptions) super.dontAnimate();
	}

	/**
	 * Removes transformations set earlier on these options, such as one from optionalCenterCrop.
	 */
	@Override
	public  ShimmerRequestOptions dontTransform() {
		return (ShimmerRequestOptions) super.dontTransform();
	}

	/**
	 * transform makes the transformation required.
	 */
	@Override
	public  ShimmerRequestOptions transform(Transformation<Bitmap> transformation) {
		return (ShimmerRequestOptions) super.transform(transformation);
	}

}
