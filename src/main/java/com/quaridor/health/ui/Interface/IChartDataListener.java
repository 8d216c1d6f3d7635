/*
 * Supplies a chart, indexed by line and then by point, with point counts, positions, line colors
 * and point colors.
 */
package com.quaridor.health.ui.Interface;

import android.graphics.Point;

public interface IChartDataListener {
    Point getPoint(int lineIndex, int ptIndex);
    int getLineColor(int lineIndex);
    int getNumOfPt(int lineIndex);
    int getPtColor(int lineIndex, int ptIndex);
}
