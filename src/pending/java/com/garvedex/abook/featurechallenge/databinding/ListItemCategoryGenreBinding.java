package com.garvedex.abook.featurechallenge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.domain.entity.Genre;
import com.garvedex.abook.featurechallenge.R;

/**
 * Binding for list_item_category_genre, with four views and two variables: selection and genre.
 */
public abstract class ListItemCategoryGenreBinding extends ViewDataBinding {
    @NonNull
    public final CardView genreCard;
    @NonNull
    public final AppCompatImageView imvGenre;
    @NonNull
    public final FrameLayout selectedMask;
    @NonNull
    public final TextView tvGenre;

    /**
     * A nullable Boolean. The implementation unboxes null as false, which hides the selection
     * mask.
     */
    @Bindable
    protected Boolean mIsSelected;
    @Bindable
    protected Genre mGenre;

    /**
     * The views must arrive in this order. The implementation takes them from slots 0, 1, 3 and 2.
     */
    protected ListItemCategoryGenreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView genreCard, AppCompatImageView imvGenre, FrameLayout selectedMask, TextView tvGenre) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genreCard = genreCard;
        this.imvGenre = imvGenre;
        this.selectedMask = selectedMask;
        this.tvGenre = tvGenre;
    }

    public Boolean getIsSelected() {
        return mIsSelected;
    }

    /**
     * Setting this schedules a rebind of the mask visibility only.
     */
    public abstract void setIsSelected(@Nullable Boolean isSelected);

    public Genre getGenre() {
        return mGenre;
    }

    /**
     * Setting this schedules a rebind of the image and the name.
     */
    public abstract void setGenre(@Nullable Genre Genre);

    @NonNull
    public static ListItemCategoryGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemCategoryGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.list_item_category_genre. Attaching requires root to be non-null.
        return ViewDataBinding.<ListItemCategoryGenreBinding>inflateInternal(inflater, R.layout.list_item_category_genre, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemCategoryGenreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ListItemCategoryGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent, so the view comes back detached. This suits callers that attach it
        // themselves.
        return ViewDataBinding.<ListItemCategoryGenreBinding>inflateInternal(inflater, R.layout.list_item_category_genre, null, false, component);
    }

    public static ListItemCategoryGenreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListItemCategoryGenreBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for views inflated from list_item_category_genre.
        return (ListItemCategoryGenreBinding)bind(component, view, R.layout.list_item_category_genre);
    }
}
