/*
 * Gives typed access to the list item picker row, whose layout root is a single TextView. inflate
 * inflates the layout without a parent, and bind wraps the root after rejecting null with
 * NullPointerException.
 */
package com.ixdevia.abookpro.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class ListItemPickerBinding implements ViewBinding {

    public final TextView rootView;

    public final TextView textView;

    public ListItemPickerBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ListItemPickerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.list_item_picker, null, false);
        return bind(root);
    }

    public static ListItemPickerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view is itself the item's text view.
        TextView textView = (TextView) rootView;
        // Both fields receive the same instance, so text set through textView is what getRoot
        // shows.
        return new ListItemPickerBinding(
                textView,
                textView
        );
    }
}
