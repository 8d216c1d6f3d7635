/*
 * The view holds a single value, mValue, which clamp keeps between minScale and maxScale, and
 * every redraw is computed from it. onTouchEvent turns finger movement into a value change, moving
 * the scale opposite to the finger, and snaps the value to the nearest tenth on release. onDraw
 * places each tick relative to the centre and skips ticks that fall off screen.
 */
package com.quaridor.health.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quaridor.health.R;
import com.quaridor.health.utils.ZUiUtils;

import java.util.Locale;

/**
 * A horizontal scale in tenths between minScale and maxScale (set in the layout). Dragging it
 * moves the value under the centre mark: the listener hears each value while it moves and the
 * value it rests on, as text with one decimal such as "6.6".
 */
public class RulerView extends View {

    private static final float STEP = 0.1f;

    private final float mMinScale;
    private final float mMaxScale;
    /**
     * Pixels between neighbouring ticks (8 dp); a drag across this width changes the value by one
     * STEP.
     */
    private final int mStepWidth;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mValue;
    private float mLastX;
    private OnChooseResulterListener mListener;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
        mMinScale = a.getFloat(R.styleable.RulerView_minScale, 0f);
        mMaxScale = a.getFloat(R.styleable.RulerView_maxScale, 100f);
        mValue = a.getFloat(R.styleable.RulerView_firstScale, mMinScale);
        a.recycle();
        mStepWidth = ZUiUtils.dp2px(8);
        mPaint.setColor(ZUiUtils.getColor(context, R.color.color_9b9b9b));
        mPaint.setTextSize(ZUiUtils.dp2px(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnChooseResulterListener(OnChooseResulterListener listener) {
        mListener = listener;
    }

    /**
     * Moves the scale to the value without telling the listener.
     */
    public void setFirstScale(float value) {
        mValue = clamp(value);
        invalidate();
    }

    private float clamp(float value) {
        return Math.max(mMinScale, Math.min(mMaxScale, value));
    }

    private String text() {
        return String.format(Locale.US, "%.1f", mValue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                // Stops a scrolling parent from taking over the gesture, so the horizontal moves
                // reach this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger right lowers the value. With mStepWidth at 16 px (density 2),
                // a 32 px move right subtracts 32 / 16 × 0.1 = 0.2, so 6.6 becomes 6.4 before
                // clamping.
                mValue = clamp(mValue - (event.getX() - mLastX) / mStepWidth * STEP);
                mLastX = event.getX();
                invalidate();
                if (mListener != null) {
                    mListener.onScrollResult(text());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearest tenth: 6.43 / 0.1 = 64.3 rounds to 64, which gives 6.4.
                mValue = clamp(Math.round(mValue / STEP) * STEP);
                invalidate();
                if (mListener != null) {
                    mListener.onEndResult(text());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        int height = getHeight();
        // Tick indexes are counted in tenths. The 0.001 slack keeps float error in the quotient
        // from dropping a tick at either end of the range.
        int first = (int) Math.ceil((mMinScale) / STEP - 0.001f);
        int last = (int) Math.floor(mMaxScale / STEP + 0.001f);
        for (int tick = first; tick <= last; tick++) {
            // Offset from the centre in steps, times mStepWidth: with mValue 6.6, tick 70 (7.0)
            // sits 4 × mStepWidth to the right.
            float x = centerX + (tick * STEP - mValue) / STEP * mStepWidth;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            // Every tenth tick is a whole number: it is drawn at half height and labelled tick /
            // 10, so 70 shows "7". The other ticks are a quarter high.
            boolean whole = tick % 10 == 0;
            canvas.drawLine(x, 0, x, whole ? height / 2f : height / 4f, mPaint);
            if (whole) {
                canvas.drawText(String.valueOf(tick / 10), x, height * 0.85f, mPaint);
            }
        }
        // The centre mark is drawn in the accent colour, then the paint goes back to grey so the
        // next frame's ticks start grey.
        mPaint.setColor(ZUiUtils.getColor(getContext(), R.color.color_1ABC9C));
        canvas.drawRect(centerX - 2, 0, centerX + 2, height * 0.6f, mPaint);
        mPaint.setColor(ZUiUtils.getColor(getContext(), R.color.color_9b9b9b));
    }

    public interface OnChooseResulterListener {
        void onEndResult(String result);

        void onScrollResult(String result);
    }
}
