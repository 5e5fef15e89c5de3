/*
 * Each addHeart call adds a randomly coloured heart at the bottom centre, fades and grows it in
 * over 0.5 s, then moves it for 3 s along a cubic Bézier curve to a random point at the top while
 * it fades out, and removes it at the end. Control points are drawn per heart, so hearts added
 * together take different paths. Both phases share one accelerate-decelerate interpolator.
 */
package com.velralix.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velralix.kankanxinwen.R;

import java.util.Random;

/**
 * Hearts that float up from the bottom centre along a random curve and fade out ("likes" in a
 * live room).
 */
public class PeriscopeLayout extends RelativeLayout {

	private static final int[] HEARTS = {R.drawable.ui_heart_red, R.drawable.ui_heart_yellow, R.drawable.ui_heart_blue};
	private final Random mRandom = new Random();

	public PeriscopeLayout(Context context) {
		super(context);
	}

	public PeriscopeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PeriscopeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void addHeart() {
		final ImageView heart = new ImageView(getContext());
		heart.setImageResource(HEARTS[mRandom.nextInt(HEARTS.length)]);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(CENTER_HORIZONTAL);
		lp.addRule(ALIGN_PARENT_BOTTOM);
		addView(heart, lp);

		AnimatorSet enter = new AnimatorSet();
		enter.playTogether(ObjectAnimator.ofFloat(heart, View.ALPHA, 0.2f, 1f),
				ObjectAnimator.ofFloat(heart, View.SCALE_X, 0.2f, 1f),
				ObjectAnimator.ofFloat(heart, View.SCALE_Y, 0.2f, 1f));
		enter.setDuration(500);

		// Curve points are for the heart's top-left corner, so the heart size is subtracted to
		// keep it inside the layout; a width of 400 and a size of 40 give a start x of 180.
		int size = getResources().getDimensionPixelSize(R.dimen.ui_heart_size);
		float startX = (getWidth() - size) / 2f;
		float startY = getHeight() - size;
		PointF start = new PointF(startX, startY);
		// Math.max keeps the nextInt bound at 1 or more when the layout is unmeasured or narrower
		// than a heart, since nextInt throws on a bound of 0 or less.
		PointF end = new PointF(mRandom.nextInt(Math.max(getWidth() - size, 1)), 0);
		// p1 falls in the lower half (y from startY/2 to startY) and p2 in the upper half, so the
		// path rises; with startY 600, p1.y is 300..599 and p2.y is 0..299.
		final PointF p1 = new PointF(mRandom.nextInt(Math.max(getWidth() - size, 1)), startY / 2 + mRandom.nextInt((int) Math.max(startY / 2, 1)));
		final PointF p2 = new PointF(mRandom.nextInt(Math.max(getWidth() - size, 1)), mRandom.nextInt((int) Math.max(startY / 2, 1)));
		ValueAnimator path = ValueAnimator.ofObject(new TypeEvaluator<PointF>() {
			@Override
			public PointF evaluate(float t, PointF p0, PointF p3) {
				// Cubic Bézier u³·p0 + 3u²t·p1 + 3ut²·p2 + t³·p3, where p0 and p3 are the start
				// and end given to ofObject and p1 and p2 are captured.
				float u = 1 - t;
				return new PointF(u * u * u * p0.x + 3 * u * u * t * p1.x + 3 * u * t * t * p2.x + t * t * t * p3.x,
						u * u * u * p0.y + 3 * u * u * t * p1.y + 3 * u * t * t * p2.y + t * t * t * p3.y);
			}
		}, start, end);
		path.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				PointF point = (PointF) animation.getAnimatedValue();
				// Translation is an offset from the heart's laid-out position at the bottom
				// centre, so subtracting getLeft and getTop turns a curve point into an offset.
				heart.setTranslationX(point.x - heart.getLeft());
				heart.setTranslationY(point.y - heart.getTop());
				// Alpha follows the path's interpolated fraction, falling from 1 to 0 over the
				// 3-second path.
				heart.setAlpha(1 - animation.getAnimatedFraction());
			}
		});
		path.setDuration(3000);

		AnimatorSet all = new AnimatorSet();
		all.playSequentially(enter, path);
		// An interpolator set on the AnimatorSet is applied to its child animations, so both
		// phases ease in and out.
		all.setInterpolator(new AccelerateDecelerateInterpolator());
		all.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Each heart is removed when its animations finish, so hearts do not pile up as
				// children.
				removeView(heart);
			}
		});
		all.start();
	}
}
