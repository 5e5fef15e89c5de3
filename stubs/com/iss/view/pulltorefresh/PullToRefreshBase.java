// Stand-in for the pull-to-refresh library's base view (PullToRefreshBase): a vertical layout of a header label, the refreshable view and a footer label.
package com.iss.view.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iss.view.pulltorefresh.a.LoadingLabels;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/**
	 * Only two modes exist in this stub; the library's Mode also has DISABLED, PULL_FROM_END and
	 * MANUAL_REFRESH_ONLY.
	 */
	public enum Mode {
		BOTH, PULL_FROM_START
	}

	/** OnRefreshListener: called for a pull from either end. */
	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnLastItemVisibleListener {
		void onLastItemVisible();
	}

	/** The labels of one end, or of both. */
	public static class LoadingLayoutProxy {
		private final End[] mEnds;

		LoadingLayoutProxy(End... ends) {
			mEnds = ends;
		}

		public void setPullLabel(String label) {
			for (End end : mEnds) {
				end.pull = label;
				end.show(end.state);
			}
		}

		public void setRefreshingLabel(String label) {
			for (End end : mEnds) {
				end.refreshing = label;
				end.show(end.state);
			}
		}

		public void setReleaseLabel(String label) {
			for (End end : mEnds) {
				end.release = label;
				end.show(end.state);
			}
		}
	}

	private static final int STATE_RESET = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_RELEASE = 2;
	private static final int STATE_REFRESHING = 3;

	/** One end (start = top, end = bottom): its label view and texts. */
	static class End {
		final TextView view;
		String pull = "";
		String refreshing = "";
		String release = "";
		int state = STATE_RESET;

		End(TextView view) {
			this.view = view;
		}

		void show(int state) {
			this.state = state;
			view.setText(state == STATE_REFRESHING ? refreshing : state == STATE_RELEASE ? release : pull);
			// Here the end's label only appears or disappears, and nothing moves with the finger;
			// in the library, the loading layouts slide into view as the content is pulled.
			view.setVisibility(state == STATE_RESET ? View.GONE : View.VISIBLE);
		}
	}

	private final T mRefreshableView;
	private final End mStart;
	private final End mEnd;
	private final int mTouchSlop;
	private final float mThreshold;
	private Mode mMode = Mode.PULL_FROM_START;
	private boolean mScrollingWhileRefreshing = true;
	private OnRefreshListener<T> mOnRefreshListener;
	private OnRefreshListener2<T> mOnRefreshListener2;
	private End mPulled;
	private End mRefreshing;
	private float mDownY;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		// A release counts as a refresh once the pull passes a fixed 60 dp; the library measures
		// it against the size of its header or footer layout instead.
		mThreshold = 60 * getResources().getDisplayMetrics().density;
		mStart = new End(label(context));
		mRefreshableView = createRefreshableView(context);
		mEnd = new End(label(context));
		addView(mStart.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(mEnd.view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		LoadingLabels.init(this);
	}

	private static TextView label(Context context) {
		TextView view = new TextView(context);
		int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
		view.setPadding(0, pad, 0, pad);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		view.setTextColor(0xff888888);
		view.setVisibility(View.GONE);
		return view;
	}

	protected abstract T createRefreshableView(Context context);

	/** The refreshable view is at its top, so a pull down starts a refresh. */
	protected abstract boolean isReadyForPullStart();

	/** The refreshable view is at its bottom, so a pull up starts a refresh. */
	protected abstract boolean isReadyForPullEnd();

	/** Children from a layout go into the refreshable view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (child == mStart.view || child == mEnd.view || child == mRefreshableView) {
			super.addView(child, index, params);
		} else {
			((ViewGroup) mRefreshableView).addView(child, index, params);
		}
	}

	public T getRefreshableView() {
		return mRefreshableView;
	}

	public void setMode(Mode mode) {
		mMode = mode;
	}

	/** false keeps the refreshable view still while refreshing. */
	public void setScrollingWhileRefreshingEnabled(boolean enabled) {
		mScrollingWhileRefreshing = enabled;
	}

	public LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		if (includeStart && includeEnd) {
			return new LoadingLayoutProxy(mStart, mEnd);
		}
		return includeStart ? new LoadingLayoutProxy(mStart) : includeEnd ? new LoadingLayoutProxy(mEnd)
				: new LoadingLayoutProxy();
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
		mOnRefreshListener2 = null;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
		mOnRefreshListener = null;
	}

	public void onRefreshComplete() {
		if (mRefreshing != null) {
			mRefreshing.show(STATE_RESET);
			mRefreshing = null;
		}
	}

	/** Shows the header refreshing and calls the listener. */
	public void setRefreshing() {
		if (mRefreshing == null) {
			refresh(mStart);
		}
	}

	private void refresh(End end) {
		mRefreshing = end;
		end.show(STATE_REFRESHING);
		if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		} else if (mOnRefreshListener2 != null) {
			if (end == mStart) {
				mOnRefreshListener2.onPullDownToRefresh(this);
			} else {
				mOnRefreshListener2.onPullUpToRefresh(this);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mRefreshing != null) {
			return !mScrollingWhileRefreshing;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mPulled = null;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - mDownY;
			if (mPulled == null && dy > mTouchSlop && isReadyForPullStart()) {
				mPulled = mStart;
			} else if (mPulled == null && dy < -mTouchSlop && mMode == Mode.BOTH && isReadyForPullEnd()) {
				mPulled = mEnd;
			}
			break;
		default:
			break;
		}
		return mPulled != null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mRefreshing != null) {
			return !mScrollingWhileRefreshing;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mPulled = null;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (mPulled == null) {
				onInterceptTouchEvent(ev);
			}
			if (mPulled != null) {
				mPulled.show(pulledFar(ev) ? STATE_RELEASE : STATE_PULL);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mPulled != null) {
				End pulled = mPulled;
				mPulled = null;
				if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulledFar(ev)) {
					refresh(pulled);
				} else {
					pulled.show(STATE_RESET);
				}
			}
			return true;
		default:
			return true;
		}
	}

	private boolean pulledFar(MotionEvent ev) {
		return Math.abs(ev.getY() - mDownY) >= mThreshold;
	}
}
