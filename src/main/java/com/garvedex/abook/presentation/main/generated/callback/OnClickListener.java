/*
 * Forwards each view click to one shared Listener with the source id fixed at construction, so one
 * receiver can tell which bound view fired; both fields are set once and never change.
 */
package com.garvedex.abook.presentation.main.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(final Listener listener, final int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    // callback notification method: onClick
    @Override public void onClick(final android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
