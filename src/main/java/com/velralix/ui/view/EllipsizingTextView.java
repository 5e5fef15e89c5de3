/*
 * TextView that keeps the full text set by callers. On the next draw with a real width, it
 * replaces the shown text with a shortened copy ending in "…" when the full text needs more than
 * maxLines lines. Text changes and setMaxLines only mark the state stale; the recompute happens in
 * onDraw. Listeners hear the result after every recompute, even when nothing changed.
 */
package com.velralix.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Text cut to its max lines with a trailing "…". Listeners hear after each new text or line limit
 * whether the text had to be cut.
 */
public class EllipsizingTextView extends TfTextView {

	private static final String ELLIPSIS = "…";
	private final List<EllipsizeListener> ellipsizeListeners = new ArrayList<>();
	// no initialisers: TextView's constructor already calls setMaxLines and onTextChanged
	private CharSequence fullText;
	/**
	 * A value of 0 or less turns cutting off, because resetText only cuts when this is above 0.
	 */
	private int maxLines;
	private boolean isStale;
	/**
	 * True only while resetText calls setText, so onTextChanged does not take the shortened copy
	 * for new full text.
	 */
	private boolean programmaticChange;

	public EllipsizingTextView(Context context) {
		super(context);
	}

	public EllipsizingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EllipsizingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void addEllipsizeListener(EllipsizeListener listener) {
		ellipsizeListeners.add(listener);
	}

	@Override
	public void setMaxLines(int maxlines) {
		super.setMaxLines(maxlines);
		maxLines = maxlines;
		isStale = true;
		invalidate();
	}

	@Override
	public int getMaxLines() {
		return maxLines;
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		if (!programmaticChange) {
			fullText = text;
			isStale = true;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Before layout the width is 0, so the recompute waits; isStale stays true until a draw
		// with a real width.
		if (isStale && getWidth() > 0) {
			resetText();
		}
		super.onDraw(canvas);
	}

	private void resetText() {
		isStale = false;
		if (fullText == null) {
			fullText = getText();
		}
		int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
		CharSequence workingText = fullText;
		boolean ellipsized = false;
		// Example: with maxLines 2 and a 4-line layout, the text is cut at the end of the second
		// line (index 1). Characters are then removed one at a time until the cut text plus "…"
		// fits in 2 lines.
		if (maxLines > 0 && createLayout(fullText, width).getLineCount() > maxLines) {
			Layout layout = createLayout(fullText, width);
			int end = layout.getLineEnd(maxLines - 1);
			SpannableStringBuilder cut = new SpannableStringBuilder(fullText, 0, end);
			while (cut.length() > 0 && createLayout(new SpannableStringBuilder(cut).append(ELLIPSIS), width).getLineCount() > maxLines) {
				cut.delete(cut.length() - 1, cut.length());
			}
			workingText = cut.append(ELLIPSIS);
			ellipsized = true;
		}
		// Skipping an equal text avoids another setText and the redraw that setText causes.
		if (!workingText.equals(getText())) {
			programmaticChange = true;
			try {
				setText(workingText);
			} finally {
				programmaticChange = false;
			}
		}
		for (EllipsizeListener listener : ellipsizeListeners) {
			listener.ellipsizeStateChanged(ellipsized, this);
		}
	}

	private Layout createLayout(CharSequence text, int width) {
		return new StaticLayout(text, getPaint(), Math.max(width, 1), Layout.Alignment.ALIGN_NORMAL,
				getLineSpacingMultiplier(), getLineSpacingExtra(), false);
	}

	public interface EllipsizeListener {
		void ellipsizeStateChanged(boolean ellipsized, EllipsizingTextView view);
	}
}
