/*
 * View binding for the book details screen: bind walks twelve lookups in a fixed order, from the
 * app bar to the toolbar. The download and play buttons, the SmartImageView, the play icon, rect
 * and the toolbar become fields. The app bar, both fragment containers, the bottom sheet, the
 * button container and the progress bar are only checked for presence. The first absent id ends
 * the walk with a NullPointerException naming it, and a root that is not a ConstraintLayout fails
 * at the final cast.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ixdevia.abookpro.R;
import com.ixdevia.abookpro.core.view.SmartImageView;

public final class FragmentBookDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnDownloadBook;
    public final MaterialButton btnPlayBook;
    public final SmartImageView image;
    public final ImageView ivPlayBook;
    /**
     * rect is kept as a plain View, so bind stores whatever view type carries that id without a
     * cast.
     */
    public final View rect;
    public final MaterialToolbar toolbar;

    public FragmentBookDetailsBinding(ConstraintLayout root, MaterialButton btnDownloadBook, MaterialButton btnPlayBook, SmartImageView image, ImageView ivPlayBook, View rect, MaterialToolbar toolbar) {
        this.root = root;
        this.btnDownloadBook = btnDownloadBook;
        this.btnPlayBook = btnPlayBook;
        this.image = image;
        this.ivPlayBook = ivPlayBook;
        this.rect = rect;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static FragmentBookDetailsBinding inflate(LayoutInflater inflater) {
        // Only a parentless inflate is offered, so the root's layout params are not resolved
        // against any container.
        return bind(inflater.inflate(R.layout.fragment_book_details, null, false));
    }

    public static FragmentBookDetailsBinding bind(View view) {
        // id2 follows the walk: if everything through buttonContainer resolves but image is
        // missing, id2 holds image and the exception names it.
        int id2 = R.id.appbar;
        if (((AppBarLayout) ViewBindings.findChildViewById(view, R.id.appbar)) != null) {
            id2 = R.id.bookinfoContainer;
            // Neither fragment container check keeps a reference; both only confirm the id exists
            // in the inflated tree.
            if (((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.bookinfoContainer)) != null) {
                id2 = R.id.bottomSheet;
                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.bottomSheet)) != null) {
                    id2 = R.id.btnDownloadBook;
                    MaterialButton btnDownloadBook = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnDownloadBook);
                    if (btnDownloadBook != null) {
                        id2 = R.id.btnPlayBook;
                        MaterialButton btnPlayBook = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnPlayBook);
                        if (btnPlayBook != null) {
                            id2 = R.id.buttonContainer;
                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.buttonContainer)) != null) {
                                id2 = R.id.image;
                                SmartImageView image = (SmartImageView) ViewBindings.findChildViewById(view, R.id.image);
                                if (image != null) {
                                    id2 = R.id.iv_play_book;
                                    ImageView ivPlayBook = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_play_book);
                                    if (ivPlayBook != null) {
                                        id2 = R.id.playerFragmentContainer;
                                        if (((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.playerFragmentContainer)) != null) {
                                            id2 = R.id.progress;
                                            // The progress bar is required by bind but not
                                            // exposed, so code that needs it must look it up from
                                            // the root.
                                            if (((ProgressBar) ViewBindings.findChildViewById(view, R.id.progress)) != null) {
                                                id2 = R.id.rect;
                                                View rect = ViewBindings.findChildViewById(view, R.id.rect);
                                                if (rect != null) {
                                                    id2 = R.id.toolbar;
                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                    if (toolbar != null) {
                                                        // The ConstraintLayout cast runs only after all
                                                        // twelve lookups succeed, so a wrong root type
                                                        // raises ClassCastException, not the missing-view
                                                        // error.
                                                        return new FragmentBookDetailsBinding((ConstraintLayout) view, btnDownloadBook, btnPlayBook, image, ivPlayBook, rect, toolbar);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns id2 into the resource name
        // of the view that was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
    }
}
