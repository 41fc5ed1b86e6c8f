/*
 * Declares the bindable view-model slot and the static inflate and bind entry points for the large
 * send-report field layout. Its members mirror those of the regular field binding, but every
 * factory points at the layout_send_report_field_large resource. The concrete instance comes from
 * ViewDataBinding's internal helpers, cast to this type.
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

public abstract class LayoutSendReportFieldLargeBinding extends ViewDataBinding {

    /**
     * Holds the ChooseGenresContract.ViewModel handed to the large field; only setViewModel in a
     * subclass writes it.
     */
    @Bindable
    protected ChooseGenresContract.ViewModel mViewModel;

    protected LayoutSendReportFieldLargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ChooseGenresContract.ViewModel ViewModel);

    public ChooseGenresContract.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LayoutSendReportFieldLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutSendReportFieldLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root, and the returned
        // binding's root is the inflated layout.
        return ViewDataBinding.<LayoutSendReportFieldLargeBinding>inflateInternal(inflater, R.layout.layout_send_report_field_large, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutSendReportFieldLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutSendReportFieldLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attaching, the caller must place the returned root view into a
        // hierarchy.
        return ViewDataBinding.<LayoutSendReportFieldLargeBinding>inflateInternal(inflater, R.layout.layout_send_report_field_large, null, false, component);
    }

    public static LayoutSendReportFieldLargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutSendReportFieldLargeBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the resource id lets the matching concrete binding be selected; the view must
        // come from this large layout.
        return (LayoutSendReportFieldLargeBinding)bind(component, view, R.layout.layout_send_report_field_large);
    }
}
