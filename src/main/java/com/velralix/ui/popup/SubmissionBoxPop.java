/*
 * Bottom popup holding a text field, a counter of characters left and a send button. openInput
 * stores the callback, shows the popup at the bottom of the anchor's window, focuses the field and
 * raises the keyboard. Each edit recomputes the counter. Send reads the text, clears the field,
 * dismisses the popup (which also hides the keyboard) and then passes the text to the callback
 * from the latest openInput.
 */
package com.velralix.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velralix.kankanxinwen.R;

/**
 * Bottom input box with a 300-character field, a counter of the characters left and a send
 * button that hands the text to the caller.
 */
public class SubmissionBoxPop extends PopupWindow {

	/**
	 * The counter shows this value minus the current length; for example, 120 typed characters
	 * show 180.
	 */
	private static final int LIMIT = 300;
	private final EditText mEditInput;
	private final TextView mTxtNum;
	private SendonClick mSendonClick;

	public SubmissionBoxPop(Activity activity) {
		super(LayoutInflater.from(activity).inflate(R.layout.ui_pop_submission_box, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOutsideTouchable(true);
		// ADJUST_RESIZE resizes the popup's window when the keyboard opens, so the box stays above
		// the keyboard.
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		View view = getContentView();
		mEditInput = (EditText) view.findViewById(R.id.ui_submission_edit);
		mTxtNum = (TextView) view.findViewById(R.id.ui_submission_num);
		mTxtNum.setText(LIMIT + "字");
		mEditInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				mTxtNum.setText((LIMIT - s.length()) + "字");
			}
		});
		view.findViewById(R.id.ui_submission_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = mEditInput.getText().toString();
				// The field is cleared before dismissing so the next opening starts empty; content
				// already holds the text for the callback.
				mEditInput.setText("");
				dismiss();
				if (mSendonClick != null) {
					mSendonClick.onClickSendBut(content);
				}
			}
		});
	}

	/**
	 * Each call replaces the callback, so only the latest caller receives the sent text.
	 */
	public void openInput(View anchor, SendonClick sendonClick) {
		mSendonClick = sendonClick;
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		// Focus is requested after the popup is shown, because showSoftInput only acts on a
		// focused view in a shown window.
		mEditInput.requestFocus();
		InputMethodManager imm = (InputMethodManager) mEditInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(mEditInput, InputMethodManager.SHOW_IMPLICIT);
	}

	@Override
	public void dismiss() {
		// The keyboard is hidden with the field's window token before super.dismiss removes that
		// window. This runs for the send button and for any other call to dismiss.
		InputMethodManager imm = (InputMethodManager) mEditInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mEditInput.getWindowToken(), 0);
		super.dismiss();
	}

	public interface SendonClick {
		void onClickSendBut(String content);
	}
}
