/*
 * The caller sets unitX, unitY, numOfX and numOfY, and onDraw reads them on every draw. It draws
 * numOfY dashed horizontal lines starting at the top edge, then numOfX vertical lines at unitX
 * steps from the left.
 */
package com.quaridor.health.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.quaridor.health.R;

/**
 * The grid of the temperature chart: one column an hour, dashed like CoordinateView's, with a
 * solid line where each day ends.
 */
public class TempCoordinateView extends View {

    /**
     * Cell size in pixels; until set it stays 0, which stacks every line on the left or top edge.
     */
    public int unitX;
    public int unitY;

    public int numOfX; // columns, one an hour
    public int numOfY; // rows

    private final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TempCoordinateView(Context context) {
        super(context);
        dashPaint.setStrokeWidth(0.8f);
        dashPaint.setColor(ContextCompat.getColor(context, R.color.color_cccccc));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setPathEffect(new DashPathEffect(new float[]{10, 6}, 0.0f));
        dayPaint.setStrokeWidth(1f);
        dayPaint.setColor(ContextCompat.getColor(context, R.color.color_333333));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The loop starts at i = 0, so the top edge gets a line and the line at numOfY × unitY is
        // never drawn.
        for (int i = 0; i < numOfY; i++) {
            canvas.drawLine(0, unitY * i, getWidth(), unitY * i, dashPaint);
        }
        for (int i = 1; i <= numOfX; i++) {
            // Every 24th column line is solid and dark, for example i = 24 and 48; the rest are
            // dashed.
            canvas.drawLine(unitX * i, getHeight(), unitX * i, 0, i % 24 == 0 ? dayPaint : dashPaint);
        }
    }
}
