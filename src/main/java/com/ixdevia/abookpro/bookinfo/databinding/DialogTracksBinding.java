/*
 * Binding for the tracks dialog that exposes its playlist RecyclerView; it implements BindingRoot
 * rather than ViewBinding but has the same inflate and bind entry points.
 */
package com.ixdevia.abookpro.bookinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import binding.BindingRoot;
import androidx.viewbinding.ViewBindings;

import com.ixdevia.abookpro.R;

public final class DialogTracksBinding implements BindingRoot {
    public final LinearLayout root;
    public final RecyclerView playlist;

    public DialogTracksBinding(LinearLayout root, RecyclerView playlist) {
        this.root = root;
        this.playlist = playlist;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static DialogTracksBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_tracks, null, false));
    }

    public static DialogTracksBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but adds the view only when attachToParent is
        // true; a null parent with attachToParent set fails at addView.
        View root = inflater.inflate(R.layout.dialog_tracks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTracksBinding bind(View view) {
        RecyclerView playlist = (RecyclerView) ViewBindings.findChildViewById(view, R.id.playlist);
        if (playlist != null) {
            // The root must be a LinearLayout; this cast is the only check on its type.
            return new DialogTracksBinding((LinearLayout) view, playlist);
        }
        // With only one required view no id tracker is needed, and the message always names
        // playlist.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.playlist)));
    }
}
