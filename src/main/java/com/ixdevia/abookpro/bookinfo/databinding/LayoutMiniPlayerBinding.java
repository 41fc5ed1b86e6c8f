/*
 * Binds the mini player strip: book info area, title and track texts, playback image buttons, a
 * close image and an embedded sleep timer. bind checks each required ID one by one, and the first
 * absent one ends the walk with an exception naming it. When it reaches the sleep timer view it
 * wraps it in its own ItemSleepTimerBinding, so callers reach the timer's children through the
 * sleepTimer field, not through separate views. inflate builds the layout unattached and returns
 * bind's result.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class LayoutMiniPlayerBinding implements BindingRoot {
    public final LinearLayout rootView;

    public final LinearLayout bookInfo;

    public final ImageView closeImage;

    public final ImageView playPauseImage;

    public final ImageView seekToNextImage;

    public final ImageView seekToPreviousImage;

    /**
     * Nested binding for the included sleep timer layout, built by bind from the view found under
     * sleepTimer.
     */
    public final ItemSleepTimerBinding sleepTimer;

    public final MaterialTextView titleText;

    public final MaterialTextView trackText;

    /**
     * closeImage comes last in the parameter list though it is assigned first; callers must pass
     * views in this order, not in field order.
     */
    public LayoutMiniPlayerBinding(LinearLayout linearLayout, LinearLayout linearLayout3,
                                    ImageView imageView, ImageView imageView2, ImageView imageView3,
                                    ItemSleepTimerBinding itemSleepTimerBinding,
                                    MaterialTextView materialTextView, MaterialTextView materialTextView2,
                                    ImageView closeImage) {
        this.rootView = linearLayout;
        this.closeImage = closeImage;
        this.bookInfo = linearLayout3;
        this.playPauseImage = imageView;
        this.seekToNextImage = imageView2;
        this.seekToPreviousImage = imageView3;
        this.sleepTimer = itemSleepTimerBinding;
        this.titleText = materialTextView;
        this.trackText = materialTextView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Checks run bookInfo, image, playPause, seekToNext, seekToPrevious, sleepTimer, title, track,
     * closeImage, and each branch is reached only when every earlier view was found.
     */
    public static LayoutMiniPlayerBinding bind(View view) {
        int missingId;

        LinearLayout linearLayout = (LinearLayout) AppUtils.findViewByIdRecursive(view, R.id.bookInfo);
        if (linearLayout == null) {
            missingId = R.id.bookInfo;
        } else if ((ShapeableImageView) AppUtils.findViewByIdRecursive(view, R.id.image) == null) {
            missingId = R.id.image;
        } else {
            ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(view, R.id.playPause);
            if (imageView == null) {
                missingId = R.id.playPause;
            } else {
                ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(view, R.id.seekToNext);
                if (imageView2 == null) {
                    missingId = R.id.seekToNext;
                } else {
                    ImageView imageView3 = (ImageView) AppUtils.findViewByIdRecursive(view, R.id.seekToPrevious);
                    if (imageView3 == null) {
                        missingId = R.id.seekToPrevious;
                    } else {
                        // Kept as a plain View because it becomes the root passed to the nested
                        // binding's bind.
                        View findViewById = AppUtils.findViewByIdRecursive(view, R.id.sleepTimer);
                        if (findViewById == null) {
                            missingId = R.id.sleepTimer;
                        } else {
                            // This nested binding is built before title and track are looked up,
                            // so it is created even when bind later throws for one of them.
                            ItemSleepTimerBinding bind = ItemSleepTimerBinding.bind(findViewById);
                            MaterialTextView materialTextView = (MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.title);
                            if (materialTextView == null) {
                                missingId = R.id.title;
                            } else {
                                MaterialTextView materialTextView2 = (MaterialTextView) AppUtils.findViewByIdRecursive(view, R.id.track);
                                if (materialTextView2 == null) {
                                    missingId = R.id.track;
                                } else if (AppUtils.findViewByIdRecursive(view, R.id.closeImage) == null) {
                                    missingId = R.id.closeImage;
                                } else {
                                    // The second closeImage lookup is cast to ImageView, and the
                                    // root must be a LinearLayout, or the casts throw.
                                    return new LayoutMiniPlayerBinding((LinearLayout) view, linearLayout, imageView, imageView2, imageView3, bind, materialTextView, materialTextView2, (ImageView) AppUtils.findViewByIdRecursive(view, R.id.closeImage));
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every failed check above leaves the branches holding only missingId, so control falls
        // through to this single throw.
        String missingId2 = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static LayoutMiniPlayerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the returned root is detached until a caller adds getRoot()
        // to a container.
        View inflate = inflater.inflate(R.layout.layout_mini_player, null, false);
        return bind(inflate);
    }
}
