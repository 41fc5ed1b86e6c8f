package com.garvedex.abook.presentation.main.generated.callback;

/**
 * Each click on the challenges view is forwarded with the stored source id.
 */
public final class OnMyChallengesClick implements com.garvedex.abook.views.my_challenges_view.MyChallengesView.OnMyChallengesClick {
    final Listener mListener;
    final int mSourceId;

    public OnMyChallengesClick(final Listener listener, final int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    // callback notification method: onClick
    @Override public void onClick() {
        mListener._internalCallbackOnClick12(mSourceId );
    }
    public interface Listener {
        void _internalCallbackOnClick12(int sourceId );
    }
}
