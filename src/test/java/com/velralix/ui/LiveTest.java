package com.velralix.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velralix.AppTest;
import com.velralix.kankanxinwen.R;
import com.velralix.ui.activity.MainActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the live tests: every stream plays (the player stand-in runs on Robolectric's MediaPlayer),
 * and the main looper's clock moves on while waiting (delayed posts, ViewPager scrolls).
 */
public abstract class LiveTest extends AppTest {

	@Before
	public void playableStreams() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
	}

	/** Like waitFor, the clock moving 50 ms a round. */
	public static boolean passes(BooleanSupplier condition) {
		return waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			return condition.getAsBoolean();
		});
	}

	/** The live tab of a started MainActivity, its live home loaded from the stand-in. */
	public static View openLiveTab(MainActivity activity) {
		activity.findViewById(R.id.main_bottom_live).performClick();
		// the pager's scroll runs when it is drawn, which Robolectric doesn't do
		ViewPager pager = activity.findViewById(R.id.main_viewpager);
		passes(() -> {
			pager.computeScroll();
			return pager.getScrollX() == pager.getWidth();
		});
		View root = activity.getWindow().getDecorView();
		passes(() -> shows(root, "城市马拉松"));
		return root;
	}

	/** The shown TextView holding exactly the text, or null. */
	public static TextView text(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView found = text(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** A user's tap on the text: the nearest clickable view holding it. */
	public static void tap(View root, String label) {
		View view = text(root, label);
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The activity the screen started last (the real opener's intent). */
	public static Intent started(MainActivity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
