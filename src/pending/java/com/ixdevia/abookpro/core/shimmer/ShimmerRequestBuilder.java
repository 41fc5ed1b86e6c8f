package com.ixdevia.abookpro.core.shimmer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.l_2;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Builder whose chained calls keep returning this type, so callers never lose it partway through a
 * chain. ShimmerRequestManager.as creates these.
 */
public final class ShimmerRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
{
    public ShimmerRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * apply and H_2 share one superclass path, so changing one means checking the other.
     */
    @Override
    public  ShimmerRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (ShimmerRequestBuilder<TranscodeType>) super.H_2(requestOptions);
    }

    @Override
    public final  ShimmerRequestBuilder<TranscodeType> c() {
        return (ShimmerRequestBuilder<TranscodeType>) super.c();
    }

    /**
     * d_5, K_2 and clone all end in super.K_2, so the three return the same kind of copy.
     */
    @Override
    public  ShimmerRequestBuilder<TranscodeType> d_5() {
        return (ShimmerRequestBuilder<TranscodeType>) super.K_2();
    }

    @Override
    public ShimmerRequestBuilder<TranscodeType> K_2() {
        return (ShimmerRequestBuilder<TranscodeType>) super.K_2();
    }

    @Override
    public  ShimmerRequestBuilder<TranscodeType> H_2(BaseRequestOptions<?> requestOptions) {
        return (ShimmerRequestBuilder<TranscodeType>) super.H_2(requestOptions);
    }
    @Override
    public ShimmerRequestBuilder<TranscodeType> load(Drawable drawable)
    {
        return (ShimmerRequestBuilder<TranscodeType>) super.load(drawable);
    }
    /**
     * Q, load(String) and load(Uri) call R directly, while load(Drawable) goes through the
     * superclass load.
     */
    @Override
    public ShimmerRequestBuilder<TranscodeType> Q(z5.a_2 model) {
        return (ShimmerRequestBuilder<TranscodeType>) R(model);
    }
    @Override
    public ShimmerRequestBuilder<TranscodeType> load(String string)
    {
        return (ShimmerRequestBuilder<TranscodeType>) R(string);
    }
    @Override
    public ShimmerRequestBuilder<TranscodeType> load(Uri uri)
    {
        return (ShimmerRequestBuilder<TranscodeType>) R(uri);
    }


    public final ShimmerRequestBuilder<TranscodeType> G(RequestListener<TranscodeType> requestListener) {
        return (ShimmerRequestBuilder<TranscodeType>) super.G(requestListener);
    }

    @Override
    public  ShimmerRequestBuilder<TranscodeType> set(b6.c_2 option, Object value) {
        return (ShimmerRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public final ShimmerRequestBuilder<TranscodeType> j(Drawable placeholderDrawable) {
        return (ShimmerRequestBuilder<TranscodeType>) super.j(placeholderDrawable);
    }

    /**
     * clone narrows the return type to this builder, so callers need no cast.
     */
    @Override
    public final ShimmerRequestBuilder<TranscodeType> clone() {
        return (ShimmerRequestBuilder<TranscodeType>) super.K_2();
    }

    @Override
    public ShimmerRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (ShimmerRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public final  ShimmerRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (ShimmerRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public ShimmerRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (ShimmerRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public final ShimmerRequestBuilder<TranscodeType> i(int value) {
        return (ShimmerRequestBuilder<TranscodeType>) super.i(value);
    }

    @Override
    public final ShimmerRequestBuilder<TranscodeType> k(Drawable errorDrawable) {
        return (ShimmerRequestBuilder<TranscodeType>) super.k(errorDrawable);
    }

    /**
     * n sets Y on this builder and returns it without calling the superclass, so the chain keeps
     * the same instance.
     */
    @Override
    public final ShimmerRequestBuilder<TranscodeType> n()
    {
        Y = true;
        return this;
    }

    @Override
    public final ShimmerRequestBuilder<TranscodeType> p() {
        return (ShimmerRequestBuilder<TranscodeType>) super.p();
    }

    @Override
    public final ShimmerRequestBuilder<TranscodeType> q() {
        return (ShimmerRequestBuilder<TranscodeType>) super.q();
    }

    @Override
    public final  ShimmerRequestBuilder<TranscodeType> r() {
        return (ShimmerRequestBuilder<TranscodeType>) super.r();
    }

    @Override
    public final ShimmerRequestBuilder<TranscodeType> override(int width, int height) {
        return (ShimmerRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public final ShimmerRequestBuilder<TranscodeType> u(int resourceId) {
        return (ShimmerRequestBuilder<TranscodeType>) super.u(resourceId);
    }

    @Override
    public final ShimmerRequestBuilder<TranscodeType> v(Drawable drawable) {
        return (ShimmerRequestBuilder<TranscodeType>) super.v(drawable);
    }

    @Override
    public final ShimmerRequestBuilder<TranscodeType> priority(Priority priority) {
        return (ShimmerRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public final  ShimmerRequestBuilder<TranscodeType> z(t6.b_2 signature) {
        return (ShimmerRequestBuilder<TranscodeType>) super.z(signature);
    }

    @Override
    public final  ShimmerRequestBuilder<TranscodeType> A() {
        return (ShimmerRequestBuilder<TranscodeType>) super.A();
    }

    @Override
    public final  ShimmerRequestBuilder<TranscodeType> F() {
        return (ShimmerRequestBuilder<TranscodeType>) super.F();
    }

    /**
     * C routes through B with true as the second argument instead of calling the superclass C.
     */
    @Override
    public final  ShimmerRequestBuilder<TranscodeType> C(l_2 transformation) {
        return (ShimmerRequestBuilder<TranscodeType>) B(transformation, true);
    }

}
