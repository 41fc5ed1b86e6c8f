package com.ixdevia.abookpro.core.shimmer;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.l_2;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

// Request options whose chained calls keep returning this type.
public final class ShimmerRequestOptions extends RequestOptions {

	/**
	 * Each override casts the superclass result to this type; the cast throws ClassCastException
	 * if that result is anything else.
	 */
	@Override
	public  ShimmerRequestOptions apply(BaseRequestOptions<?> options) {
		return (ShimmerRequestOptions) super.apply(options);
	}

	@Override
	public  ShimmerRequestOptions b() {
		return (ShimmerRequestOptions) super.b();
	}

	/**
	 * clone goes through d_5, as the d_5 override does, so both calls return the same kind of copy
	 * and stay in step.
	 */
	@Override
	public final Object clone() {
		return (ShimmerRequestOptions) super.d_5();
	}

	@Override
	public  ShimmerRequestOptions d_5() {
		return (ShimmerRequestOptions) super.d_5();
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
	public  ShimmerRequestOptions i(int value) {
		return (ShimmerRequestOptions) super.i(value);
	}

	@Override
	public  ShimmerRequestOptions j(Drawable drawable) {
		return (ShimmerRequestOptions) super.j(drawable);
	}

	@Override
	public  ShimmerRequestOptions k(Drawable drawable) {
		return (ShimmerRequestOptions) super.k(drawable);
	}

	/**
	 * n sets Y on this instance and returns it without calling the superclass, so no copy is made
	 * here.
	 */
	@Override
	public  ShimmerRequestOptions n() {
		Y = true;
		return this;
	}

	@Override
	public  ShimmerRequestOptions p() {
		return (ShimmerRequestOptions) super.p();
	}

	@Override
	public  ShimmerRequestOptions q() {
		return (ShimmerRequestOptions) super.q();
	}

	@Override
	public  ShimmerRequestOptions r() {
		return (ShimmerRequestOptions) super.r();
	}

	@Override
	public  ShimmerRequestOptions override(int width, int height) {
		return (ShimmerRequestOptions) super.override(width, height);
	}

	@Override
	public  ShimmerRequestOptions u(int resourceId) {
		return (ShimmerRequestOptions) super.u(resourceId);
	}

	@Override
	public  ShimmerRequestOptions v(Drawable drawable) {
		return (ShimmerRequestOptions) super.v(drawable);
	}

	@Override
	public  ShimmerRequestOptions priority(Priority priority) {
		return (ShimmerRequestOptions) super.priority(priority);
	}

	/**
	 * option is passed through unchanged; whatever the superclass does with a null value applies
	 * here too.
	 */
	@Override
	public  ShimmerRequestOptions set(b6.c_2 option, Object value) {
		return (ShimmerRequestOptions) super.set(option, value);
	}

	@Override
	public  ShimmerRequestOptions z(t6.b_2 signature) {
		return (ShimmerRequestOptions) super.z(signature);
	}

	@Override
	public  ShimmerRequestOptions A() {
		return (ShimmerRequestOptions) super.A();
	}

	@Override
	public  ShimmerRequestOptions F() {
		return (ShimmerRequestOptions) super.F();
	}

	/**
	 * C routes through B with true as the second argument instead of calling the superclass C.
	 */
	@Override
	public  ShimmerRequestOptions C(l_2 transformation) {
		return (ShimmerRequestOptions) B(transformation, true);
	}

}
