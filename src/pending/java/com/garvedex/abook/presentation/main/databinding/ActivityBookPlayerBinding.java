/*
 * Declares the book player screen's views as public final fields, plus two bindable variables: a
 * playlist adapter and a view model. Their setters are abstract and left to a concrete subclass.
 * Every static inflate and bind method resolves to the activity_book_player layout, and the
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract;
import com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks.PlaylistTracksAdapter;
import com.garvedex.abook.presentation.main.R;
import com.garvedex.abook.views.player_view.ActionButtonsView;

/**
 * Each field is set once by the constructor from views a subclass locates in the layout.
 * ltBookRating and playerLayout hold bindings of included layouts, not plain views.
 */
public abstract class ActivityBookPlayerBinding extends ViewDataBinding {

    @NonNull
    public final ActionButtonsView actionButtons;

    @NonNull
    public final AppCompatImageView btnAddToFavorite;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final MaterialButton btnDownloadBook;

    @NonNull
    public final AppCompatImageView btnShare;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final AppCompatImageView imvBook;

    @NonNull
    public final FrameLayout infoContainer;

    @NonNull
    public final LayoutBookRatingBinding ltBookRating;

    @NonNull
    public final FrameLayout playerContainer;

    @NonNull
    public final LayoutTabletPlayerBinding playerLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvBookTitle;

    /**
     * Returned by getPlayListAdapter. Nothing in this class writes it, so it stays null until a
     * subclass or same-package code assigns it.
     */
    @Bindable
    protected PlaylistTracksAdapter mPlayListAdapter;

    @Bindable
    protected BookPlayerContract.ViewModel mViewModel;

    /**
     * _localFieldCount goes to the base class as the number of observable fields the subclass
     * tracks. The other arguments are stored unchanged.
     */
    protected ActivityBookPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ActionButtonsView actionButtons, AppCompatImageView btnAddToFavorite, AppCompatImageView btnBack,
        MaterialButton btnDownloadBook, AppCompatImageView btnShare, ConstraintLayout contentContainer,
        AppCompatImageView imvBook, FrameLayout infoContainer, LayoutBookRatingBinding ltBookRating,
        FrameLayout playerContainer, LayoutTabletPlayerBinding playerLayout, Toolbar toolbar,
        TextView tvBookTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButtons = actionButtons;
        this.btnAddToFavorite = btnAddToFavorite;
        this.btnBack = btnBack;
        this.btnDownloadBook = btnDownloadBook;
        this.btnShare = btnShare;
        this.contentContainer = contentContainer;
        this.imvBook = imvBook;
        this.infoContainer = infoContainer;
        this.ltBookRating = ltBookRating;
        this.playerContainer = playerContainer;
        this.playerLayout = playerLayout;
        this.toolbar = toolbar;
        this.tvBookTitle = tvBookTitle;
    }

    /**
     * Abstract; the subclass decides how a new adapter is stored and applied to the layout.
     */
    public abstract void setPlayListAdapter(@Nullable PlaylistTracksAdapter playListAdapter);

    @Nullable
    public PlaylistTracksAdapter getPlayListAdapter() {
        return mPlayListAdapter;
    }

    public abstract void setViewModel(@Nullable BookPlayerContract.ViewModel viewModel);

    @Nullable
    public BookPlayerContract.ViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Delegates with the default component; the deprecated four-argument overload does the
     * inflation through inflateInternal.
     */
    @NonNull
    public static ActivityBookPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBookPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityBookPlayerBinding>inflateInternal(inflater, R.layout.activity_book_player, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to its hierarchy.
     */
    @NonNull
    public static ActivityBookPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBookPlayerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityBookPlayerBinding>inflateInternal(inflater, R.layout.activity_book_player, null, false, component);
    }

    /**
     * For a view already inflated from activity_book_player. The cast assumes the view really
     * comes from that layout.
     */
    public static ActivityBookPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBookPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityBookPlayerBinding)bind(component, view, R.layout.activity_book_player);
    }
}
