/*
 * Holds one chart point: a numeric value with its check-time code, a measurement date and time as
 * strings, and a warning status, plus a copy method.
 */
package com.quaridor.health.entity;

public class BGChartLineDataEntity {

    /**
     * These fields have package access, so code in this package can read or write them directly
     * without going through the setters.
     */
    double value;

    int checktime;

    String measureDate;

    String measureTime;

    int warningStatus;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getChecktime() {
        return checktime;
    }

    public void setChecktime(int checktime) {
        this.checktime = checktime;
    }

    public String getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public int getWarningStatus() {
        return warningStatus;
    }

    public void setWarningStatus(int warningStatus) {
        this.warningStatus = warningStatus;
    }

    /**
     * Builds the copy through the setters instead of calling super.clone, so no
     * CloneNotSupportedException can arise even though Cloneable is not implemented; the two
     * strings are shared with the source, which is harmless because String is immutable.
     */
    @Override
    public BGChartLineDataEntity clone() {
        BGChartLineDataEntity entity = new BGChartLineDataEntity();
        entity.setValue(value);
        entity.setChecktime(checktime);
        entity.setMeasureTime(measureTime);
        entity.setMeasureDate(measureDate);
        entity.setWarningStatus(warningStatus);
        return entity;
    }
}
