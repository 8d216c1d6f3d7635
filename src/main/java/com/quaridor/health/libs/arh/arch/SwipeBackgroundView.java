package com.quaridor.health.libs.arh.arch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws the activity beneath the current one while the current one is dragged away.
 */
public class SwipeBackgroundView extends View {

    private View mBackView;
    private boolean mHasChildWindow;

    public SwipeBackgroundView(Context context) {
        super(context);
    }

    /**
     * Draws the window of backActivity from now on; with restoreSubWindow, a back activity that
     * lives inside a parent activity's window counts as a child window.
     */
    public void bind(Activity backActivity, Activity currentActivity, boolean restoreSubWindow) {
        mBackView = backActivity == null ? null : backActivity.getWindow().getDecorView();
        mHasChildWindow = backActivity != null && restoreSubWindow && backActivity.getParent() != null;
        invalidate();
    }

    public boolean hasChildWindow() {
        return mHasChildWindow;
    }

    public void unBind() {
        mBackView = null;
        mHasChildWindow = false;
        if (getParent() != null) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBackView != null) {
            mBackView.draw(canvas);
        }
    }
}
