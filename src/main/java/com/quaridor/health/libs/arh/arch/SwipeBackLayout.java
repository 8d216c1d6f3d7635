/*
 * Wraps one content view in a FrameLayout and hands touch handling to a ViewDragHelper that
 * captures that view only when a drag starts at the single tracked edge. The inner drag callback
 * clamps movement to that edge's axis, records how far the content has moved as a fraction, and
 * tells every listener on capture, on each move, once on crossing the threshold and on each
 * drag-state change. On release it sets a settle target, and computeScroll keeps the settle
 * animation running frame by frame. An optional Callback can turn swiping off, and touches then
 * pass through as in a plain FrameLayout.
 */
package com.quaridor.health.libs.arh.arch;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an activity's content and lets the user drag it away from one edge. A drag released past
 * the threshold settles the content off the screen, anything less settles it back.
 */
public class SwipeBackLayout extends FrameLayout {

    public static final int EDGE_LEFT = ViewDragHelper.EDGE_LEFT;
    public static final int EDGE_RIGHT = ViewDragHelper.EDGE_RIGHT;
    public static final int EDGE_TOP = ViewDragHelper.EDGE_TOP;
    public static final int EDGE_BOTTOM = ViewDragHelper.EDGE_BOTTOM;
    /**
     * A fraction of the width or height, depending on the edge; with a width of 1080 pixels the
     * content must pass 324 pixels.
     */
    private static final float SCROLL_THRESHOLD = 0.3f;

    private final ViewDragHelper mDragHelper;
    /**
     * Each notification loop iterates over a copy, so a listener may remove itself through its
     * ListenerRemover during a call without a ConcurrentModificationException.
     */
    private final List<SwipeListener> mListeners = new ArrayList<>();
    private int mEdge;
    private Callback mCallback;
    private View mContentView;
    /**
     * The last measured fraction, from 0 to 1; it is kept after release, read by onViewReleased
     * and passed along with drag-state changes.
     */
    private float mScrollPercent;
    /**
     * Makes onScrollOverThreshold fire once per drag; it is reset each time the content is
     * captured.
     */
    private boolean mOverThreshold;

