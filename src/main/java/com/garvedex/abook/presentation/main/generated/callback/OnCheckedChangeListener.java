package com.garvedex.abook.presentation.main.generated.callback;

/**
 * Each check change is forwarded with the stored source id, so one listener can serve several
 * buttons.
 */
public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;

    public OnCheckedChangeListener(final Listener listener, final int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    // callback notification method: onCheckedChanged
    @Override public void onCheckedChanged(final android.widget.CompoundButton callbackArg_0, final boolean callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId , callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
