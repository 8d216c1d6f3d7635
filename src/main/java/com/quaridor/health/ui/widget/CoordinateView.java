/*
 * Draws a dashed grid from the public fields unitX, unitY, numOfX and numOfY. init sets these to
 * 0, so the grid stays empty until a caller fills them in. Changing the fields does not request a
 * redraw by itself. Horizontal lines run across the full width, and vertical lines span the full
 * height.
 */
package com.quaridor.health.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.quaridor.health.R;

public class CoordinateView extends View {

    //每个单位所占的像素元素
    public int unitX ;
    public int unitY ;

    public int numOfX ; //X坐标上x轴的线数量
    public int numOfY ; //Y坐标上x轴的线数量
    private Paint dashPaint;   //画刻度线的画笔, 在这里因为坐标轴是由指定数量刻度线进行绘制的，因此这里没有画坐标轴轴线的内容

    protected final String TAG = getClass().getSimpleName();

    public CoordinateView(Context context) {
        super(context);
        init();
    }

    public CoordinateView(Context context,AttributeSet attrs){
        super(context,attrs);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawGrid(canvas);
    }

    private void init(){
        unitX = 0;
        unitY = 0;
        numOfX = 0;
        numOfY = 0;
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dashPaint.setStrokeWidth(0.8f);
        dashPaint.setColor(ContextCompat.getColor(getContext(),R.color.color_333333));
        dashPaint.setStyle(Paint.Style.STROKE);
        // Each dash is 10 px long, followed by a 6 px gap.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10,6},0.0f);
        dashPaint.setPathEffect(dashPathEffect);
    }

    private void drawGrid(Canvas canvas){
        drawHorizontalLines(canvas);
        drawVerticalLines(canvas);
    }

    //所有的刻度线均使用虚线进行绘制
    private void drawHorizontalLines(Canvas canvas) {
        //画横向的虚线
        //这样绘制，第一个点是起点，第二个点是终点，
        Point start = new Point();
        Point end = new Point();
        start.x = 0;
        start.y = 0;

        end.x = getWidth();
        end.y = 0;
        // Rows start at the top edge. For example, numOfY = 3 and unitY = 100 give lines at y = 0,
        // 100 and 200.
        for (int i = 0 ; i < numOfY; i++) {
            start.y = unitY * i;
            end.y = unitY * i;
            drawDashLine(canvas, start, end);
        }
    }

    private void drawVerticalLines(Canvas canvas) {
        //画纵向的虚线
        //这样绘制，第一个点是起点，第二个点是终点，
        Point start = new Point();
        Point end = new Point();
        start.x = 0;
        start.y = getHeight();

        end.x = 0;
        end.y = 0;
        // Columns start one unit in and include index numOfX. For example, numOfX = 4 and unitX =
        // 50 give lines at x = 50, 100, 150 and 200, so the count of vertical lines equals numOfX.
        for (int i = 1 ; i <= numOfX ; i++) {
            start.x = unitX * i;
            end.x = unitX * i;
            drawDashLine(canvas, start, end);
        }
    }

    private void drawDashLine(Canvas canvas, Point start , Point end){
        canvas.drawLine(start.x,start.y,end.x,end.y,dashPaint);
    }


}
