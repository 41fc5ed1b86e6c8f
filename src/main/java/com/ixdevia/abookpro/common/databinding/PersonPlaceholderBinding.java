/*
 * Binds a placeholder form of a person card: a ConstraintLayout holding plain views in the avatar,
 * name and book count positions. inflate builds it detached and hands it to bind. bind requires
 * all three children and throws a NullPointerException carrying the first missing id's resource
 * name.
 */
package com.ixdevia.abookpro.common.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class PersonPlaceholderBinding implements ViewBinding {

    @NonNull
    public final View avatarPlaceholder;

    @NonNull
    public final View bookCountPlaceholder;

    @NonNull
    public final View namePlaceholder;

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The views are stored as plain View, so any view class in the layout is accepted. Parameter
     * order is root, book count, avatar, name.
     */
    public PersonPlaceholderBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull View view2, @NonNull View view3) {
        this.rootView = constraintLayout;
        this.bookCountPlaceholder = view;
        this.avatarPlaceholder = view2;
        this.namePlaceholder = view3;
    }

    /**
     * The lookup order bookCount, placeholderAvatar, placeholderName decides which id the
     * exception reports when several are missing: only the first absent one is named.
     */
    @NonNull
    public static PersonPlaceholderBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.bookCount;
        View findViewByIdRecursive = AppUtils.findChildViewById(view, R.id.bookCount);
        if (findViewByIdRecursive != null) {
            missingId = R.id.placeholderAvatar;
            View findViewByIdRecursive2 = AppUtils.findChildViewById(view, R.id.placeholderAvatar);
            if (findViewByIdRecursive2 != null) {
                missingId = R.id.placeholderName;
                View findViewByIdRecursive3 = AppUtils.findChildViewById(view, R.id.placeholderName);
                if (findViewByIdRecursive3 != null) {
                    // The root is cast without a check, so a view whose root is not a
                    // ConstraintLayout throws ClassCastException.
                    return new PersonPlaceholderBinding((ConstraintLayout) view, findViewByIdRecursive, findViewByIdRecursive2, findViewByIdRecursive3);
                }
            }
        }
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static PersonPlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.person_placeholder, (ViewGroup) null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
