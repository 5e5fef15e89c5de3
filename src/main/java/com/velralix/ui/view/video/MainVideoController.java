package com.velralix.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The controls of the home page's single-live player: the small controller.
 */
public class MainVideoController extends VideoViewController {

	public MainVideoController(Context context) {
		this(context, null);
	}

	public MainVideoController(Context context, AttributeSet attrs) {
		super(context, attrs);
		setmControllerType(ControllerType.SmallController);
		changeView();
	}
}
