/*
 * A RecyclerView decoration that reserves a one-pixel gap after each child and paints it grey.
 * getItemOffsets makes the space: below each row when the orientation is
 * LinearLayoutManager.VERTICAL, and to the right otherwise. onDraw then fills the same strip for
 * each attached child, spanning the parent's width or height between its paddings.
 */
package com.quaridor.health.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaridor.health.R;
import com.quaridor.health.utils.ZUiUtils;

/**
 * A thin line between the rows of a list, across a vertical list or down a horizontal one.
 */
public class MyDividerITemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final Paint mPaint = new Paint();
    /**
     * Thickness in raw pixels, not dp, so the line stays one pixel wide at every screen density.
     */
    private final int mSize = 1;

    public MyDividerITemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        mPaint.setColor(ZUiUtils.getColor(context, R.color.color_cccccc));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation value other than VERTICAL is handled as horizontal, both here and in
        // onDraw.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + mSize, mPaint);
            } else {
                canvas.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + mSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
