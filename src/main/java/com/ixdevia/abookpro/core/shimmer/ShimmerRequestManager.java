/*
 * Subclasses Glide's RequestManager so that the builders it returns are ShimmerRequestBuilder
 * instances and its stored request options are ShimmerRequestOptions. Every typed builder starts
 * in as(), which the base asBitmap, asDrawable and load methods reach before the overrides here
 * cast the result back.
 */
package com.ixdevia.abookpro.core.shimmer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

public final class ShimmerRequestManager extends RequestManager {
    public ShimmerRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Creating the subclass here is what makes the casts in asBitmap, asDrawable and the load
     * overloads succeed; a plain RequestBuilder would throw ClassCastException.
     */
    @Override
    public final RequestBuilder as(Class resourceClass) {
        return new ShimmerRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public final RequestBuilder load(Drawable drawable) {
        return (ShimmerRequestBuilder) super.load(drawable);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (ShimmerRequestBuilder) super.load(uri);
    }

    /**
     * asBitmap decodes to Bitmap; asDrawable and the String load below produce Drawable results.
     */
    @Override
    public final ShimmerRequestBuilder<Bitmap> asBitmap() {
        return (ShimmerRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public final ShimmerRequestBuilder<Drawable> asDrawable() {
        return (ShimmerRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public final ShimmerRequestBuilder<Drawable> load(String string) {
        return (ShimmerRequestBuilder<Drawable>) super.load(string);
    }

    // Options of another type are first copied into ShimmerRequestOptions.
    @Override
    protected final void setRequestOptions(RequestOptions toAdd) {
        if (!(toAdd instanceof ShimmerRequestOptions)) {
            toAdd = new ShimmerRequestOptions().apply(toAdd);
        }
        // The options are replaced, not merged, each time this is called.
        super.setRequestOptions(toAdd);
    }
}
