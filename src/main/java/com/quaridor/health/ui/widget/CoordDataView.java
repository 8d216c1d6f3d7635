/*
 * Draws a single data series, index 0, as colored dots joined by straight segments. Every count,
 * point and color is read from an IChartDataListener set through setDataListener. Dots are painted
 * first and the segments over them. Nothing is cached, so each onDraw queries the listener again,
 * and with no listener nothing is drawn.
 */
package com.quaridor.health.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.quaridor.health.R;
import com.quaridor.health.ui.Interface.IChartDataListener;

public class CoordDataView extends View {

    /**
     * May be null. Setting it does not redraw the view by itself.
     */
    private IChartDataListener dataListener;
    private Paint mPtPaint;  //数据点的画笔
    private Paint mLinePaint; //折线的画笔

    protected final String TAG = getClass().getSimpleName();


    public CoordDataView(Context context) {
        super(context);
        init();
    }

    public CoordDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawData(canvas);
    }

    public IChartDataListener getDataListener() {
        return dataListener;
    }

    public void setDataListener(IChartDataListener dataListener) {
        this.dataListener = dataListener;
    }

    private void init(){
        mPtPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPtPaint.setStrokeWidth(1);
        mPtPaint.setStyle(Paint.Style.FILL);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStrokeWidth(1);
        mLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        mLinePaint.setStyle(Paint.Style.STROKE);

    }

    private void drawData(Canvas canvas){
        drawDataPoint(canvas);
        drawBrokenLine(canvas);
    }

    private void drawDataPoint(Canvas canvas){

        if (null == dataListener) return;
        int numOfPt = dataListener.getNumOfPt(0);
        for (int i = 0;i < numOfPt;i++){
            Point pt = dataListener.getPoint(0,i);
            // The color is a resource id that ContextCompat resolves for each dot. The circle
            // radius is 10 px.
            int ptColor = dataListener.getPtColor(0,i);
            mPtPaint.setColor(ContextCompat.getColor(getContext(),ptColor));
            canvas.drawCircle(pt.x,pt.y,10,mPtPaint);
        }
    }

    private void drawBrokenLine(Canvas canvas){
        if (null == dataListener) return;
        // The line color is set once, so every segment of series 0 uses it.
        int lineColor = dataListener.getLineColor(0);
        mLinePaint.setColor(ContextCompat.getColor(getContext(),lineColor));
        int numOfPt = dataListener.getNumOfPt(0);
        // Each segment joins point i-1 to point i, so n points give n-1 segments and fewer than
        // two points give none.
        for (int i = 1;i < numOfPt;i++){
            Point start = dataListener.getPoint(0,i-1);
            Point end = dataListener.getPoint(0,i);
            canvas.drawLine(start.x,start.y,end.x,end.y,mLinePaint);
        }
    }
}
