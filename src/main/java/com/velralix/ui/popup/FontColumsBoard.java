/*
 * Popup offering four font sizes and a cancel button. Tapping an option stores that option's index
 * in OPTIONS (0 to 3) through SpUtils, dismisses the popup and, when the host activity is a
 * BaseVideoActivity, asks it to apply the new size. Cancel only dismisses. Each time the popup is
 * shown it reads the stored size again, so the matching option is red and the others are dark.
 */
package com.velralix.ui.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velralix.base.BaseVideoActivity;
import com.velralix.kankanxinwen.R;
import com.velralix.utils.FontSizeUtils;
import com.velralix.utils.SpUtils;

/**
 * Font size choice of a news page (小, 标准, 大, 特大): the choice is stored and the page asked to
 * apply it.
 */
public class FontColumsBoard extends PopupWindow {

	/**
	 * The position in this array is the value stored for that button, so reordering the ids
	 * changes what each button saves.
	 */
	private static final int[] OPTIONS = {R.id.ui_font_small, R.id.ui_font_normal, R.id.ui_font_big, R.id.ui_font_huge};

	public FontColumsBoard(final Activity activity) {
		super(LayoutInflater.from(activity).inflate(R.layout.ui_pop_font_colums, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setOutsideTouchable(true);
		final SpUtils spUtils = SpUtils.getInstance(activity);
		for (int index = 0; index < OPTIONS.length; index++) {
			// The index is copied into a final local so each listener keeps its own value; for
			// example, the third button always saves 2.
			final int fontSize = index;
			getContentView().findViewById(OPTIONS[index]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					spUtils.setFontSize(fontSize);
					dismiss();
					if (activity instanceof BaseVideoActivity) {
						((BaseVideoActivity) activity).changeFontSize();
					}
				}
			});
		}
		getContentView().findViewById(R.id.ui_font_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/** Shown, the board marks the size in use. */
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		// The stored size goes through FontSizeUtils.setFontSize, and the result is compared with
		// each option's index below; only the option whose index equals it is coloured red.
		int current = FontSizeUtils.setFontSize(SpUtils.getInstance(parent.getContext()).getFontSize());
		for (int index = 0; index < OPTIONS.length; index++) {
			TextView option = (TextView) getContentView().findViewById(OPTIONS[index]);
			option.setTextColor(parent.getResources().getColor(index == current ? R.color.ui_red : R.color.ui_text_dark));
		}
		super.showAtLocation(parent, gravity, x, y);
	}
}
