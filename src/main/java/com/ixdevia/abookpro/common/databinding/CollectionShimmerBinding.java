/*
 * Binding for the collection shimmer layout, whose ShimmerFrameLayout root holds placeholder books
 * and two shape views. bind checks book0 to book7 in order and binds each book it finds with
 * BookPlaceholderBinding, keeping none of them. It then requires shapeLong and shapeShort, which
 * it stores in fields. A missing required view stops the bind with an exception naming its ID,
 * while a missing optional book is skipped.
 */
package com.ixdevia.abookpro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;

import app.util.AppUtils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class CollectionShimmerBinding implements BindingRoot {
    public final ShimmerFrameLayout rootView;

    public final View shapeLong;

    public final View shapeShort;

    public CollectionShimmerBinding(ShimmerFrameLayout rootView, View shapeLong,
                                     View shapeShort) {
        this.rootView = rootView;
        this.shapeLong = shapeLong;
        this.shapeShort = shapeShort;
    }

    /**
     * Returns ShimmerFrameLayout rather than View (a covariant override), so callers can reach the
     * shimmer controls without a cast.
     */
    @Override
    public final ShimmerFrameLayout getRoot() {
        return rootView;
    }

    public static CollectionShimmerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.collection_shimmer, null, false));
    }

    public static CollectionShimmerBinding bind(View rootView) {
        int id;
        missingId: {
            // book0 to book3 are required, book4 to book7 are optional.
            id = R.id.book0;
            View book0 = AppUtils.findChildViewById(rootView, id);
            if (book0 == null) {
                break missingId;
            }
            // Each found book is bound right after its check, so a child of the wrong type fails
            // before the later lookups run.
            BookPlaceholderBinding.bind(book0);

            id = R.id.book1;
            View book1 = AppUtils.findChildViewById(rootView, id);
            if (book1 == null) {
                break missingId;
            }
            BookPlaceholderBinding.bind(book1);

            id = R.id.book2;
            View book2 = AppUtils.findChildViewById(rootView, id);
            if (book2 == null) {
                break missingId;
            }
            BookPlaceholderBinding.bind(book2);

            id = R.id.book3;
            View book3 = AppUtils.findChildViewById(rootView, id);
            if (book3 == null) {
                break missingId;
            }
            BookPlaceholderBinding.bind(book3);

            // The optional books still overwrite id, but a null here does not break. The next
            // lookup replaces id before any failure could read it.
            id = R.id.book4;
            View book4 = AppUtils.findChildViewById(rootView, id);
            if (book4 != null) {
                BookPlaceholderBinding.bind(book4);
            }
            id = R.id.book5;
            View book5 = AppUtils.findChildViewById(rootView, id);
            if (book5 != null) {
                BookPlaceholderBinding.bind(book5);
            }
            id = R.id.book6;
            View book6 = AppUtils.findChildViewById(rootView, id);
            if (book6 != null) {
                BookPlaceholderBinding.bind(book6);
            }
            id = R.id.book7;
            View book7 = AppUtils.findChildViewById(rootView, id);
            if (book7 != null) {
                BookPlaceholderBinding.bind(book7);
            }
            // The shape views are checked after all the books, so a missing shape is reported only
            // when book0 to book3 all exist.
            id = R.id.shapeLong;
            View shapeLong = AppUtils.findChildViewById(rootView, id);
            if (shapeLong == null) {
                break missingId;
            }

            id = R.id.shapeShort;
            View shapeShort = AppUtils.findChildViewById(rootView, id);
            if (shapeShort == null) {
                break missingId;
            }

            // The root is cast to ShimmerFrameLayout without a check.
            return new CollectionShimmerBinding((ShimmerFrameLayout) rootView, shapeLong, shapeShort);
        }
        // Only a break reaches here, so id names the required view whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
