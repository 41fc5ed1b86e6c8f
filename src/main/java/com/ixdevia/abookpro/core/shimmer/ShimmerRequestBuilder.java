/*
 * Subclasses Glide's RequestBuilder so that every chained option call returns
 * ShimmerRequestBuilder instead of the base type, letting callers keep chaining without casts.
 * Each override only delegates to the same RequestBuilder method and casts what comes back.
 * ShimmerRequestManager creates these builders in its as() method, and its load, asBitmap and
 * asDrawable calls hand them out. The casts hold while the base method returns this builder or a
 * copy made by clone, which keeps the runtime class.
 */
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
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import android.graphics.Bitmap;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class ShimmerRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType>
{
    /**
     * Takes the same four arguments as RequestBuilder and passes them through unchanged;
     * transcodeClass fixes the result type, such as Bitmap or Drawable.
     */
    public ShimmerRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Merges the given options into this builder's options; the cast keeps the chain typed as
     * ShimmerRequestBuilder.
     */
    @Override
    public  ShimmerRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (ShimmerRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    @Override
    public final  ShimmerRequestBuilder<TranscodeType> centerCrop() {
        return (ShimmerRequestBuilder<TranscodeType>) super.centerCrop();
    }

    /**
     * Each load overload sets the model to fetch and returns the builder, so further options can
     * follow before the request is started.
     */
    @Override
    public ShimmerRequestBuilder<TranscodeType> load(Drawable drawable)
    {
        return (ShimmerRequestBuilder<TranscodeType>) super.load(drawable);
    }
    /**
     * Accepts any model object, and Glide picks a loader from its runtime type.
     */
    @Override
    public ShimmerRequestBuilder<TranscodeType> load(Object model) {
        return (ShimmerRequestBuilder<TranscodeType>) super.load(model);
    }
    @Override
    public ShimmerRequestBuilder<TranscodeType> load(String string)
    {
        return (ShimmerRequestBuilder<TranscodeType>) super.load(string);
    }
    @Override
    public ShimmerRequestBuilder<TranscodeType> load(Uri uri)
    {
        return (ShimmerRequestBuilder<TranscodeType>) super.load(uri);
    }


    /**
     * Registers a RequestListener that Glide notifies when this request succeeds or fails.
     */
    @Override
    public final ShimmerRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> requestListener) {
        return (ShimmerRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    /**
     * The generic Y ties the value to the option's type, so a mismatched pair is rejected at
     * compile time.
     */
    @Override
    public <Y> ShimmerRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
        return (ShimmerRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public final ShimmerRequestBuilder<TranscodeType> error(Drawable errorDrawable) {
        return (ShimmerRequestBuilder<TranscodeType>) super.error(errorDrawable);
    }

    /**
     * Returns a separate copy, so options changed on it afterwards do not change this builder; the
     * cast holds because Object.clone keeps the runtime class.
     */
    @Override
    public final ShimmerRequestBuilder<TranscodeType> clone() {
        return (ShimmerRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Chooses which data, if any, Glide writes to and reads from its disk cache for this request.
     */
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

    /**
     * Takes a resource id, unlike the Drawable overload above, for the image shown when loading
     * fails.
     */
    @Override
    public final ShimmerRequestBuilder<TranscodeType> error(int value) {
        return (ShimmerRequestBuilder<TranscodeType>) super.error(value);
    }

    /**
     * Sets the drawable shown when the model passed to load is null.
     */
    @Override
    public final ShimmerRequestBuilder<TranscodeType> fallback(Drawable fallbackDrawable) {
        return (ShimmerRequestBuilder<TranscodeType>) super.fallback(fallbackDrawable);
    }

    /**
     * lock returns this builder itself, so the chain keeps the same instance.
     */
    @Override
    public final ShimmerRequestBuilder<TranscodeType> lock()
    {
        return (ShimmerRequestBuilder<TranscodeType>) super.lock();
    }

    /**
     * The optional variants apply their scaling only to resource types Glide can transform and
     * skip others instead of failing.
     */
    @Override
    public final ShimmerRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (ShimmerRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public final ShimmerRequestBuilder<TranscodeType> optionalCenterInside() {
        return (ShimmerRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public final  ShimmerRequestBuilder<TranscodeType> optionalFitCenter() {
        return (ShimmerRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * Fixes the target size in pixels, for example 200 by 300, instead of taking it from the view
     * the image is loaded into.
     */
    @Override
    public final ShimmerRequestBuilder<TranscodeType> override(int width, int height) {
        return (ShimmerRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public final ShimmerRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (ShimmerRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public final ShimmerRequestBuilder<TranscodeType> placeholder(Drawable drawable) {
        return (ShimmerRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public final ShimmerRequestBuilder<TranscodeType> priority(Priority priority) {
        return (ShimmerRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * Adds a Key to the cache key, so changing the signature makes cached results for the same
     * model miss.
     */
    @Override
    public final  ShimmerRequestBuilder<TranscodeType> signature(Key signature) {
        return (ShimmerRequestBuilder<TranscodeType>) super.signature(signature);
    }

    /**
     * dontAnimate turns off the transition when the image arrives, and dontTransform below clears
     * the transformations set earlier.
     */
    @Override
    public final  ShimmerRequestBuilder<TranscodeType> dontAnimate() {
        return (ShimmerRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @Override
    public final  ShimmerRequestBuilder<TranscodeType> dontTransform() {
        return (ShimmerRequestBuilder<TranscodeType>) super.dontTransform();
    }

    /**
     * transform makes the transformation required.
     */
    @Override
    public final  ShimmerRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (ShimmerRequestBuilder<TranscodeType>) super.transform(transformation);
    }

}