    public SwipeBackLayout(Context context) {
        super(context);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public static SwipeBackLayout wrap(Activity activity, int layoutResId, int edge, Callback callback) {
        SwipeBackLayout layout = new SwipeBackLayout(activity);
        View content = LayoutInflater.from(activity).inflate(layoutResId, layout, false);
        layout.setContent(content, edge, callback);
        return layout;
    }

    /**
     * The view must have no parent yet, since addView throws an IllegalStateException for a view
     * that already has one.
     */
    public static SwipeBackLayout wrap(View view, int edge, Callback callback) {
        SwipeBackLayout layout = new SwipeBackLayout(view.getContext());
        layout.setContent(view, edge, callback);
        return layout;
    }

    private void setContent(View content, int edge, Callback callback) {
        mContentView = content;
        mEdge = edge;
        mCallback = callback;
        // Only the one edge given is tracked, and drags that start anywhere else are never
        // captured.
        mDragHelper.setEdgeTrackingEnabled(edge);
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Adding the same listener twice makes it hear every event twice; each remove call takes out
     * one occurrence.
     */
    public ListenerRemover addSwipeListener(final SwipeListener listener) {
        mListeners.add(listener);
        return new ListenerRemover() {
            @Override
            public void remove() {
                mListeners.remove(listener);
            }
        };
    }

    /** Places the background at the offset it starts from when a drag begins. */
    public static void offsetInEdgeTouch(View view, int edgeFlag, int offset) {
        offsetInScroll(view, edgeFlag, offset);
    }

    /** Moves the background toward the side the drag comes from, offset pixels away. */
    public static void offsetInScroll(View view, int edgeFlag, int offset) {
        // For EDGE_LEFT and an offset of 100 the view sits at translationX -100; the last branch
        // serves EDGE_BOTTOM and any other flag.
        if (edgeFlag == EDGE_LEFT) {
            view.setTranslationX(-offset);
        } else if (edgeFlag == EDGE_RIGHT) {
            view.setTranslationX(offset);
        } else if (edgeFlag == EDGE_TOP) {
            view.setTranslationY(-offset);
        } else {
            view.setTranslationY(offset);
        }
    }

    private boolean canSwipe() {
        return mCallback == null || mCallback.canSwipeBack();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canSwipe() && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSwipe()) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle started in onViewReleased by one frame and asks for another frame
        // until it finishes; without this the content would not move after release.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private boolean horizontal() {
        return mEdge == EDGE_LEFT || mEdge == EDGE_RIGHT;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Captures only the content view, and only when the pointer went down on the tracked
            // edge.
            if (child != mContentView || !mDragHelper.isEdgeTouched(mEdge, pointerId)) {
                return false;
            }
            mOverThreshold = false;
            for (SwipeListener listener : new ArrayList<>(mListeners)) {
                listener.onEdgeTouch(mEdge);
            }
            return true;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range on the edge's axis and zero on the other lets the helper start
            // drags in one direction only.
            return horizontal() ? getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return horizontal() ? 0 : getHeight();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (mEdge == EDGE_LEFT) {
                // Keeps the content between its rest position and one full width to the right:
                // with a width of 1080, a left of -50 becomes 0 and 1200 becomes 1080. EDGE_RIGHT
                // mirrors this to the left, and vertical edges pin left at 0.
                return Math.min(getWidth(), Math.max(left, 0));
            } else if (mEdge == EDGE_RIGHT) {
                return Math.min(0, Math.max(left, -getWidth()));
            }
            return 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (mEdge == EDGE_TOP) {
                return Math.min(getHeight(), Math.max(top, 0));
            } else if (mEdge == EDGE_BOTTOM) {
                return Math.min(0, Math.max(top, -getHeight()));
            }
            return 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Right and bottom edges move the content to negative offsets, hence the absolute
            // value; a left of 540 on a width of 1080 gives 0.5.
            mScrollPercent = horizontal() ? Math.abs((float) left / getWidth()) : Math.abs((float) top / getHeight());
            for (SwipeListener listener : new ArrayList<>(mListeners)) {
                listener.onScroll(mEdge, mScrollPercent);
            }
            if (!mOverThreshold && mScrollPercent >= SCROLL_THRESHOLD) {
                mOverThreshold = true;
                for (SwipeListener listener : new ArrayList<>(mListeners)) {
                    listener.onScrollOverThreshold();
                }
            }
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Decided from position alone; the strict comparison means a release at exactly 0.3
            // settles back even though the threshold notice, which uses >=, has already fired.
            boolean away = mScrollPercent > SCROLL_THRESHOLD;
            int left = 0;
            int top = 0;
            if (away) {
                // For EDGE_LEFT on a layout 1080 pixels wide the target is left 1080, top 0, fully
                // off the right side; below the threshold the target stays at 0, 0.
                left = mEdge == EDGE_LEFT ? getWidth() : mEdge == EDGE_RIGHT ? -getWidth() : 0;
                top = mEdge == EDGE_TOP ? getHeight() : mEdge == EDGE_BOTTOM ? -getHeight() : 0;
            }
            mDragHelper.settleCapturedViewAt(left, top);
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Moves during settling also update mScrollPercent, so when the state returns to idle
            // listeners get about 1 after a swipe-away and about 0 after a settle back.
            for (SwipeListener listener : new ArrayList<>(mListeners)) {
                listener.onScrollStateChange(state, mScrollPercent);
            }
        }
    }

    public interface Callback {
        /**
         * Asked on every intercept and touch event, so returning false mid-drag stops the helper
         * from getting further events.
         */
        boolean canSwipeBack();

        boolean needFixFragmentManagerEndAnimatingAwayError();
    }

    /**
     * During a swipe, onEdgeTouch comes at capture, onScroll on each move, onScrollOverThreshold
     * once, and onScrollStateChange at each drag-state change.
     */
    public interface SwipeListener {
        /**
         * @param state 0 while idle, then the drag helper's dragging and settling states
         */
        void onScrollStateChange(int state, float scrollPercent);

        void onScroll(int edgeFlag, float scrollPercent);

        void onEdgeTouch(int edgeFlag);

        void onScrollOverThreshold();
    }

    public interface ListenerRemover {
        void remove();
    }
}
