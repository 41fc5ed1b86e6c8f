/*
 * Typed view holder for one bookmark row from item_bookmark, whose root is a MaterialCardView.
 * bind resolves seven child ids in a fixed nested order: description, image, selected,
 * selectedBackground, selectedGroup, time and title. It builds the holder only when every one is
 * found, and if any lookup returns null it throws, naming that id. inflate creates the row
 * detached and binds it.
 */
package com.ixdevia.abookpro.favorite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import app.util.AppUtils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemBookmarkBinding implements BindingRoot {
    public final MaterialTextView description;

    public final ImageView image;

    public final View selectedBackground;

    /**
     * ConstraintLayout Group: its visibility applies to the views it references, so showing or
     * hiding it toggles those together.
     */
    public final Group selectedGroup;

    public final MaterialTextView time;

    public final MaterialTextView title;

    public final MaterialCardView rootView;

    public ItemBookmarkBinding(MaterialCardView rootView, MaterialTextView description,
            ImageView image, View selectedBackground, Group selectedGroup, MaterialTextView time,
            MaterialTextView title) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.selectedBackground = selectedBackground;
        this.selectedGroup = selectedGroup;
        this.time = time;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ItemBookmarkBinding bind(View rootView) {
        // Updated before each lookup so the error names the failing view: with description and
        // image found but selected missing, the message names R.id.selected.
        int id;
        id = R.id.description;
        MaterialTextView description = (MaterialTextView) AppUtils.findChildViewById(rootView, id);
        if (description != null) {
            id = R.id.image;
            ImageView image = (ImageView) AppUtils.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.selected;
                ImageView selected = (ImageView) AppUtils.findChildViewById(rootView, id);
                if (selected != null) {
                    id = R.id.selectedBackground;
                    View selectedBackground = AppUtils.findChildViewById(rootView, id);
                    if (selectedBackground != null) {
                        id = R.id.selectedGroup;
                        Group selectedGroup = (Group) AppUtils.findChildViewById(rootView, id);
                        if (selectedGroup != null) {
                            id = R.id.time;
                            MaterialTextView time = (MaterialTextView) AppUtils.findChildViewById(rootView, id);
                            if (time != null) {
                                id = R.id.title;
                                MaterialTextView title = (MaterialTextView) AppUtils.findChildViewById(rootView, id);
                                if (title != null) {
                                    // The root must be a MaterialCardView, or this cast throws
                                    // ClassCastException.
                                    return new ItemBookmarkBinding((MaterialCardView) rootView,
                                            description, image, selectedBackground, selectedGroup,
                                            time, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested checks, with id still holding the first
        // missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemBookmarkBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach getRoot() to a container.
        return bind(inflater.inflate(R.layout.item_bookmark, null, false));
    }
}
