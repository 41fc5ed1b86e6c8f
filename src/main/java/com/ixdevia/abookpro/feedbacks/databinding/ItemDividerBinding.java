/*
 * Wraps the divider item layout, whose root is itself a MaterialTextView, so bind needs no child
 * lookups and simply casts the given view.
 */
package com.ixdevia.abookpro.feedbacks.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class ItemDividerBinding implements BindingRoot {

    public final MaterialTextView root;
    public final MaterialTextView text;

    public ItemDividerBinding(MaterialTextView root, MaterialTextView text) {
        this.root = root;
        this.text = text;
    }

    public static ItemDividerBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The same view fills both root and text, so writing to text changes the root itself. A
        // root of another type fails this cast.
        MaterialTextView textView = (MaterialTextView) rootView;
        return new ItemDividerBinding(textView, textView);
    }

    public static ItemDividerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.item_divider, null, false);
        return bind(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
