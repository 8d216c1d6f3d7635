/*
 * Holds one chart point as a double value, a warning status, and date and time strings, with a
 * copy method that copies all four fields.
 */
package com.quaridor.health.entity;

public class TempChartLineDataEntity {

    /**
     * Unlike BGChartLineDataEntity, the fields are private and there is no check-time code, so all
     * access goes through the getters and setters.
     */
    private double value;

    private int warningStatus;

    private String measureDate;

    private String measureTime;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getWarningStatus() {
        return warningStatus;
    }

    public void setWarningStatus(int warningStatus) {
        this.warningStatus = warningStatus;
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

    /**
     * Builds the copy through the setters, not super.clone, so Cloneable is not needed; the string
     * fields are shared, which is harmless since String is immutable.
     */
    @Override
    public TempChartLineDataEntity clone() {
        TempChartLineDataEntity entity = new TempChartLineDataEntity();
        entity.setValue(value);
        entity.setWarningStatus(warningStatus);
        entity.setMeasureTime(measureTime);
        entity.setMeasureDate(measureDate);
        return entity;
    }
}
