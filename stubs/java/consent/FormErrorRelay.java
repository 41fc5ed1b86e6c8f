package consent;

import consentform.ConsentDismissListener;
import formerrors.ConsentFormError;

/**
 * Stand-in for the UMP consent SDK's form-error listener (the SDK is not served), under the name
 * app.ads.SwitchRunnable uses: hands the error of a consent form that could not be loaded on to the
 * listener of the consent flow (kind 9, the only kind made).
 */
public final class FormErrorRelay {
	private final Object target;
	private final int kind;

	public FormErrorRelay(final Object target, final int kind) {
		this.target = target;
		this.kind = kind;
	}

	public void onFormError(final ConsentFormError error) {
		((ConsentDismissListener) target).onLoadResult(error);
	}
}
