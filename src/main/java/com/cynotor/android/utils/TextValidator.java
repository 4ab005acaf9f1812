/*
 * Adapts TextWatcher to one abstract hook. The before-change and on-change callbacks are final
 * no-ops, and after each edit validateText receives the view and its full text.
 */
package com.cynotor.android.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public abstract class TextValidator implements TextWatcher {
	private TextView textView;

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {

	}

	@Override
	public final void afterTextChanged(Editable paramEditable) {
		// Reads the text from the stored view rather than from the Editable argument.
		String text = this.textView.getText().toString();
		validateText(this.textView, text);
	}

	@SuppressWarnings("unused")
	public abstract void validateText(TextView textView, String text);
}
