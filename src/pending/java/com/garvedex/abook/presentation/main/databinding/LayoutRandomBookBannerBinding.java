package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.R;

/**
 * Binding for layout_random_book_banner. It exposes the image and the text view and declares no
 * variables.
 */
public abstract class LayoutRandomBookBannerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imv;
    @NonNull
    public final TextView tvWeLoveYou;
    protected LayoutRandomBookBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView imv, TextView tvWeLoveYou) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imv = imv;
        this.tvWeLoveYou = tvWeLoveYou;
    }
    /**
     * Uses the default binding component. The layout is attached to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static LayoutRandomBookBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is passed through as given and may be null.
     */
    @NonNull
    @Deprecated
    public static LayoutRandomBookBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutRandomBookBannerBinding>inflateInternal(inflater, R.layout.layout_random_book_banner, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the root view.
     */
    @NonNull
    public static LayoutRandomBookBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutRandomBookBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutRandomBookBannerBinding>inflateInternal(inflater, R.layout.layout_random_book_banner, null, false, component);
    }
    /**
     * Binds a view already inflated from layout_random_book_banner.
     */
    @NonNull
    public static LayoutRandomBookBannerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutRandomBookBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view comes from this layout.
        return (LayoutRandomBookBannerBinding)bind(component, view, R.layout.layout_random_book_banner);
    }
}
