package consent;

import consentform.ConsentDismissListener;
import formerrors.ConsentFormError;

/**
 * Stand-in for the UMP consent SDK's load-failure listener that the shrinker merged under this name
 * (the SDK is not served): passes the error of a form that could not be loaded on to the listener
 * waiting for the consent flow to end.
 */
public final class FormErrorRelay {

	public final ConsentDismissListener listener;
	public final int kind;

	public FormErrorRelay(final ConsentDismissListener listener, final int kind) {
		this.listener = listener;
		this.kind = kind;
	}

	public void onFormError(final ConsentFormError error) {
		listener.onLoadResult(error);
	}
}
