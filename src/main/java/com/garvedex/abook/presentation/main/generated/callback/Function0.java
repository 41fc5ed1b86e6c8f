/*
 * Adapts a Kotlin no-argument function to a listener call, passing the stored source id so one
 * listener can tell several callers apart.
 */
package com.garvedex.abook.presentation.main.generated.callback;

import kotlin.Unit;

public final class Function0 implements kotlin.jvm.functions.Function0 {
    final Listener mListener;
    final int mSourceId;

    public Function0(final Listener listener, final int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    // callback notification method: invoke
    @Override public kotlin.Unit invoke() {
        // Returns whatever Unit the listener returns.
        return mListener._internalCallbackInvoke(mSourceId);
    }
    public interface Listener {
        kotlin.Unit _internalCallbackInvoke(int sourceId );
    }
}
