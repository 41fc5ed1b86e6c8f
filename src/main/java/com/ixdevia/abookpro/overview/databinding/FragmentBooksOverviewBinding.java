/*
 * Wraps the inflated books-overview layout, finding its required child views once and holding them
 * as typed final fields. inflate builds the view tree and hands it to bind. bind searches that
 * tree for each id in a fixed order and wraps the randomBook and remoteBanner subtrees in their
 * own bindings. Only after every lookup succeeds does it cast the root and call the constructor. A
 * missing view stops the search at that id and raises a NullPointerException naming it, so bind
 * never returns a partly filled binding.
 */
package com.ixdevia.abookpro.overview.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentContainerView;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class FragmentBooksOverviewBinding implements BindingRoot {
    @androidx.annotation.NonNull
    public final FrameLayout rootView;

    @androidx.annotation.NonNull
    public final FragmentContainerView listeningNow;

    @androidx.annotation.NonNull
    public final FragmentContainerView loaded;

    @androidx.annotation.NonNull
    public final FragmentContainerView local;

    @androidx.annotation.NonNull
    public final FragmentContainerView newBooks;

    @androidx.annotation.NonNull
    public final FragmentContainerView popular;

    /**
     * Holds the binding that ButtonLuckyBookBinding.bind built over the view with id randomBook,
     * not that view itself.
     */
    @androidx.annotation.NonNull
    public final ButtonLuckyBookBinding randomBook;

    @androidx.annotation.NonNull
    public final FragmentContainerView ratingBooks;

    @androidx.annotation.NonNull
    public final FragmentContainerView reading;

    /**
     * Holds a LayoutRemoteBannerBinding whose getRoot is the remoteBanner view cast to
     * FrameLayout, so that view and all of its own required children must exist for bind to
     * succeed.
     */
    @androidx.annotation.NonNull
    public final LayoutRemoteBannerBinding remoteBanner;

    @androidx.annotation.NonNull
    public final ScrollView scrollView;

    @androidx.annotation.NonNull
    public final FragmentContainerView series;

    @androidx.annotation.NonNull
    public final FragmentContainerView viewed;

    /**
     * Stores the references as given without null checks; the NonNull contract holds because bind
     * rejects any missing view before it gets here.
     */
    public FragmentBooksOverviewBinding(@androidx.annotation.NonNull FrameLayout rootView,
            @androidx.annotation.NonNull FragmentContainerView listeningNow,
            @androidx.annotation.NonNull FragmentContainerView loaded,
            @androidx.annotation.NonNull FragmentContainerView local,
            @androidx.annotation.NonNull FragmentContainerView newBooks,
            @androidx.annotation.NonNull FragmentContainerView popular,
            @androidx.annotation.NonNull ButtonLuckyBookBinding randomBook,
            @androidx.annotation.NonNull FragmentContainerView ratingBooks,
            @androidx.annotation.NonNull FragmentContainerView reading,
            @androidx.annotation.NonNull LayoutRemoteBannerBinding remoteBanner,
            @androidx.annotation.NonNull ScrollView scrollView,
            @androidx.annotation.NonNull FragmentContainerView series,
            @androidx.annotation.NonNull FragmentContainerView viewed) {
        this.rootView = rootView;
        this.listeningNow = listeningNow;
        this.loaded = loaded;
        this.local = local;
        this.newBooks = newBooks;
        this.popular = popular;
        this.randomBook = randomBook;
        this.ratingBooks = ratingBooks;
        this.reading = reading;
        this.remoteBanner = remoteBanner;
        this.scrollView = scrollView;
        this.series = series;
        this.viewed = viewed;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        // Returns the same object that was passed to bind, the top of the tree, which the caller
        // attaches or sets as its content.
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentBooksOverviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the tree comes back detached and the
        // root's layout attributes get no parent LayoutParams until the caller adds getRoot to a
        // container.
        return bind(inflater.inflate(R.layout.fragment_books_overview, null, false));
    }

    @androidx.annotation.NonNull
    public static FragmentBooksOverviewBinding bind(@androidx.annotation.NonNull View rootView) {
        // id is reassigned before every lookup, so when a break leaves the labeled block it still
        // holds the id that just failed; the compiler accepts the later read because every break
        // follows an assignment.
        int id;
        missingId: {
            id = R.id.listeningNow;
            FragmentContainerView listeningNow = AppUtils.findViewByIdRecursive(rootView, id);
            if (listeningNow == null) {
                break missingId;
            }

            id = R.id.loaded;
            FragmentContainerView loaded = AppUtils.findViewByIdRecursive(rootView, id);
            if (loaded == null) {
                break missingId;
            }

            id = R.id.local;
            FragmentContainerView local = AppUtils.findViewByIdRecursive(rootView, id);
            if (local == null) {
                break missingId;
            }

            // The myBooks view is required, so bind fails if the layout lacks it, yet no field or
            // constructor argument keeps it.
            id = R.id.myBooks;
            FragmentContainerView myBooks = AppUtils.findViewByIdRecursive(rootView, id);
            if (myBooks == null) {
                break missingId;
            }

            id = R.id.newBooks;
            FragmentContainerView newBooks = AppUtils.findViewByIdRecursive(rootView, id);
            if (newBooks == null) {
                break missingId;
            }

            id = R.id.popular;
            FragmentContainerView popular = AppUtils.findViewByIdRecursive(rootView, id);
            if (popular == null) {
                break missingId;
            }

            id = R.id.randomBook;
            View randomBook = AppUtils.findViewByIdRecursive(rootView, id);
            if (randomBook == null) {
                break missingId;
            }
            // The nested bind runs as soon as randomBook is found, so any exception it throws
            // surfaces before the remaining ids are checked.
            ButtonLuckyBookBinding binding_randomBook = ButtonLuckyBookBinding.bind(randomBook);

            id = R.id.ratingBooks;
            FragmentContainerView ratingBooks = AppUtils.findViewByIdRecursive(rootView, id);
            if (ratingBooks == null) {
                break missingId;
            }

            id = R.id.reading;
            FragmentContainerView reading = AppUtils.findViewByIdRecursive(rootView, id);
            if (reading == null) {
                break missingId;
            }

            id = R.id.remoteBanner;
            View remoteBanner = AppUtils.findViewByIdRecursive(rootView, id);
            if (remoteBanner == null) {
                break missingId;
            }
            // LayoutRemoteBannerBinding.bind runs its own lookups on the remoteBanner view and
            // casts that view to FrameLayout. Its missing-view exception propagates from here and
            // names the inner id, not remoteBanner.
            LayoutRemoteBannerBinding binding_remoteBanner = LayoutRemoteBannerBinding.bind(remoteBanner);

            id = R.id.scrollView;
            ScrollView scrollView = AppUtils.findViewByIdRecursive(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.series;
            FragmentContainerView series = AppUtils.findViewByIdRecursive(rootView, id);
            if (series == null) {
                break missingId;
            }

            id = R.id.viewed;
            FragmentContainerView viewed = AppUtils.findViewByIdRecursive(rootView, id);
            if (viewed == null) {
                break missingId;
            }

            // The root cast happens only after every lookup has succeeded; a root that is not a
            // FrameLayout throws ClassCastException here rather than the missing-view error.
            return new FragmentBooksOverviewBinding((FrameLayout) rootView, listeningNow, loaded, local, newBooks,
                    popular, binding_randomBook, ratingBooks, reading, binding_remoteBanner, scrollView, series,
                    viewed);
        }
        // getResourceName turns the failing id into its full package:type/entry name. For example,
        // if listeningNow is found but loaded is not, id is R.id.loaded and the message ends with
        // that id's entry name. If the id is unknown to these resources,
        // Resources.NotFoundException is thrown instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
