/*
 * Binds the player control row under a LinearLayout root: next and previous buttons, a play/pause
 * view and two 30-second seek buttons. bind looks up the five required children in a fixed order
 * and constructs the binding only when all are present; the first absent ID is turned into its
 * resource name and thrown. inflate creates the layout without a parent and reuses bind, so both
 * paths share the same checks and casts.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class LayoutPlayerControlBinding implements BindingRoot {
    public final LinearLayout rootView;

    public final ImageView nextButton;

    /**
     * Typed as a plain View, so the play/pause widget can be any view class without breaking the
     * cast in bind.
     */
    public final View playPauseView;

    public final ImageView previousButton;

    public final ImageView seekForward30Button;

    /**
     * Unlike the other buttons this field needs an AppCompatImageView, so a plain ImageView under
     * seekToPrevious30Sec would make the cast in bind throw.
     */
    public final AppCompatImageView seekToPrevious30SecButton;

    public LayoutPlayerControlBinding(LinearLayout linearLayout, ImageView imageView, View view, ImageView imageView2,
                                       ImageView imageView3, AppCompatImageView appCompatImageView2) {
        this.rootView = linearLayout;
        this.nextButton = imageView;
        this.playPauseView = view;
        this.previousButton = imageView2;
        this.seekForward30Button = imageView3;
        this.seekToPrevious30SecButton = appCompatImageView2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The order is next, playPause, previous, seekToForward30sec, seekToPrevious30Sec, and the
     * first null sets missingId and skips the remaining lookups.
     */
    public static LayoutPlayerControlBinding bind(View view) {
        int missingId;

        ImageView imageView = (ImageView) AppUtils.findViewByIdRecursive(view, R.id.next);
        if (imageView == null) {
            missingId = R.id.next;
        } else {
            // No cast is applied here, so only presence of the playPause ID is required.
            View findViewById = AppUtils.findViewByIdRecursive(view, R.id.playPause);
            if (findViewById == null) {
                missingId = R.id.playPause;
            } else {
                ImageView imageView2 = (ImageView) AppUtils.findViewByIdRecursive(view, R.id.previous);
                if (imageView2 == null) {
                    missingId = R.id.previous;
                } else {
                    ImageView imageView3 = (ImageView) AppUtils.findViewByIdRecursive(view, R.id.seekToForward30sec);
                    if (imageView3 == null) {
                        missingId = R.id.seekToForward30sec;
                    } else {
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) AppUtils.findViewByIdRecursive(view, R.id.seekToPrevious30Sec);
                        if (appCompatImageView2 == null) {
                            missingId = R.id.seekToPrevious30Sec;
                        } else {
                            // Arguments go in the order root, next, playPause, previous, forward,
                            // back, matching the constructor's parameters rather than the lookup
                            // IDs' names.
                            return new LayoutPlayerControlBinding((LinearLayout) view, imageView, findViewById, imageView2, imageView3, appCompatImageView2);
                        }
                    }
                }
            }
        }


        // getResourceName maps the integer ID to its package:type/entry name; an undefined ID
        // would throw Resources.NotFoundException first.
        String missingId2 = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    public static LayoutPlayerControlBinding inflate(LayoutInflater inflater) {
        // A null parent and attachToRoot false give back the layout root unattached, with its
        // layout_ attributes not applied.
        View inflate = inflater.inflate(R.layout.layout_player_control, null, false);
        return bind(inflate);
    }
}
