package com.garvedex.abook.presentation.main.generated.callback;

/**
 * Each "show all" tap is forwarded with the stored source id, so one listener can serve several
 * collections.
 */
public final class OnButtonClickListener implements com.garvedex.abook.views.collection_view.OnButtonClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnButtonClickListener(final Listener listener, final int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    // callback notification method: onButtonClick
    @Override public void onButtonClick() {
        mListener._internalCallbackOnButtonClick(mSourceId );
    }
    public interface Listener {
        void _internalCallbackOnButtonClick(int sourceId );
    }
}
