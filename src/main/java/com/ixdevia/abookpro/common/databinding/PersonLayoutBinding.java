/*
 * Exposes a person card's icon, name and book count views under a MaterialCardView root. inflate
 * creates the card without a parent and passes it to bind. bind looks up the three children in
 * order and throws a NullPointerException naming the first one that is missing.
 */
package com.ixdevia.abookpro.common.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class PersonLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView bookCountView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final TextView nameView;

    /**
     * Parameter order is root, book count, icon, name. The two TextView parameters share a type,
     * so passing name and book count swapped still compiles.
     */
    public PersonLayoutBinding(@NonNull MaterialCardView materialCardView, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull TextView textView2) {
        this.rootView = materialCardView;
        this.bookCountView = textView;
        this.iconView = imageView;
        this.nameView = textView2;
    }

    /**
     * missingId trails the lookups in the order bookCount, icon, name. If icon is absent,
     * bookCount has already matched, missingId holds icon, and name is never looked up.
     */
    @NonNull
    public static PersonLayoutBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.bookCount;
        TextView findViewByIdRecursive = (TextView) AppUtils.findChildViewById(view, R.id.bookCount);
        if (findViewByIdRecursive != null) {
            missingId = R.id.icon;
            ImageView findViewByIdRecursive2 = (ImageView) AppUtils.findChildViewById(view, R.id.icon);
            if (findViewByIdRecursive2 != null) {
                missingId = R.id.name;
                TextView findViewByIdRecursive3 = (TextView) AppUtils.findChildViewById(view, R.id.name);
                if (findViewByIdRecursive3 != null) {
                    // The root cast is unchecked, so a root other than a MaterialCardView throws
                    // ClassCastException.
                    return new PersonLayoutBinding((MaterialCardView) view, findViewByIdRecursive, findViewByIdRecursive2, findViewByIdRecursive3);
                }
            }
        }
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static PersonLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.person_layout, (ViewGroup) null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
