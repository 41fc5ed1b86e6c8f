package com.garvedex.abook.presentation.main.generated.callback;

/**
 * Each star tap is forwarded with the stored source id, so one listener can serve several views.
 */
public final class StarClickListener implements com.garvedex.abook.views.book.StarClickListener {
    final Listener mListener;
    final int mSourceId;

    public StarClickListener(final Listener listener, final int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    // callback notification method: onClick
    @Override public void onClick(boolean callbackArg_0) {
        mListener._internalCallbackOnClick1(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackOnClick1(int sourceId , boolean callbackArg_0);
    }
}
