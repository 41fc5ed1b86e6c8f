/*
 * Watches an editable text and, after each change, passes its new length as an Integer to the
 * given callback; the before and on-change hooks do nothing.
 */
package com.ixdevia.abookpro.core.view;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public final class TextLengthWatcher implements TextWatcher {
	public final Function1 lengthCallback;

	public TextLengthWatcher(Function1 function1) {
		this.lengthCallback = function1;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// A null editable becomes "null", reporting 4.
		this.lengthCallback.invoke(Integer.valueOf(String.valueOf(editable).length()));
	}

	@Override
	public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	@Override
	public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}
}
