/*
 * Declares the abstract binding for the fragment_challenge_history layout. It exposes the app bar,
 * toolbar, recycler and two included layout bindings as public fields, and holds a bindable
 * HistoryContract.ViewModel. A subclass fills the view fields through the protected constructor
 * and implements setViewModel, while the static inflate and bind helpers create the concrete
 * binding for this layout.
 */
package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.garvedex.abook.featurechallenge.R;
import com.garvedex.abook.featurechallenge.presentation.screens.history.HistoryContract;

public abstract class FragmentChallengeHistoryBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final LayoutCurrentChallengeBinding currentChallengeContainer;
    @NonNull
    public final LayoutEmptyChallengeBinding emptyView;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final MaterialToolbar toolbar;
    @Bindable
    protected HistoryContract.ViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, handed straight to
     * ViewDataBinding.
     */
    protected FragmentChallengeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, LayoutCurrentChallengeBinding currentChallengeContainer,
            LayoutEmptyChallengeBinding emptyView, RecyclerView recycler, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.currentChallengeContainer = currentChallengeContainer;
        this.emptyView = emptyView;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(
            @Nullable HistoryContract.ViewModel viewModel);

    @Nullable
    public HistoryContract.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_challenge_history under root, attaching only when attachToRoot is
        // true, and casts the resulting binding.
        return (FragmentChallengeHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_challenge_history, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChallengeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the view comes back unattached and without layout params
        // from a parent.
        return (FragmentChallengeHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_challenge_history, null, false, component);
    }

    public static FragmentChallengeHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChallengeHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which must come from fragment_challenge_history for the
        // cast to hold.
        return (FragmentChallengeHistoryBinding) bind(component, view, R.layout.fragment_challenge_history);
    }
}
