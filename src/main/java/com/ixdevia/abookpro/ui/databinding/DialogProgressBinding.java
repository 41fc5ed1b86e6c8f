/*
 * Gives typed access to the progress dialog layout, whose FrameLayout root must contain a child
 * with ID barier. inflate inflates the layout without a parent and delegates to bind.
 */
package com.ixdevia.abookpro.ui.databinding;

import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixdevia.abookpro.R;

import androidx.viewbinding.ViewBinding;

public final class DialogProgressBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final View barrier;

    public DialogProgressBinding(View barrier, FrameLayout rootView) {
        this.rootView = rootView;
        this.barrier = barrier;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogProgressBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_progress, null, false);
        return bind(root);
    }

    public static DialogProgressBinding bind(View rootView) {
        int id;
        id = R.id.barier;
        View barrier = AppUtils.findChildViewById(rootView, id);
        // bind throws NullPointerException naming the full resource of barier when that child is
        // absent.
        if (barrier == null) {
            String resource = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resource));
        }

        // The constructor takes barrier first and root second. A root that is not a FrameLayout
        // fails this cast.
        return new DialogProgressBinding(
                barrier,
                (FrameLayout) rootView
        );
    }
}
