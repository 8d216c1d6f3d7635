/*
 * Draws heart-rate, systolic and diastolic series as colored dots joined by straight segments.
 * Every count, coordinate and color comes from an IChartDataListener supplied through
 * setDataListener. onDraw renders the dots of all three series first and then the lines of all
 * three, so segments are painted over the dots. The view stores no data itself: each redraw asks
 * the listener again, so the listener must return positions already in this view's pixel space,
 * and colors as resource ids. Without a listener nothing is drawn.
 */
package com.quaridor.health.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.quaridor.health.R;
import com.quaridor.health.ui.Interface.IChartDataListener;

    public class BpCoordDataView extends View {

        /**
         * May be null, in which case both drawing passes return at once. Replacing it does not
         * trigger a redraw by itself.
         */
        private IChartDataListener dataListener;
        private Paint mPtPaint;  //数据点的画笔
        private Paint mLinePaint; //折线的画笔

        /**
         * Series indices passed to every listener call to choose which series is being queried.
         */
        public static final int DataType_HR             = 0;
        public static final int DataType_Systolic       = 1;
        public static final int DataType_Diastolic      = 2;

        protected final String TAG = getClass().getSimpleName();


        public BpCoordDataView(Context context) {
            super(context);
            init();
        }

        public BpCoordDataView(Context context, AttributeSet attrs) {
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
            // The colors set on these paints are not fixed. drawPoints resets the dot color for
            // each point, and drawLine overwrites the line color for each series.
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
            Log.d(TAG,">>>drawDataPoint");
            drawHRDataPoint(canvas);
            drawSystolicDataPoint(canvas);
            drawDiastolicDataPoint(canvas);
        }

        private void drawBrokenLine(Canvas canvas){
            drawHRBrokenLine(canvas);
            drawSystolicBrokenLine(canvas);
            drawDiastolicBrokenLine(canvas);
        }

        private void drawHRDataPoint(Canvas canvas){
            drawPoints(canvas,DataType_HR);
        }


        private void drawSystolicDataPoint(Canvas canvas){
            drawPoints(canvas,DataType_Systolic);
        }

        private void drawDiastolicDataPoint(Canvas canvas){
            drawPoints(canvas,DataType_Diastolic);
        }


        private void drawHRBrokenLine(Canvas canvas){
            drawLine(canvas,DataType_HR);
        }

        private void drawSystolicBrokenLine(Canvas canvas){
            drawLine(canvas,DataType_Systolic);
        }

        private void drawDiastolicBrokenLine(Canvas canvas){
            drawLine(canvas,DataType_Diastolic);
        }

        //绘制点
        private void drawPoints(Canvas canvas,int dataType){

            if (null == dataListener) return;
            int numOfPt = dataListener.getNumOfPt(dataType);
            for (int i = 0;i < numOfPt;i++){
                Point pt = dataListener.getPoint(dataType,i);
                // Colors from the listener are resource ids that ContextCompat resolves, not ARGB
                // values.
                int ptColor = dataListener.getPtColor(dataType,i);
                mPtPaint.setColor(ContextCompat.getColor(getContext(),ptColor));
                // Each dot is a filled circle of radius 10 px centred on the listener's point.
                canvas.drawCircle(pt.x,pt.y,10,mPtPaint);
            }
        }

        private void drawLine(Canvas canvas,int dataType){
            if (null == dataListener) return;
            // The listener gives one color per series, so every segment of that series shares it.
            int lineColor = dataListener.getLineColor(dataType);
            mLinePaint.setColor(ContextCompat.getColor(getContext(),lineColor));
            int numOfPt = dataListener.getNumOfPt(dataType);
            // Starting at 1 joins each point to the one before it. For example, 4 points give 3
            // segments, and 0 or 1 points give none.
            for (int i = 1;i < numOfPt;i++){
                Point start = dataListener.getPoint(dataType,i-1);
                Point end = dataListener.getPoint(dataType,i);
                canvas.drawLine(start.x,start.y,end.x,end.y,mLinePaint);
            }
        }
}
