/*
 * Checks QMUIActivity's status-bar setup and its swipe-back gesture under Robolectric. Before each
 * test a plain activity is opened, then a QMUIActivity subclass over it, so the swipe-back manager
 * has an activity beneath to reveal. Touches go straight to the first child of the content frame,
 * each followed by a 20 ms idle of the main looper so the gesture's handling can run. After a
 * release, settle draws frames until the content has slid back or the activity has finished.
 */
package com.quaridor.health.libs.arh.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.quaridor.health.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QMUIActivityTest {

    /**
     * Exists only to lie beneath the swiping activity; it needs no layout.
     */
    public static class BeneathActivity extends Activity {
    }

    public static class SwipeActivity extends QMUIActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Any layout would do; this one gives the content frame a child that receives the
            // drag.
            setContentView(R.layout.empty_no_data);
        }
    }

    private Activity beneath;
    private SwipeActivity activity;
    private View content;

    @Before
    public void openOverAnother() {
        beneath = Robolectric.buildActivity(BeneathActivity.class).setup().get();
        activity = Robolectric.buildActivity(SwipeActivity.class).setup().get();
        content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void touch(int action, float x) {
        long now = SystemClock.uptimeMillis();
        // y stays at 100 px for every event, so only x changes, as in a horizontal drag.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, 100, 0);
        content.dispatchTouchEvent(event);
        event.recycle();
        // Lets 20 ms of main-looper time pass after each event, so the gesture sees motion spread
        // over time rather than all at one instant.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
    }

    private void dragFromLeftEdgeTo(float x) {
        // The drag begins at x = 2 at the left edge, moves in 20 px steps and ends exactly on the
        // target; for a target of 60 the moves are at 2, 22, 42 and then 60.
        touch(MotionEvent.ACTION_DOWN, 2);
        for (float step = 2; step < x; step += 20) {
            touch(MotionEvent.ACTION_MOVE, step);
        }
        touch(MotionEvent.ACTION_MOVE, x);
    }

    /** Draws frames, as the screen does, until the content has settled. */
    private void settle() {
        View decor = activity.getWindow().getDecorView();
        // Frames are drawn into an off-screen bitmap the size of the decor view; each draw follows
        // a 16 ms idle so the slide animation can advance, stopping early once the activity
        // finishes and after 100 frames at most.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            decor.draw(canvas);
        }
    }

    @Test
    public void theFakeStatusBarShowsThroughATransparentSystemBar() {
        assertTrue(activity.findViewById(R.id.statusbar_id) != null);
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        // The system bar is made transparent rather than marked translucent, so the statusbar_id
        // view drawn by the activity shows through it.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Test
    public void dragPastTheThresholdFinishesAndShowsTheActivityBeneath() {
        // The manager must find BeneathActivity directly under the swiping activity, since that is
        // the activity the drag reveals.
        assertSame(beneath, QMUISwipeBackActivityManager.getInstance().getPenultimateActivity(activity));
        dragFromLeftEdgeTo(content.getWidth() * 0.6f);
        assertTrue(activity.isInSwipeBack());
        // During the drag, a SwipeBackgroundView becomes the first child of the decor view, behind
        // the content.
        View background = ((ViewGroup) activity.getWindow().getDecorView()).getChildAt(0);
        assertTrue(background instanceof SwipeBackgroundView);

        // Released at 60 % of the width the content slides on and the activity finishes; the
        // short-drag test below releases at 10 % and it stays open.
        touch(MotionEvent.ACTION_UP, content.getWidth() * 0.6f);
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shortDragLeavesItOpen() {
        dragFromLeftEdgeTo(content.getWidth() * 0.1f);
        touch(MotionEvent.ACTION_UP, content.getWidth() * 0.1f);
        settle();
        assertFalse(activity.isFinishing());
        assertFalse(activity.isInSwipeBack());
    }

    @Test
    public void backPressIsIgnoredMidDrag() {
        dragFromLeftEdgeTo(content.getWidth() * 0.2f);
        // A back press while the drag is still in progress must not finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
