package com.ixdevia.abookpro.core.shimmer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import n6.h_2;
import n6.m_2;

public final class ShimmerRequestManager extends RequestManager {
    public ShimmerRequestManager(Glide glide, h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Builders made here are ShimmerRequestBuilder; the casts in load, i and l succeed only while
     * the superclass result is that type.
     */
    @Override
    public final RequestBuilder as(Class resourceClass) {
        return new ShimmerRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public final RequestBuilder load(Drawable drawable) {
        return (ShimmerRequestBuilder) super.load(drawable);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (ShimmerRequestBuilder) super.load(uri);
    }

    @Override
    public final ShimmerRequestBuilder<Bitmap> i() {
        return (ShimmerRequestBuilder<Bitmap>) super.i();
    }

    @Override
    public final ShimmerRequestBuilder<Drawable> l() {
        return (ShimmerRequestBuilder<Drawable>) super.l();
    }

    @Override
    public final ShimmerRequestBuilder<Drawable> load(String string) {
        return (ShimmerRequestBuilder<Drawable>) super.load(string);
    }

    // Options of another type are first copied into ShimmerRequestOptions.
    @Override
    public final void t(RequestOptions toAdd) {
        if (!(toAdd instanceof ShimmerRequestOptions)) {
            toAdd = new ShimmerRequestOptions().apply(toAdd);
        }
        // The lock keeps the assignment to O from interleaving with other synchronized use of this
        // manager.
        synchronized (this) {
            // O is replaced, not merged, each time t is called.
            O = toAdd.d_5().b();
        }
    }
}
