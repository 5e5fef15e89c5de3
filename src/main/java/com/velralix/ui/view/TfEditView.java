/*
 * EditText that uses TfTextView's shared asset typeface in each constructor. It wraps the
 * keyboard's InputConnection so that each finishComposingText call also notifies the listener,
 * after the normal handling has run.
 */
package com.velralix.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * EditText in the app's thin asset font. Tells its listener when the keyboard finishes
 * composing text.
 */
public class TfEditView extends EditText {

	private OnFinishComposingListener onFinishComposingListener;

	public TfEditView(Context context) {
		super(context);
		setTypeface(TfTextView.getAssetTypeface(context));
	}

	public TfEditView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeface(TfTextView.getAssetTypeface(context));
	}

	public TfEditView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setTypeface(TfTextView.getAssetTypeface(context));
	}

	public void setOnFinishComposingListener(OnFinishComposingListener listener) {
		onFinishComposingListener = listener;
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		InputConnection connection = super.onCreateInputConnection(outAttrs);
		// When super offers no connection there is nothing to wrap, and null is passed on.
		if (connection == null) {
			return null;
		}
		// Passing false makes the wrapper's target fixed to the connection created here.
		return new InputConnectionWrapper(connection, false) {
			@Override
			public boolean finishComposingText() {
				// The normal handling runs first, so the listener sees the text already committed.
				boolean result = super.finishComposingText();
				if (onFinishComposingListener != null) {
					onFinishComposingListener.finishComposing();
				}
				return result;
			}
		};
	}

	public interface OnFinishComposingListener {
		void finishComposing();
	}
}
