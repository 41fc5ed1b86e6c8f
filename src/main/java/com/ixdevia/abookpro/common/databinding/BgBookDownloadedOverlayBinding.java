/*
 * Binding for the downloaded-book overlay layout. Its root FrameLayout is both rootView and
 * content, and bind looks up no child views.
 */
package com.ixdevia.abookpro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixdevia.abookpro.R;

import binding.BindingRoot;

public final class BgBookDownloadedOverlayBinding implements BindingRoot {
    public final FrameLayout rootView;

    /**
     * Same object as rootView, because bind passes the root for both parameters.
     */
    public final FrameLayout content;

    public BgBookDownloadedOverlayBinding(FrameLayout rootView, FrameLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static BgBookDownloadedOverlayBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.bg_book_downloaded_overlay, null, false));
    }

    public static BgBookDownloadedOverlayBinding bind(View rootView) {
        // Rejects a null root by name before the cast. A root that is not a FrameLayout then fails
        // with ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        FrameLayout content = (FrameLayout) rootView;

        return new BgBookDownloadedOverlayBinding(content, content);
    }
}
