/*
 * Declares the bindable view-model slot and the static entry points for the send-report field
 * layout. inflate creates the view tree from the layout resource, and bind attaches to a view that
 * already exists. Both return this abstract type, with the concrete instance produced through
 * ViewDataBinding's helpers.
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

import com.garvedex.abook.featurechallenge.R;
import com.garvedex.abook.featurechallenge.presentation.screens.choose_genress.ChooseGenresContract;

public abstract class LayoutSendReportFieldBinding extends ViewDataBinding {

    /**
     * Holds the ChooseGenresContract.ViewModel given to the layout; subclasses fill it through
     * setViewModel, and getViewModel reads it back.
     */
    @Bindable
    protected ChooseGenresContract.ViewModel mViewModel;

    protected LayoutSendReportFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ChooseGenresContract.ViewModel ViewModel);

    public ChooseGenresContract.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutSendReportFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutSendReportFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows the usual LayoutInflater meaning: when it is true the new view is
        // added to root. A null root gives no parent layout params.
        return ViewDataBinding.<LayoutSendReportFieldBinding>inflateInternal(inflater, R.layout.layout_send_report_field, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSendReportFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutSendReportFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<LayoutSendReportFieldBinding>inflateInternal(inflater, R.layout.layout_send_report_field, null, false, component);
    }

    public static LayoutSendReportFieldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSendReportFieldBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this same layout, because the resource id is passed so the
        // matching binding can be chosen.
        return (LayoutSendReportFieldBinding)bind(component, view, R.layout.layout_send_report_field);
    }
}
